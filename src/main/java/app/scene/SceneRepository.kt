/*
 * Loads smart-home scenes, linkages and local linkage statuses as RxJava observables built with
 * Observable.create, reading the user, auth and list caches through getService(). Scene and
 * linkage lists first emit the JSON cache stored under userId and auth, then query SmartHomeWebApi
 * and rewrite that cache when the server array differs from the cached one. Linkages take a second
 * pass that fetches each listed linkage's details in order and merges them into the list before
 * the final emission.
 */
package app.scene

import app.download.GsonUtils
import app.download.composeAndSubscribe
import app.download.emitSubscription
import app.download.subscribeFilteredWithDiff
import app.webapi.SmartHomeWebApi
import com.telnevio.nhaihomelib.model.NHBoolEnum
import com.telnevio.nhaihomelib.model.NHLinkage
import com.telnevio.nhaihomelib.model.NHLinkageStatusResult
import com.telnevio.nhaihomelib.model.NHScene
import com.telnevio.nhaihomelib.model.getLinkageInfo
import com.telnevio.nhaihomelib.model.getLinkageList
import com.telnevio.nhaihomelib.model.getLocalLinkageStatusList
import com.telnevio.nhaihomelib.model.getSceneList
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable

interface SceneRepository {


    /**
     * The only abstract member; every default method below reads userId, auth and the caches
     * through it.
     */
    fun getService(): SmartHomeService

    fun getScenes(): Observable<Array<NHScene>> {
        return Observable.create { emitter ->
            var cacheSceneList: List<NHScene>? = null
            val cacheSceneListJSONStr = getService().getSceneListCache(getService().userId, getService().auth)
            val type = object : TypeToken<List<NHScene>>() {}.type
            cacheSceneList = GsonUtils.fromJsonType(cacheSceneListJSONStr, type) as List<NHScene>?
            //从本地缓存中获取场景列表
            if (cacheSceneList != null)
            {
                getService().deviceCache.clear()
                getService().deviceCache.addAll(cacheSceneList)
                // The cached scenes are emitted and copied into deviceCache before any request is
                // made, so subscribers see cached data first.
                emitter.onNext(cacheSceneList.toTypedArray())
            }
            //从服务器中获取场景列表
            val source = SmartHomeWebApi.getSceneList(null, null, NHBoolEnum.Yes) as Observable<Pair<Array<NHScene>, *>>
            source.subscribeFilteredWithDiff(
                emitter,
                { !(cacheSceneList?.toTypedArray() contentEquals it) },
                {
                    // When a difference is found, deviceCache is replaced with the server scenes
                    // and the JSON cache is overwritten.
                    getService().deviceCache.clear()
                    getService().deviceCache.addAll(it)

                    getService().setSceneListCache(getService().userId, getService().auth, GsonUtils.toJson(it))
                }) {
                it
            }
        }
    }

    fun getLinkages(): Observable<Array<NHLinkage>> {
        return Observable.create {

            var cacheLinkageList: List<NHLinkage>? = null
            val cacheLinkageListJSONStr = getService().getLinkageListCache(getService().userId, getService().auth)
            val type = object : TypeToken<List<NHLinkage>>() {}.type
            cacheLinkageList = GsonUtils.fromJsonType(cacheLinkageListJSONStr, type) as List<NHLinkage>?
            //从本地缓存中获取联动列表
            if (cacheLinkageList != null)
            {
                it.onNext(cacheLinkageList.toTypedArray())
            }

            // This list is shared by the list step, the detail merge and the completion handler;
            // it starts empty, so a null server list leads to no detail requests.
            var finalLinkageList: Array<NHLinkage> = arrayOf()
            //从服务器中获取联动列表，再逐个获取联动详情
            val source = SmartHomeWebApi.getLinkageList().concatMap {
                val linkageList = (it as Pair<Array<NHLinkage>?, *>).first
                if (linkageList != null) {
                    // A null list leaves finalLinkageList unchanged, which is the empty array the
                    // first time.
                    finalLinkageList = linkageList
                }
                Observable.fromIterable(finalLinkageList.asIterable())
            }.concatMap {
                // concatMap requests details one at a time in list order; a linkage with a null id
                // is requested with an empty string.
                SmartHomeWebApi.getLinkageInfo(it.id ?: "") as Observable<NHLinkage>
            }
            source.subscribe({ r ->
                val itemToChange = finalLinkageList.find { item -> item.id == r.id }
                if (itemToChange != null) {
                    itemToChange.condition = r.condition
                    itemToChange.actions = r.actions
                }
            }, { e ->
                Thread.sleep(500)
                // Waits 500 ms on the current thread before forwarding the error, possibly after
                // the cached list was already emitted.
                it.onError(e)
            }, {
                //仅当结果与缓存不同时才推送并写入缓存
                if (!(cacheLinkageList?.toTypedArray() contentEquals finalLinkageList)) {
                    it.onNext(finalLinkageList)
                    getService().setLinkageListCache(getService().userId, getService().auth, GsonUtils.toJson(finalLinkageList))
                }
                it.onComplete()
            }
            ).emitSubscription(io.reactivex.rxjava3.disposables.CompositeDisposable())
        }
    }

    fun getLinkageStatusList(linkageId: String? = null): Observable<Array<NHLinkageStatusResult>> {
        return Observable.create {
            // Only an explicit false skips the API, giving one empty array and then completion.
            if (getService().hasMatchingGatewayMsg() == false)
            {
                it.onNext(arrayOf())
                it.onComplete()
                return@create
            }

            val res = SmartHomeWebApi.getLocalLinkageStatusList()
            // A null first element of the response pair is mapped to an empty array.
            res.composeAndSubscribe(it, {
                (it as Pair<Array<NHLinkageStatusResult>?, *>).first ?: arrayOf()
            }) {

            }
        }
    }

    fun getScenesByZone(zoneId: String): Observable<Array<NHScene>> {
        return Observable.create { emitter ->
            var cacheSceneList: List<NHScene>? = null
            val cacheSceneListJSONStr = getService().getSceneListCache(getService().userId, getService().auth)
            val type = object : TypeToken<List<NHScene>>() {}.type
            cacheSceneList = GsonUtils.fromJsonType(cacheSceneListJSONStr, type) as List<NHScene>?
            //从本地缓存中获取场景列表
            if (cacheSceneList != null)
            {
                // Unlike getScenes, a cache hit filters by zone and completes without contacting
                // the server, and deviceCache is left untouched.
                emitter.onNext(cacheSceneList.filter {
                    it.zoneId == zoneId
                }.toTypedArray())
                emitter.onComplete()
                return@create
            }
            //从服务器中获取场景列表
            val source = SmartHomeWebApi.getSceneList(null, null, NHBoolEnum.Yes) as Observable<Pair<Array<NHScene>, *>>
            source.subscribeFilteredWithDiff(
                emitter,
                { !(cacheSceneList?.toTypedArray() contentEquals it) },
                {
                    // The cache is null on this path, so the diff always passes; the full server
                    // list is cached unfiltered, and only the emitted array is filtered by zone.
                    var cacheSceneListJSONStr = GsonUtils.toJson(it)
                    getService().setSceneListCache(getService().userId, getService().auth, cacheSceneListJSONStr)
                }) {
                it.filter {
                    it.zoneId == zoneId
                }.toTypedArray()
            }
        }
    }
}
