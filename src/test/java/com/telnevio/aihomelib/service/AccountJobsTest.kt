/*
 * Checks that NAService's auto-login at launch replaces a stored token that expires within a day.
 * setUp starts a CloudServer, points SmartHomeWebApi at it, and obtains the service through its
 * binder. The test logs in by password, rewrites the stored token to expire in a minute, and then
 * runs autoLogin on a new service instance. That instance must end with a different token, save it
 * as the stored one, and still load the user's info.
 */
package com.telnevio.aihomelib.service

import android.content.Intent
import app.account.AccountRepository.AccountRepositoryDefaults
import app.download.GsonUtils
import app.webapi.SmartHomeWebApi
import cloud.CloudServer
import com.telnevio.nhcommunitylib.model.NHToken
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** NAService's token refresh at launch, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var cloud: CloudServer
    private lateinit var service: NAService

    @Before
    fun setUp() {
        cloud = CloudServer.start(0)
        cloud.addAccount(PHONE, PASSWORD)
        SmartHomeWebApi.initialize("YOUR_APP_ID", cloud.url(), 0, "2.2.0", 2505292, "test-uuid")
        service = startService()
    }

    @After
    fun tearDown() {
        // The calls a login leaves running (app config, push binding) end before the cloud does.
        val calls = SmartHomeWebApi.instance.httpClient.dispatcher
        // Waits up to 100 × 20 ms = 2 s for running calls.
        repeat(100) { if (calls.runningCallsCount() > 0) Thread.sleep(20) }
        cloud.stop()
    }

    /** Created by Robolectric and reached through its binder, as NAApplication does. */
    private fun startService() =
        (Robolectric.buildService(NAService::class.java).create().get().onBind(Intent()) as NAService.LocalBinder).service

    private fun Observable<*>.await(): Any? =
        test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertComplete().values().lastOrNull()

    private fun storedToken() = GsonUtils.fromJson(service.tokenString, NHToken::class.java) as NHToken

    @Test
    fun launchRefreshesATokenThatExpiresWithinADay() {
        service.loginByPw(PHONE, null, null, PASSWORD).await()
        val old = service.getToken()
        // Expiry is in milliseconds, so 60_000 is one minute from now, well inside a day.
        service.setTokenString(GsonUtils.toJson(old.copy(expireTime = System.currentTimeMillis() + 60_000)))

        // A new instance, so nothing the login left in memory is reused.
        service = startService()
        AccountRepositoryDefaults.autoLogin(service, false).await()
        assertNotEquals(old.token, service.getToken().token)
        // The refreshed token must also be the one saved in tokenString.
        assertEquals(service.getToken().token, storedToken().token)
        assertEquals(PHONE, service.getUserInfo().mobilePhone)
    }

    private companion object {
        const val PHONE = "13800000000"
        const val PASSWORD = "abc12345"
    }
}
