package reactive

/** What every request function returns: an RxJava observable of the decoded reply. */
typealias Observable = io.reactivex.rxjava3.core.Observable<Any>
