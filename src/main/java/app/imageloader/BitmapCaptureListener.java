/*
 * Keeps the bitmap from the most recent onLoadingComplete so it can be read later. getBitmap
 * returns null until a load has completed.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;

public class BitmapCaptureListener extends FlexFloorZoneAdapter {

  public Bitmap bitmap;

  public Bitmap getBitmap() {
    return bitmap;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view,
      Bitmap _bitmap) {
    this.bitmap = _bitmap;
  }
}
