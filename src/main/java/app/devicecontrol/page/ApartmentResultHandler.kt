package app.devicecontrol.page

import kotlin.jvm.internal.Lambda
import io.reactivex.rxjava3.disposables.Disposable

internal class ApartmentResultHandler(
    private val owner: HomeFragment
) : Lambda<Unit>(1), (Disposable) -> Unit {
    /**
     * The Disposable value is unused; any such event reloads the ad data.
     */
    fun onSaveResult(it: Disposable) {
        HomeFragment.reloadAdData(owner)
    }

    override fun invoke(p1: Disposable) {
        onSaveResult(p1)
    }
}
