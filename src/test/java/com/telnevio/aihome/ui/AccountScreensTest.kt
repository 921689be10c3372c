/*
 * Tests each account screen by opening it directly, typing into its bindings and tapping with the
 * shared helpers. It then checks the toasts, the started intents and the account state on
 * CloudServer. setUp starts the SDKs and installs a freshly created NAService as the app's
 * service, so the screens and the test's own calls share one session. Started activities are not
 * launched by themselves: started drains the recorded intents until it finds the wanted one, and a
 * test opens the next screen from that intent. tearDown destroys the opened screens and waits for
 * outstanding HTTP calls, so one test's replies do not land in the next.
 */
package com.telnevio.aihome.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.webapi.SmartHomeWebApi
import cloud.CloudServer
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.aihome.ui.common.BrowserActivity
import com.telnevio.aihome.ui.login.ForgetPasswordActivity
import com.telnevio.aihome.ui.login.LoginByCodeActivity
import com.telnevio.aihome.ui.login.LoginByPasswordActivity
import com.telnevio.aihome.ui.login.SetPasswordActivity
import com.telnevio.aihome.ui.main.MainActivity
import com.telnevio.aihome.ui.setting.AboutActivity
import com.telnevio.aihome.ui.setting.AccountActivity
import com.telnevio.aihome.ui.setting.ChangePasswordActivity
import com.telnevio.aihome.ui.setting.DeregisterStep1Activity
import com.telnevio.aihome.ui.setting.DeregisterStep2Activity
import com.telnevio.aihome.ui.setting.SettingActivity
import com.telnevio.aihome.ui.setting.SystemPermissionActivity
import com.telnevio.aihome.ui.widget.CustomEditText
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhcommunitylib.model.NHUserInfo
import java.io.File
import java.net.URL
import java.time.Duration
import java.util.concurrent.TimeUnit
import com.telnevio.aihome.tap
import com.telnevio.aihome.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** The account screens, with input typed into their fields, against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private lateinit var app: MainApplication
    private lateinit var service: NAService
    /**
     * Controllers of the screens that open created, in opening order, for tearDown.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as MainApplication
        app.initSDK()
        // Built and created here instead of being started by the app, then set as mService so the
        // screens use it.
        service = Robolectric.buildService(NAService::class.java).create().get()
        app.mService = service
    }

    @After
    fun tearDown() {
        // closing the screens closes their dialogs, which would otherwise outlive the test
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(getMainLooper()).idle()
        val calls = SmartHomeWebApi.instance.httpClient.dispatcher
        // Waits up to 100 rounds of 20 ms, about 2 s, for running calls on the web API's OkHttp
        // dispatcher to end; it does not fail if some remain.
        repeat(100) { if (calls.runningCallsCount() > 0) Thread.sleep(20) }
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().also { screens += it }.get()

    private fun <T : View> Activity.inDialog(id: Int): T {
        // Dialogs attach only after queued main-thread work has run, so the view is waited for.
        waitFor("dialog view") { window.decorView.findViewById<View>(id) != null }
        return window.decorView.findViewById(id)
    }

    private fun started(cls: Class<*>): Intent {
        var intent: Intent? = null
        waitFor("start of ${cls.simpleName}") {
            // Intents before the wanted one are consumed and lost, so a later started call cannot
            // find them.
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        // waitFor throws when no matching intent comes, so the result is non-null here.
        return intent!!
    }

    private fun signIn(phone: String, password: String? = PASSWORD) {
        // The account is always created on the cloud. Only with a password does the service also
        // log in, and that login must complete within 10 s.
        cloud.addAccount(phone, password)
        if (password != null) {
            service.loginByPw(phone, password).test().awaitDone(10, TimeUnit.SECONDS).assertComplete()
        }
    }

    private fun passwordWorks(phone: String, password: String) =
        runCatching { service.loginByPw(phone, password).timeout(10, TimeUnit.SECONDS).blockingLast(Unit) }.isSuccess

    private fun CustomEditText.sendCodeButton(): View = findViewById(R.id.tv_send_code)

    @Test
    fun logInByPassword() {
        cloud.addAccount("13800000003", PASSWORD)
        val screen = open(LoginByPasswordActivity::class.java)
        screen.binding.cetMobilePhone.text = "13800000003"
        screen.binding.cbPrivacy.isChecked = true
        // The phone is typed but no password, so the screen refuses before making any call.
        tap(screen.binding.btnPasswordLogin)
        assertEquals(app.getString(R.string.input_correct_password), ShadowToast.getTextOfLatestToast())

        var answered = false
        // OkHttp's dispatcher runs the idle callback when its running calls drop to zero, which
        // marks the rejected login as answered.
        SmartHomeWebApi.instance.httpClient.dispatcher.idleCallback = Runnable { answered = true }
        screen.binding.cetPassword.text = "wrong-pass1"
        tap(screen.binding.btnPasswordLogin)
        waitFor("the rejected login") { answered }
        waitFor("the rejection shown") {
            ShadowToast.getTextOfLatestToast() == app.getString(R.string.error_custom_wisp_account_or_password_error)
        }
        // A rejected login starts no screen and leaves the service logged out.
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(service.isLoggedOut)

        screen.binding.cetPassword.text = PASSWORD
        tap(screen.binding.btnPasswordLogin)
        // The main screen is started as a new, cleared task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started(MainActivity::class.java).flags and 0x10008000)
        assertEquals("13800000003", service.userInfo.mobilePhone)
    }

    @Test
    fun logInBySmsCodeWithoutPasswordGoesToSetOne() {
        cloud.addAccount("13800000004", null)
        // Fills in the phone number that the screen reads on creation.
        service.setLoginName("13800000004")
        val screen = open(LoginByCodeActivity::class.java)
        assertEquals("13800000004", screen.binding.cetMobilePhone.text)

        screen.binding.cbPrivacy.isChecked = true
        tap(screen.binding.cetCode.sendCodeButton())
        waitFor("the SMS code") { cloud.lastSmsCode("13800000004") != null }
        // Typing the code is enough; no button is tapped before the set-password screen is
        // started.
        screen.binding.cetCode.text = cloud.lastSmsCode("13800000004")

        // An account without a password is sent to set one, with the phone in intent_account.
        assertEquals("13800000004", started(SetPasswordActivity::class.java).getStringExtra("intent_account"))
    }

    @Test
    fun forgottenPasswordIsResetThenLoginOpens() {
        cloud.addAccount("13800000005", PASSWORD)
        val forget = open(ForgetPasswordActivity::class.java, Intent(app, ForgetPasswordActivity::class.java).putExtra("intent_account", "13800000005"))
        tap(forget.contentBinding.cetCode.sendCodeButton())
        waitFor("the SMS code") { cloud.lastSmsCode("13800000005") != null }
        forget.contentBinding.cetCode.text = cloud.lastSmsCode("13800000005")
        tap(forget.contentBinding.btnNext)

        // The screen the reset flow started is opened with that same intent, so it keeps
        // intent_account.
        val set = open(SetPasswordActivity::class.java, started(SetPasswordActivity::class.java))
        set.contentBinding.cetPassword.text = "newpass123"
        tap(set.contentBinding.btnSave)
        assertEquals("13800000005", started(LoginByPasswordActivity::class.java).getStringExtra("intent_account"))
        assertTrue(passwordWorks("13800000005", "newpass123"))
        // The old password no longer logs in.
        assertFalse(passwordWorks("13800000005", PASSWORD))
    }

    @Test
    fun passwordSetAfterSmsLoginOpensMain() {
        // Creates a password-less account; the SMS login below gives the service its session.
        signIn("13800000006", null)
        service.sendVerifyCode("13800000006", com.telnevio.nhcommunitylib.model.NHVerifyType.Login).test().awaitDone(10, TimeUnit.SECONDS)
        service.loginBySms("13800000006", null, cloud.lastSmsCode("13800000006"), null, true).test().awaitDone(10, TimeUnit.SECONDS)
        val screen = open(SetPasswordActivity::class.java, Intent(app, SetPasswordActivity::class.java).putExtra("intent_account", "13800000006"))

        screen.contentBinding.cetPassword.text = "short"
        tap(screen.contentBinding.btnSave)
        // A five-letter password breaks the screen's password rule, which is shown as a toast.
        assertEquals(app.getString(R.string.password_rule), ShadowToast.getTextOfLatestToast())

        screen.contentBinding.cetPassword.text = "newpass123"
        tap(screen.contentBinding.btnSave)
        started(MainActivity::class.java)
        assertTrue(passwordWorks("13800000006", "newpass123"))
    }

    @Test
    fun changedPasswordLeadsToLogin() {
        signIn("13800000007")
        val screen = open(ChangePasswordActivity::class.java)
        screen.contentBinding.etOldPassword.text = PASSWORD
        screen.contentBinding.etNewPassword.text = "changed123"
        screen.contentBinding.etNewPassword2.text = "changed123"
        tap(screen.contentBinding.btnSave)

        // After the change, the login screen opens for the same account.
        assertEquals("13800000007", started(LoginByPasswordActivity::class.java).getStringExtra("intent_account"))
        assertTrue(passwordWorks("13800000007", "changed123"))
    }

    @Test
    fun nicknameAndCameraAvatarReachTheAccount() {
        signIn("13800000008")
        val screen = open(AccountActivity::class.java)
        assertEquals("13800000008", screen.contentBinding.tvMobilePhoneContent.text.toString())

        tap(screen.contentBinding.tvNickname)
        // The nickname dialog's field and its confirm button are found in the activity's decor
        // view.
        screen.inDialog<EditText>(R.id.et_nickname).setText("Neo")
        tap(screen.inDialog(R.id.btn_sure))
        waitFor("the nickname") { screen.contentBinding.tvNicknameContent.text.toString() == "Neo" }

        val photo = File(app.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The photo picker hands back this file as its next pick.
        EasyPhotos.nextPick = arrayListOf(Photo().apply { path = photo.path })
        // Camera permission is granted so the take-photo path goes ahead.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        tap(screen.contentBinding.tvAvatar)
        tap(screen.inDialog(R.id.tv_take_photo))
        // The avatar key is set once the upload finishes.
        waitFor("the avatar key") { service.userInfo.avatarKey != null }

        // Fetched again from the cloud, so the assertions check the stored account and not the
        // screen.
        val info = service.fetchUserInfo().blockingLast() as NHUserInfo
        assertEquals("Neo", info.nickName)
        assertTrue(info.avatarKey!!.startsWith("user_avatar/"))
        // The uploaded bytes can be read back from the avatar URL.
        assertArrayEquals(byteArrayOf(1, 2, 3), URL(info.avatar).readBytes())
    }

    @Test
    fun settingsSwitchAndLogout() {
        signIn("13800000009")
        val screen = open(SettingActivity::class.java)
        // Flips the switch from the service's current value; the assertion shows that the service
        // follows it.
        screen.contentBinding.sbSoundVibration.isChecked = !service.isPendingAd()
        assertEquals(screen.contentBinding.sbSoundVibration.isChecked, service.isPendingAd())

        tap(screen.contentBinding.btnLogout)
        tap(screen.inDialog(R.id.btn_sure))
        // Logging out clears the task and starts the code login.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started(LoginByCodeActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(service.isLoggedOut)
    }

    @Test
    fun deregisterRemovesTheAccount() {
        signIn("13800000010")
        val step1 = open(DeregisterStep1Activity::class.java)
        // The next button is enabled once the log-off check answers.
        waitFor("the log-off check") { step1.contentBinding.btnNext.isEnabled }
        tap(step1.contentBinding.btnNext)

        val step2 = open(DeregisterStep2Activity::class.java, started(DeregisterStep2Activity::class.java))
        step2.contentBinding.cbPrivacy.isChecked = true
        tap(step2.contentBinding.btnNext)
        // On step 2 the code field sits inside a dialog.
        val code = step2.inDialog<CustomEditText>(R.id.cet_code)
        tap(code.sendCodeButton())
        waitFor("the SMS code") { cloud.lastSmsCode("13800000010") != null }
        code.text = cloud.lastSmsCode("13800000010")
        tap(step2.inDialog(R.id.btn_sure))

        started(LoginByCodeActivity::class.java)
        // After deregistering, the old password no longer logs in.
        assertFalse(passwordWorks("13800000010", PASSWORD))
    }

    @Test
    fun aboutShowsTheNewerVersion() {
        cloud.setLatestVersion(2505300, "2.3.0", false)
        val screen = open(AboutActivity::class.java)
        val notes = screen.inDialog<TextView>(R.id.tv_content)
        // Changed to a lower version only after the dialog is up, so the notes must still show the
        // version fetched when the screen opened.
        cloud.setLatestVersion(2505292, "2.2.0", false)
        assertEquals("Version 2.3.0", notes.text.toString())
        assertEquals(View.VISIBLE, screen.contentBinding.tvNew.visibility)
    }

    @Test
    fun permissionsShowTheirStatusAndOpenAppDetails() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val screen = open(SystemPermissionActivity::class.java)
        // Four permissions are listed, and only the third, the camera, is granted.
        assertEquals(listOf(false, false, true, false), screen.permissions.map { it.isChecked })

        val list = screen.contentBinding.rvPermission
        // A manual measure and layout make the RecyclerView create its item views, so position 2
        // can be tapped.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        tap(list.findViewHolderForAdapterPosition(2)!!.itemView)
        // Tapping a row opens the app's details page in the system settings.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun agreementLinkOpensTheBrowser() {
        val login = open(LoginByPasswordActivity::class.java)
        val text = login.binding.cbPrivacy.text as Spanned
        // Clicks the first clickable span in the privacy text, which is expected to open the user
        // agreement.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(login.binding.cbPrivacy)

        val browser = open(BrowserActivity::class.java, started(BrowserActivity::class.java))
        assertEquals(app.getString(R.string.user_agreement), browser.binding.topbar.tvTitle.text.toString())
        // The browser loads the URL passed in intent_url.
        assertEquals(browser.intent.getStringExtra("intent_url"), shadowOf(browser.contentBinding.webView).lastLoadedUrl)
    }

    companion object {
        const val PASSWORD = "abc12345"

        /** One stand-in for the class: the app reads its address when the application starts. */
        val cloud: CloudServer = CloudServer.start(0).also { System.setProperty("aihome.server.url", it.url()) }
    }
}
