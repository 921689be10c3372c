/*
 * Two instances, each with its own PublishSubject of Unit, carry the data-changed and
 * apartment-changed signals separately.
 */
package app.scene

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Tells the pages that the home's data changed and must be loaded again (instance: a device
 * added, say), or that the current apartment changed (apartmentChanged).
 */
class Broadcaster private constructor() {
    private val events = PublishSubject.create<Unit>()

    fun send(event: Unit) = events.onNext(event)

    /**
     * post, send and the companion's dataChangedEvents are aliases over these same subjects.
     */
    fun post(event: Unit) = send(event)

    fun events(): Observable<Unit> = events

    companion object {
        val instance = Broadcaster()

        val apartmentChanged = Broadcaster()

        @JvmStatic
        fun dataChangedEvents(): Observable<Unit> = instance.events()
    }
}
