/*
 * Wraps one PublishSubject in a single instance reached through bus(), and post pushes any object
 * onto it as an event.
 */
package app.scene

import io.reactivex.rxjava3.subjects.PublishSubject

/** Tells the pages that the device list was reloaded from the server. */
class DeviceEventBus private constructor() {
    private val events = PublishSubject.create<Any>()

    fun post(event: Any) = events.onNext(event)

    companion object {
        private val instance = DeviceEventBus()

        fun bus() = instance
    }
}
