/*
 * Routes third-party bind, login and unbind requests to the WeChat calls on AppStore's session,
 * and returns each call's observable as it is.
 */
package app.account

import com.telnevio.nhcommunitylib.model.wechatBind
import com.telnevio.nhcommunitylib.model.wechatLogin
import com.telnevio.nhcommunitylib.model.wechatUnbind
import io.reactivex.rxjava3.core.Observable
import store.AppStore

/**
 * Third-party accounts. WeChat is the only platform the cloud offers, so platform, state,
 * autoRegister and openId select nothing.
 */
interface AccountApi {
    /** Binds the WeChat account of the authorization code to the signed-in user. */
    fun fetchThirdPartyBind(platform: String?, code: String?): Observable<Any> = AppStore.session.wechatBind(code = code)

    /** Logs in with a WeChat authorization code; emits the NHLoginResult. */
    fun fetchThirdPartyLogin(platform: String?, code: String, state: String?, autoRegister: Boolean): Observable<Any> =
        AppStore.session.wechatLogin(code)

    /**
     * Takes nothing from its parameters, so it unbinds whatever WeChat account the current session
     * holds.
     */
    fun fetchThirdPartyUnbind(platform: String?, openId: String?): Observable<Any> = AppStore.session.wechatUnbind()
}
