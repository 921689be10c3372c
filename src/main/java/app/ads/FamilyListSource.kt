/*
 * Fetches one page of families, looks up an avatar URL for each family with a non-empty avatar
 * key, and emits the whole page once all lookups finish. getFamilies wraps loadFamilies in an
 * Observable that runs the work again for each subscriber. loadFamilies keeps the fetched pair in
 * a local variable: the per-URL callback fills in avatars and the completion callback emits it.
 */
package app.ads

import app.webapi.SmartHomeWebApi
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhaihomelib.model.NHFamilyInfo
import com.telnevio.nhaihomelib.model.getFamilies
import com.telnevio.nhhttplib.model.NHSaasListResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface FamilyListSource {
    fun getService(): NAService

    fun getFamilies(page: Int? = null, size: Int? = null): Observable<Any> {
        return Observable.create { emitter ->
            loadFamilies(page, size, this, emitter)
        }
    }

    private fun loadFamilies(
        page: Int?,
        size: Int?,
        source: FamilyListSource,
        emitter: ObservableEmitter<Any>
    ) {
        // This empty pair is what gets emitted if the family request completes without producing a
        // result.
        var familiesWithUrl = Pair(
            emptyArray<NHFamilyInfo>(),
            NHSaasListResult()
        )

        SmartHomeWebApi.getFamilies(page, size)
            .map { it as Pair<Array<NHFamilyInfo>, NHSaasListResult> }
            .flatMap { families ->
                familiesWithUrl = families
                // Families without an avatar key get no lookup but stay in the emitted array with
                // their avatar unchanged.
                Observable.fromIterable(
                    families.first!!
                        .filter { it.avatarKey.isNullOrEmpty().not() }
                )
            }
            .flatMap { item ->
                source.getService().getOssUrl(item.avatarKey, "USER_AVATAR")
            }
            .subscribe(
                {
                    // Only the first family whose avatar key matches gets the resolved URL
                    familiesWithUrl.first?.firstOrNull { info ->
                        info.avatarKey.isNullOrEmpty().not() && info.avatarKey == it.key
                    }?.avatar = it.url
                },
                {
                    emitter.onError(it)
                },
                {
                    // This runs only after every URL lookup has completed, so a single emission
                    // carries all resolved avatars; any failure goes to onError and nothing is
                    // emitted.
                    emitter.onNext(familiesWithUrl)
                    emitter.onComplete()
                },
                CompositeDisposable()
            )
    }
}
