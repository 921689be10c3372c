/*
 * Hands out MessageBus's event stream for local-mode link changes.
 */
package lb

import bus.MessageBus
import io.reactivex.rxjava3.core.Observable

/** The changes of the link to the home gateway on Wi-Fi (local mode), as MessageBus carries them. */
object InitObservableProvider {
    /**
     * Each call returns MessageBus.get().events() as it stands.
     */
    fun get(): Observable<Any> = MessageBus.get().events()
}
