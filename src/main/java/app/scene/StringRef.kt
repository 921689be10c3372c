/*
 * Lets any item that carries an NHScene run that scene.
 */
package app.scene

import app.webapi.SmartHomeWebApi
import com.telnevio.nhaihomelib.model.NHScene
import com.telnevio.nhaihomelib.model.controlScene
import io.reactivex.rxjava3.core.Observable

/** A scene that can be run. */
interface StringRef {
    /**
     * This is the only member implementers supply, and controlScene reads the scene's id from it.
     */
    val nHScene: NHScene

    /** Runs the scene on the gateway. */
    fun controlScene(): Observable<Any> = SmartHomeWebApi.controlScene(nHScene.id ?: "")
}
