/*
 * Predicate that passes a device only when its isAttention equals false.
 */
package app.devicecontrol.page

import com.telnevio.nhaihomelib.model.NHDevice

internal object NotAttentionFilter : (NHDevice) -> Boolean {

    override fun invoke(it: NHDevice): Boolean {
        return it.isAttention == false
    }
}
