/*
 * Consumer that accepts a scene array and does nothing with it.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHScene

internal object SceneListConsumer : (Array<NHScene>) -> Unit {

    override fun invoke(scenes: Array<NHScene>) {
    }
}
