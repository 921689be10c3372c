/*
 * Tests NAService under Robolectric against a CloudServer holding one account, with
 * SmartHomeWebApi aimed at the cloud's URL. Each test starts a service and reaches it through its
 * binder. The token test logs in and writes back a token that expires in a minute. It then starts
 * a fresh service, which autoLogin must give a new token that also matches the stored one.
 */
package com.telnevio.aihomelib.service

import android.content.Intent
import app.account.AccountRepository.AccountRepositoryDefaults
import app.download.GsonUtils
import app.webapi.SmartHomeWebApi
import cloud.CloudServer
import com.sun.net.httpserver.HttpServer
import com.telnevio.nhcommunitylib.model.NHToken
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** NAService's token refresh at launch, against the cloud stand-in, and its file download from a server that sends no length. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var cloud: CloudServer
    private lateinit var service: NAService

    @Before
    fun setUp() {
        cloud = CloudServer.start(0)
        cloud.addAccount(PHONE, PASSWORD)
        // Runs before startService, so the service is created with the API already aimed at this
        // cloud.
        SmartHomeWebApi.initialize("YOUR_APP_ID", cloud.url(), 0, "2.2.0", 2505292, "test-uuid")
        service = startService()
    }

    @After
    fun tearDown() {
        // The calls a login leaves running (app config, push binding) end before the cloud does.
        val calls = SmartHomeWebApi.instance.httpClient.dispatcher
        // Polls at most 100 times at 20 ms, about 2 seconds in all, and goes on to stop the cloud
        // even if calls are still running.
        repeat(100) { if (calls.runningCallsCount() > 0) Thread.sleep(20) }
        cloud.stop()
    }

    /** Created by Robolectric and reached through its binder, as NAApplication does. */
    private fun startService() =
        (Robolectric.buildService(NAService::class.java).create().get().onBind(Intent()) as NAService.LocalBinder).service

    /**
     * Fails on any error or on no completion within 10 seconds, and returns the last emitted
     * value, or null when none was emitted.
     */
    private fun Observable<*>.await(): Any? =
        test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertComplete().values().lastOrNull()

    private fun storedToken() = GsonUtils.fromJson(service.tokenString, NHToken::class.java) as NHToken

    @Test
    fun launchRefreshesATokenThatExpiresWithinADay() {
        service.loginByPw(PHONE, null, null, PASSWORD).await()
        val old = service.getToken()
        // One minute ahead lies inside the one-day window, so the next launch must refresh this
        // token.
        service.setTokenString(GsonUtils.toJson(old.copy(expireTime = System.currentTimeMillis() + 60_000)))

        // A new instance acts as an app relaunch that reads the token just stored.
        service = startService()
        AccountRepositoryDefaults.autoLogin(service, false).await()
        assertNotEquals(old.token, service.getToken().token)
        assertEquals(service.getToken().token, storedToken().token)
        assertEquals(PHONE, service.getUserInfo().mobilePhone)
    }

    @Test
    fun downloadsAFileSentWithoutALength() {
        // Values wrap through toByte, so index 256 gives 0; any shifted or dropped chunk alters
        // the file.
        val data = ByteArray(10_000) { it.toByte() }
        // Port 0 lets the system pick a free port, read back below from server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // A length of 0 makes the server send the body in chunks, with no Content-Length.
        server.createContext("/theme.zip") { ex -> ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write(data) } }
        server.start()
        try {
            val dir = File(RuntimeEnvironment.getApplication().cacheDir, "theme")
            service.downloadFile("http://127.0.0.1:${server.address.port}/theme.zip", dir.path, "theme.zip").await()
            assertArrayEquals(data, File(dir, "theme.zip").readBytes())
        } finally {
            // In finally so a failed assertion still frees the port.
            server.stop(0)
        }
    }

    private companion object {
        const val PHONE = "13800000000"
        const val PASSWORD = "abc12345"
    }
}
