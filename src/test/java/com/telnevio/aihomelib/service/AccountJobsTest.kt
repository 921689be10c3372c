package com.telnevio.aihomelib.service

import android.content.Intent
import app.account.AccountRepository.AccountRepositoryDefaults
import app.download.ApiException
import app.download.ErrorCode
import app.download.GsonUtils
import app.webapi.SmartHomeWebApi
import cloud.CloudServer
import com.telnevio.nhcommunitylib.model.NHToken
import com.telnevio.nhcommunitylib.model.NHUserInfo
import com.telnevio.nhcommunitylib.model.NHVerifyType
import com.telnevio.nhhttplib.HttpApplication
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account jobs the login and setting screens run on NAService, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AccountJobsTest.App::class)
class AccountJobsTest {
    /** The HttpApplication under the app's application class, which holds the settings. */
    class App : HttpApplication() {
        override fun isMainProcess() = true
    }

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
        repeat(100) { if (calls.runningCallsCount() > 0) Thread.sleep(20) }
        cloud.stop()
    }

    /** Created by Robolectric and reached through its binder, as NAApplication does. */
    private fun startService() =
        (Robolectric.buildService(NAService::class.java).create().get().onBind(Intent()) as NAService.LocalBinder).service

    private fun Observable<*>.await(): Any? =
        test().awaitDone(10, TimeUnit.SECONDS).assertNoErrors().assertComplete().values().lastOrNull()

    private fun Observable<*>.failure(): ErrorCode? {
        var error: Throwable? = null
        test().awaitDone(10, TimeUnit.SECONDS).assertError { error = it; it is ApiException }
        return (error as ApiException).errorCode
    }

    private fun storedToken() = GsonUtils.fromJson(service.tokenString, NHToken::class.java) as NHToken

    @Test
    fun logInByPassword() {
        assertEquals(ErrorCode.WISP_ACCOUNT_OR_PASSWORD_ERROR, service.loginByPw(PHONE, null, null, "wrong-pass").failure())
        assertTrue(service.isLoggedOut)

        service.loginByPw(PHONE, null, null, PASSWORD).await()
        assertEquals(PHONE, service.getUserInfo().mobilePhone)
        assertEquals(PHONE, service.loginName)
        assertEquals(service.getToken().token, storedToken().token)
    }

    @Test
    fun logInBySmsCodeThenSetPassword() {
        cloud.addAccount(NEW_PHONE, null)
        service.getSmsCode(NEW_PHONE, null, null, NHVerifyType.Login, null, null).await()
        service.loginBySms(NEW_PHONE, null, cloud.lastSmsCode(NEW_PHONE), null, true).await()
        assertEquals(NEW_PHONE, service.getUserInfo().mobilePhone)
        assertEquals(true, service.getUserInfo().needResetPassword)

        AccountRepositoryDefaults.setPassword(service, "pass-1234").await()
        service.logout().await()
        service.loginByPw(NEW_PHONE, null, null, "pass-1234").await()
        assertEquals(NEW_PHONE, service.getUserInfo().mobilePhone)
    }

    @Test
    fun resetForgottenPasswordThenLogIn() {
        service.getSmsCode(PHONE, null, null, NHVerifyType.Forget, null, null).await()
        val token = service.verifySmsCode(PHONE, null, NHVerifyType.Forget, cloud.lastSmsCode(PHONE), null).await() as NHToken
        service.forgetPassword(PHONE, null, token.token, "new-pass1", null).await()

        assertEquals(ErrorCode.WISP_ACCOUNT_OR_PASSWORD_ERROR, service.loginByPw(PHONE, null, null, PASSWORD).failure())
        service.loginByPw(PHONE, null, null, "new-pass1").await()
        assertEquals(PHONE, service.getUserInfo().mobilePhone)
    }

    @Test
    fun changeNicknameAndReadItBack() {
        service.loginByPw(PHONE, null, null, PASSWORD).await()
        service.setUserInfo("Neo", null).await()
        assertEquals("Neo", service.getUserInfo().nickName)
        assertEquals("Neo", (service.fetchUserInfo().await() as NHUserInfo).nickName)
    }

    @Test
    fun launchRefreshesATokenThatExpiresWithinADay() {
        service.loginByPw(PHONE, null, null, PASSWORD).await()
        val old = service.getToken()
        service.setTokenString(GsonUtils.toJson(old.copy(expireTime = System.currentTimeMillis() + 60_000)))

        service = startService()
        AccountRepositoryDefaults.autoLogin(service, false).await()
        assertNotEquals(old.token, service.getToken().token)
        assertEquals(service.getToken().token, storedToken().token)
        assertEquals(PHONE, service.getUserInfo().mobilePhone)
    }

    @Test
    fun logoutClearsTheStoredSession() {
        service.loginByPw(PHONE, null, null, PASSWORD).await()
        service.logout().await()

        assertTrue(service.isLoggedOut)
        assertNull(service.getToken())
        assertEquals("", service.tokenString)
        assertEquals(ErrorCode.NO_LOGIN_TOKEN, AccountRepositoryDefaults.autoLogin(startService(), false).failure())
    }

    private companion object {
        const val PHONE = "13800000000"
        const val PASSWORD = "abc12345"
        const val NEW_PHONE = "13900000000"
    }
}
