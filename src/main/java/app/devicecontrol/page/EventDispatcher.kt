/*
 * Relays raw device-change JSON from senders to subscribers through one process-wide
 * PublishSubject: dispatch pushes a string, and messages() exposes the stream.
 */
package app.devicecontrol.page

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The device-change messages ({"model":"device","type":"add|update|del","datas":[...]}) the
 * camera screens and the mini-program host send to the pages.
 */
class EventDispatcher private constructor() {
    private val messages = PublishSubject.create<String>()

    /**
     * The string is passed on unparsed, so no JSON check happens here.
     */
    fun dispatch(json: String) = messages.onNext(json)

    companion object {
        private val instance = EventDispatcher()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun messages(): Observable<String> = instance.messages
    }
}
