/*
 * Lets an implementer supply a linkage; the default method switches that linkage through
 * SmartHomeWebApi.
 */
package linkage

import app.webapi.SmartHomeWebApi
import com.telnevio.nhaihomelib.model.NHLinkage
import com.telnevio.nhaihomelib.model.NHLinkageStatus
import com.telnevio.nhaihomelib.model.updateLinkageStatus
import io.reactivex.rxjava3.core.Observable

/** A linkage (automation) that can be switched on or off. */
interface LinkageHolder {
    /**
     * The linkage whose id the status update is sent for.
     */
    fun getNHLinkage(): NHLinkage

    /** Enables or disables the linkage on the gateway. */
    fun updateLinkageStatus(status: NHLinkageStatus): Observable<Any> =
        SmartHomeWebApi.updateLinkageStatus(status, getNHLinkage().id ?: "")
}
