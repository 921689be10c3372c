/*
 * Wraps an Android Bitmap as an ML Kit InputImage and starts barcode detection on it. The call
 * chain is detect to detectWithOptions to runDetection, each returning the scanner's Task.
 */
package app.vision;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

/**
 * Helpers that run barcode scanning on a {@link Bitmap}.
 */
public abstract class BitmapTasks {

    public static InputImage toFrame(Bitmap bitmap) {
        return toFrameRotated(bitmap, 0);
    }

    public static InputImage toFrameRotated(Bitmap bitmap, int rotationDegrees) {
        // rotationDegrees tells ML Kit how the bitmap is rotated; toFrame passes 0.
        return InputImage.fromBitmap(bitmap, rotationDegrees);
    }

    /** Runs detection on the bitmap with the format value 0. */
    public static Task detect(Bitmap bitmap) {
        return detectWithOptions(toFrame(bitmap), 0);
    }

    /**
     * Runs detection restricted to the given barcode formats.
     */
    public static Task detectWithOptions(
            InputImage frame,
            int format,
            int... moreFormats) {
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(format, moreFormats)
                .build();
        return runDetection(frame, options);
    }

    public static Task runDetection(InputImage frame, BarcodeScannerOptions options) {
        // A new scanner client is obtained from the given options on every call, and process
        // returns a Task that completes asynchronously with the detected barcodes.
        BarcodeScanner scanner = BarcodeScanning.getClient(options);
        return scanner.process(frame);
    }
}
