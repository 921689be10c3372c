/*
 * Drives the camera screens end to end under Robolectric, against a CloudServer started fresh for
 * each test and an account logged in through AppHost with one home, two zones and one camera. Each
 * test builds the next activity by hand from the intent the previous screen started: next reads
 * that intent, and waitFor pumps the main looper until asynchronous work settles. The add test
 * walks the four set-up steps, including a scanned label, a refused Wi-Fi password and a second
 * bind of the same serial. The live-view test covers the verify-code prompt and the privacy
 * switch. The edit test goes from the home page tile through a network reset, a rename and a
 * delete.
 */
package com.telnevio.aihome.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.descendants
import androidx.camera.view.PreviewView
import cloud.CloudServer
import app.devicecontrol.page.HomeFragment
import app.devicecontrol.page.ZoneDeviceFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telnevio.aihome.AppHost
import com.telnevio.aihome.MainApplication
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.FragmentMainBinding
import com.telnevio.aihome.tap
import com.telnevio.aihome.ui.main.MainActivity
import com.telnevio.aihomelib.service.NAService
import com.telnevio.nhaihomelib.model.NHDevice
import com.telnevio.nhaihomelib.model.YSBoolEnum
import com.telnevio.nhaihomelib.service.SmartHomeService
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.videogo.openapi.EZOpenSDK
import unnamed.ProcessHooks
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The camera jobs, screen by screen, against the cloud stand-in and the Ezviz SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {
    /**
     * Recreated in every setUp and stopped in tearDown, so accounts, homes and devices never carry
     * over between tests.
     */
    private lateinit var cloud: CloudServer
    private lateinit var home: String
    private lateinit var app: MainApplication
    private lateinit var smartHome: SmartHomeService
    private lateinit var host: AppHost
    private lateinit var cameraId: String

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and url() then reports the address it actually
        // listens on.
        cloud = CloudServer.start(0)
        cloud.addAccount(PHONE, PASSWORD)
        home = cloud.addApartment(PHONE, "Home", true, "Living room", "Bedroom")
        // The id the server gives this device, used only by the edit test; the add test binds a
        // different serial.
        cameraId = cloud.addDevice(home, 28, "Door camera", "Living room", false)
        // Set before AppHost is created below, so the application it builds finds this server's
        // address.
        System.setProperty("aihome.server.url", cloud.url())
        host = AppHost()
        app = host.app
        // The SDK is initialised before logIn, which goes through the services the application
        // holds.
        app.initSDK()
        host.logIn(PHONE, PASSWORD)
        smartHome = app.shService
    }

    @After
    fun tearDown() = cloud.stop()

    @Test
    fun addsACameraThroughTheFourSteps() {
        val step1 = Robolectric.buildActivity(AddCameraStep1Activity::class.java).setup().get()
        val form = step1.mContentBinding
        // The zone field fills asynchronously; it is expected to show Living room, the first zone
        // given to addApartment.
        waitFor { form.tvZoneContent.text == "Living room" }
        // Next stays disabled while the form lacks a serial.
        assertFalse(form.btnNext.isEnabled)
        form.etNameContent.setText("Door camera")
        // serial and code from the label's QR code, held in front of the stand-in camera
        PreviewView.scene = qrCode("ys7.com\rC10000001\rABCDEF\rCS-C6")
        // Camera permission is granted before the scan icon is clicked, and that click starts
        // ScanCodeActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        form.ivScan.performClick()
        val scanRequest = next(step1)
        val scan = Robolectric.buildActivity(ScanCodeActivity::class.java, scanRequest).setup().get()
        // ScanCodeActivity finishes by itself once it reads the code. Robolectric does not route
        // its result back, so the next line hands the result intent to step 1 under the original
        // request.
        waitFor { scan.isFinishing }
        shadowOf(step1).receiveResult(scanRequest, Activity.RESULT_OK, shadowOf(scan).resultIntent)
        assertEquals("C10000001", form.etDeviceSnContent.text.toString())
        form.btnNext.performClick()

        // Building step 2 from the intent step 1 started carries over whatever extras step 1 put
        // in it.
        val step2 = Robolectric.buildActivity(AddCameraStep2Activity::class.java, next(step1)).setup().get()
        // Location permissions and an enabled GPS provider are in place before the clicks below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        assertFalse(step2.contentBinding.btnNext.isEnabled) // until the camera is said to be powered on
        step2.contentBinding.cbSource.isChecked = true
        // The first click only shows a prompt. After 2 s of idling, nothing has been started, and
        // the second click is what opens step 3.
        step2.contentBinding.btnNext.performClick() // the reset prompt
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertNull(shadowOf(step2).peekNextStartedActivity())
        step2.contentBinding.btnNext.performClick()

        val step3 = Robolectric.buildActivity(AddCameraStep3Activity::class.java, next(step2)).setup().get()
        // Registers a network with its password on the SDK side; the camera joins only when the
        // typed password matches.
        EZOpenSDK.putWifi("Home Wi-Fi", "wifi-pass")
        step3.contentBinding.etName.setText("Home Wi-Fi")
        step3.contentBinding.etPassword.setText("wifi-typo") // the camera can't join: the set-up fails
        step3.contentBinding.btnNext.performClick()
        // Step 4, built from the wrong-password intent, must start CameraFailedActivity. It is
        // then destroyed so it does not keep running beside the second attempt.
        val failing = Robolectric.buildActivity(AddCameraStep4Activity::class.java, next(step3)).setup()
        assertEquals(CameraFailedActivity::class.java.name, next(failing.get()).component?.className)
        failing.destroy()
        step3.contentBinding.etPassword.setText("wifi-pass")
        // Without this clock advance, the second click would fall inside the throttle window, be
        // ignored, and next(step3) would time out.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // past the click throttle
        step3.contentBinding.btnNext.performClick()

        val step4Request = next(step3)
        // step4Request is kept so the same bind can be replayed at the end.
        val step4 = Robolectric.buildActivity(AddCameraStep4Activity::class.java, step4Request).setup().get()
        // The device gets an id once the cloud bind returns, which marks the end of the set-up.
        waitFor { step4.device.id != null }
        // blockingLast takes the list's last emission; single fails if no device, or more than
        // one, has the serial.
        val added = smartHome.getAllDeviceList().blockingLast().single { it.address == "C10000001" }
        assertEquals("Door camera", added.name)
        assertEquals("ABCDEF", added.validateCode)
        assertEquals("Living room", added.zoneName)
        // The expected text is built from the same string resource, with the zone first and then
        // the name.
        assertEquals(step4.getString(R.string.add_camera_successfully, "Living room", "Door camera"), shownText(step4, R.id.tv_content))

        // the camera is bound now: adding it again ends on the failure screen
        val again = Robolectric.buildActivity(AddCameraStep4Activity::class.java, step4Request).setup().get()
        assertEquals(CameraFailedActivity::class.java.name, next(again).component?.className)
    }

    @Test
    fun liveViewAsksTheCodeThenItsPrivacySwitchReachesTheCameraCloud() {
        // The SDK now knows camera C10000002 with verify code ABCDEF.
        EZOpenSDK.putCamera("C10000002", "ABCDEF", true)
        val intent = Intent(app, CameraActivity::class.java)
            .putExtra("intent_device", NHDevice(name = "Door camera", address = "C10000002", zoneName = "Living room"))
        val camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        // A wrong code leaves the video control disabled, and the dialog is shown again.
        enterCode(camera, "WRONG1")
        assertFalse(camera.contentBinding.cbVideo.isEnabled)
        enterCode(camera, "ABCDEF") // asked again after a wrong code
        waitFor { camera.contentBinding.cbScene.isEnabled && camera.contentBinding.cbVideo.isEnabled }
        // An accepted code is stored by NAService under the serial and the home.
        assertEquals("ABCDEF", (app.mService as NAService).getVerifyCode("C10000002", home))
        // once the camera's code changes, the stored one it rejects is not tried again: the code is asked for
        EZOpenSDK.putCamera("C10000002", "GHIJKL", true)
        // A new live view is built from the same intent. enterCode only finds an empty code field
        // if the prompt reappears, so this passes only when the stored ABCDEF is not reused.
        enterCode(Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get(), "GHIJKL")
        waitFor { (app.mService as NAService).getVerifyCode("C10000002", home) == "GHIJKL" }

        // Toggling the scene checkbox must reach the cloud: the camera ability read through
        // SmartHomeService has to turn to Yes.
        camera.contentBinding.cbScene.performClick()
        waitFor { smartHome.getCameraAbility("C10000002").blockingLast().enable == YSBoolEnum.Yes }
    }

    @Test
    fun editResetsTheNetworkRenamesThenDeletesTheCamera() {
        val id = cameraId
        // The camera's serial is looked up by the server's id and registered with the SDK under
        // code ABCDEF.
        EZOpenSDK.putCamera(smartHome.devices.single { it.id == id }.address, "ABCDEF", false)
        // Launched through AppHost, so host.top follows whichever screen is in front.
        val main = host.launch(MainActivity::class.java)
        // the camera's tile on its zone page opens its live view, whose edit label opens the edit
        val homePage = main.currentFragment as HomeFragment
        waitFor { homePage.fragmentList.size > 1 } // All zones, then Living room
        (homePage.mBinding as FragmentMainBinding).vp2Zone.currentItem = 1
        val zone = (homePage.fragmentList[1] as ZoneDeviceFragment).mBinding.rvDevice
        // The first row must be laid out before it can be tapped; the camera is the only device in
        // that zone.
        waitFor { zone.findViewHolderForAdapterPosition(0) != null }
        tap(zone.findViewHolderForAdapterPosition(0)!!.itemView)
        // The subtitle gets text once the live view is ready. runUntil gives up after 5000 ms and
        // returns false, which fails the assert.
        assertTrue(host.runUntil(5_000) { (host.top as? CameraActivity)?.binding?.topbar?.tvRightSubtitle?.text?.isNotEmpty() == true })
        val camera = host.top as CameraActivity
        tap(camera.binding.topbar.tvRightSubtitle)
        assertTrue(host.runUntil(5_000) { host.top is CameraEditActivity })

        // a network reset ends on the camera's own live view, under the result
        tap((host.top as CameraEditActivity).contentBinding.tvResetNetwork)
        assertTrue(host.runUntil(5_000) { host.top is CameraResetActivity })
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Next is tapped twice to get past the reset screen to the Wi-Fi step.
        repeat(2) { tap((host.top as CameraResetActivity).contentBinding.btnNext) }
        assertTrue(host.runUntil(5_000) { host.top is AddCameraStep3Activity })
        val step3 = (host.top as AddCameraStep3Activity).contentBinding
        step3.etName.setText("Home Wi-Fi")
        step3.etPassword.setText("wifi-pass")
        tap(step3.btnNext)
        // A longer limit, since the Wi-Fi set-up runs through the SDK and the cloud.
        assertTrue(host.runUntil(10_000) { host.top is CameraSuccessActivity })
        // The stack must be exactly main, live view and success: the reset and Wi-Fi screens have
        // finished, leaving the live view directly beneath the result.
        assertEquals(listOf(main, camera, host.top), ProcessHooks.tracker.activities)
        assertEquals("Door camera", camera.binding.topbar.tvTitle.text)

        // After btnReset, the live view's edit label is tapped again to open a new edit screen.
        tap((host.top as CameraSuccessActivity).contentBinding.btnReset)
        tap(camera.binding.topbar.tvRightSubtitle)
        assertTrue(host.runUntil(5_000) { host.top is CameraEditActivity })
        val edit = host.top as CameraEditActivity
        edit.contentBinding.tvName.performClick()
        // Idling lets the rename dialog attach before its field is looked up in the edit window.
        shadowOf(Looper.getMainLooper()).idle()
        val nickname = edit.window.decorView.findViewById<EditText>(R.id.et_nickname)
        nickname.setText("Garden camera")
        (nickname.parent as android.view.View).findViewById<android.view.View>(R.id.btn_sure).performClick()
        waitFor { smartHome.getAllDeviceList().blockingLast().single { it.id == id }.name == "Garden camera" }

        // Delete must finish the edit screen, remove the device from the cloud list and drop it
        // from the zone page's adapter.
        edit.contentBinding.btnDelete.performClick()
        waitFor { edit.isFinishing }
        assertTrue(smartHome.getAllDeviceList().blockingLast().none { it.id == id })
        waitFor { (zone.adapter as BaseQuickAdapter<*, *>).data.none { (it as NHDevice).id == id } }
    }

    /** Types the code into the (new, empty) verify-code dialog now shown, and confirms it. */
    private fun enterCode(activity: Activity, code: String) {
        // Only an empty et_code counts, so a dialog left from an earlier attempt with text still
        // in it is skipped.
        var field: EditText? = null
        waitFor {
            field = (activity.window.decorView as ViewGroup).descendants.filterIsInstance<EditText>()
                .firstOrNull { it.id == R.id.et_code && it.text.isEmpty() }
            field != null
        }
        field!!.setText(code)
        (field!!.parent as android.view.View).findViewById<android.view.View>(R.id.btn_sure).performClick()
        // A second of idling lets the work the confirm click posted run before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    private fun qrCode(text: String): Bitmap {
        // A 200 by 200 module matrix, one pixel per module.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // Row-major fill: index it maps to x = it % 200 and y = it / 200, so index 401 is x 1, y
        // 2.
        val pixels = IntArray(200 * 200) { if (matrix.get(it % 200, it / 200)) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888)
    }

    /** The intent of the screen the given one started (waiting for it). */
    private fun next(activity: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so each call
        // yields the next started screen; also captures it while the condition tests for null.
        waitFor { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun shownText(activity: Activity, id: Int): String {
        // Idles first so pending text updates land before reading.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.window.decorView.findViewById<android.widget.TextView>(id).text.toString()
    }

    /** Idles the main looper until the condition holds, for up to 10 s (a screen that posts without end fails it). */
    private fun waitFor(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // At most 500 rounds, each running up to 200 queued main-looper tasks, checking, then
        // sleeping 20 ms; 500 × 20 ms gives the 10 s. The sleep lets background threads such as
        // HTTP calls progress.
        repeat(500) {
            repeat(200) { if (!looper.isIdle) looper.runOneTask() }
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private companion object {
        /**
         * Credentials of the one account setUp creates and logs in with.
         */
        const val PHONE = "13800000000"
        const val PASSWORD = "abc12345"
    }
}
