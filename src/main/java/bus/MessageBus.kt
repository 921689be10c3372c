/*
 * One shared PublishSubject: post() reaches, on the posting thread, only those subscribers of
 * events() that subscribed before it.
 */
package bus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Tells the pages that the link to the home gateway on Wi-Fi (local mode) changed. */
class MessageBus private constructor() {
    private val events = PublishSubject.create<Any>()

    fun post(event: Any) = events.onNext(event)

    fun events(): Observable<Any> = events

    companion object {
        private val instance = MessageBus()

        fun get() = instance
    }
}
