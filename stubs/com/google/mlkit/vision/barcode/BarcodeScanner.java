// Stand-in for ML Kit's BarcodeScanner (Google Maven only, not Maven Central).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public interface BarcodeScanner {
  Task<List<Barcode>> process(InputImage image);
}
