/*
 * Scanning starts only after the camera permission is granted; if it is refused, no frame is ever
 * scanned. Each detection task reports asynchronously, so several may succeed; the scanned flag
 * lets only the first valid result show the frame and finish.
 */
package com.telnevio.aihome.ui.camera

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import app.download.emitSubscription
import app.vision.BitmapTasks
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import com.telnevio.aihome.R
import com.telnevio.aihome.databinding.ActivityScanCodeBinding
import com.telnevio.aihome.ui.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/**
 * Scans a code with the camera: twice a second the preview's picture goes to the barcode scanner.
 * For "scan_type_ys_camera" (the intent_scan_type extra) the code is a YS camera's label, lines of
 * maker, serial and verify code; the lines come back as a String[] under that key, with RESULT_OK.
 */
class ScanCodeActivity : BaseActivity<ActivityScanCodeBinding>() {
    private var scanned = false

    override fun createBinding(layoutInflater: LayoutInflater) = ActivityScanCodeBinding.inflate(layoutInflater)

    override fun initViews() {
        binding.topbar.tvTitle.setText(R.string.scan_code)
        binding.topbar.ivLeft.setOnClickListener { finish() }
    }

    override fun initData() {
        // The interval starts at 0 ms, so the first frame is scanned at once, then one every 500
        // ms; a preview with no bitmap yet is skipped.
        requestPermissions(
            R.string.use_camera_title,
            R.string.use_camera_content,
            R.string.camera_permission_desc,
            Manifest.permission.CAMERA
        )
            .switchMap { Observable.interval(0L, 500L, TimeUnit.MILLISECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { binding.previewView.bitmap?.let { scan(it) } }
            .emitSubscription(disposables)
    }

    @Suppress("UNCHECKED_CAST")
    private fun scan(frame: Bitmap) {
        val task = BitmapTasks.detectWithOptions(BitmapTasks.toFrame(frame), Barcode.FORMAT_QR_CODE) as Task<List<Barcode>>
        // Only the first barcode is used; the split tries \r\n before \r and \n, so "A\r\nB\r\nC"
        // gives three lines, not five.
        task.addOnSuccessListener { codes ->
            val lines = codes.firstOrNull()?.rawValue?.split("\r\n", "\r", "\n")?.toTypedArray() ?: return@addOnSuccessListener
            val scanType = intent.getStringExtra("intent_scan_type")
            // Any other scan type accepts a single line; a YS label needs at least maker, serial
            // and verify code.
            if (scanned || (scanType == "scan_type_ys_camera" && lines.size < 3)) return@addOnSuccessListener
            scanned = true
            binding.ivResult.setImageBitmap(frame)
            binding.ivResult.visibility = View.VISIBLE
            // The result extra's key is the scan type itself, as the caller passed it.
            setResult(RESULT_OK, Intent().putExtra(scanType, lines))
            finish()
        }
    }
}
