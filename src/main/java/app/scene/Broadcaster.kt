package app.scene

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/** Tells the pages that the home's data changed (a device added, say), so they load it again. */
class Broadcaster private constructor() {
    private val events = PublishSubject.create<Unit>()

    fun send(event: Unit) = events.onNext(event)

    fun post(event: Unit) = send(event)

    companion object {
        @JvmField
        val instance = Broadcaster()

        @JvmStatic
        fun dataChangedEvents(): Observable<Unit> = instance.events
    }
}
