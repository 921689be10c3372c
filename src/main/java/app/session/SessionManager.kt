/*
 * Reacts to an expired session by posting a message string resource to EventBusHolder's bus.
 */
package app.session

import app.http.EventBusHolder
import com.telnevio.nhhttpclientlib.R

/** Ends the signed-in session when the server says it expired: the service clears the login. */
class SessionManager {
    fun onSessionExpired(notify: Boolean) {
        // With notify false nothing is posted at all.
        if (notify) {
            EventBusHolder.bus.onNext(R.string.token_expired)
        }
    }

    companion object {
        val instance = SessionManager()
    }
}
