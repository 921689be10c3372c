// Stand-in for ML Kit's Barcode (Google Maven only, not Maven Central): a code found in a picture.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
  public static final int FORMAT_ALL_FORMATS = 0;
  public static final int FORMAT_QR_CODE = 256;

  private final String rawValue;

  public Barcode(String rawValue) {
    this.rawValue = rawValue;
  }

  public String getRawValue() {
    return rawValue;
  }
}
