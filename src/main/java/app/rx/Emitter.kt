package app.rx

/** What the web API clients hand each reply to: the RxJava emitter of the request's observable. */
typealias Emitter = io.reactivex.rxjava3.core.Emitter<Any>
