/*
 * Keeps two instances, each with its own PublishSubject, so received and opened payloads never
 * mix. dispatch pushes to the instance it is called on.
 */
package app.notification

import com.telnevio.nhcommunitylib.model.NHPayload
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Hands the payloads of push notifications to the screens: getInstance() those received,
 * getOpenedDispatcher() those the user opened.
 */
class NotificationDispatcher private constructor() {
    private val payloads = PublishSubject.create<NHPayload>()

    /**
     * Only the subscribers present at that moment get the payload, and none is kept for later
     * ones.
     */
    fun dispatch(payload: NHPayload) = payloads.onNext(payload)

    companion object {
        private val received = NotificationDispatcher()
        private val opened = NotificationDispatcher()

        @JvmStatic
        fun getInstance() = received

        @JvmStatic
        fun getOpenedDispatcher() = opened

        /** The payloads of the notifications received (the unread mark of the mine page). */
        @JvmStatic
        fun payloadReceived(): Observable<NHPayload> = received.payloads
    }
}
