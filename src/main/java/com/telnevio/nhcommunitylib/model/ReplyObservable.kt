package com.telnevio.nhcommunitylib.model

/**
 * The Observable the employee, home and family request functions return, written with a type
 * argument. The argument only names the decoded reply: like every request function's this is an
 * Observable<Any> (a list call emits a Pair of the elements and the page information, a call
 * without a parser emits Unit).
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ReplyObservable<T> = io.reactivex.rxjava3.core.Observable<Any>
