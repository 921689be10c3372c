package app.devicecontrol.page

import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.disposables.Disposable as b_2

internal class ApartmentResultHandler(
    private val owner: HomeFragment
) : Lambda<Unit>(1), (b_2) -> Unit {
    /**
     * The b_2 value is unused; any such event reloads the ad data.
     */
    fun onSaveResult(it: b_2) {
        HomeFragment.reloadAdData(owner)
    }

    override fun invoke(p1: b_2) {
        onSaveResult(p1)
    }
}
