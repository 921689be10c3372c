package app.imageloader;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Listener which is notified for different events which happen during
 * image loading.
 */
public interface ImageLoadingListener {

  /**
   * Notifies that loading has begun.
   *
   * @param imageUri Image URI
   * @param view     View for image
   */
  void onLoadingStarted(String imageUri, View view);

  /**
   * Notifies that loading has failed.
   *
   * @param imageUri Image URI
   * @param view     Image view
   * @param failReason {@linkplain FailReason The reason} why image wasn't loaded
   */
  void onLoadingFailed(String imageUri, View view,
      FailReason failReason);

  /**
   * Notifies that loading has completed successfully.
   *
   * @param imageUri      Image URI
   * @param view          Image view
   * @param loadedImage   Result bitmap
   */
  void onLoadingComplete(String imageUri, View view,
      Bitmap loadedImage);

  /**
   * Is called when image loading task was cancelled.
   *
   * @param imageUri Image URI
   * @param view     Image view
   */
  void onLoadingCancelled(String imageUri, View view);
}
