package app.devicecontrol.page

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Carries the mini-program's data changes (JSON text) to the pages. */
class EventDispatcher private constructor() {
    private val messages = PublishSubject.create<String>()

    fun dispatch(message: String) = messages.onNext(message)

    fun messages(): Observable<String> = messages

    companion object {
        private val instance = EventDispatcher()

        @JvmStatic
        fun getInstance() = instance
    }
}
