// Stand-in for ML Kit's barcode scanning (com.google.mlkit:barcode-scanning, Google Maven only, not
// Maven Central; it decodes with native code): the decoding is handed to ZXing (Maven Central), for
// QR codes or, with format 0, every format ZXing reads.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanning {
  public static BarcodeScanner getClient() {
    return getClient(new BarcodeScannerOptions.Builder().build());
  }

  public static BarcodeScanner getClient(BarcodeScannerOptions options) {
    return image -> {
      Bitmap bitmap = image.getBitmapInternal();
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      int[] pixels = new int[width * height];
      bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
      Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
      hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
      // Only a format list of QR alone narrows the search; any other list is ignored and ZXing
      // tries every format, unlike ML Kit, which keeps to the given formats.
      if (options.formats.length == 1 && options.formats[0] == Barcode.FORMAT_QR_CODE) {
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
      }
      try {
        String text = new MultiFormatReader().decode(
            new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        // At most one barcode comes back, whereas ML Kit returns every barcode it finds in the
        // image.
        return new Task<List<Barcode>>(Collections.singletonList(new Barcode(text)), null);
      } catch (NotFoundException e) {
        return new Task<List<Barcode>>(Collections.<Barcode>emptyList(), null);
      }
    };
  }
}
