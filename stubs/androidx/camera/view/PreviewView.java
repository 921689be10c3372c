// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, Google Maven only, not Maven
// Central): a plain FrameLayout that shows no camera picture. getBitmap gives what the stand-in
// camera sees: the picture a host or test holds in front of it (scene), or null.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * getBitmap returns the static scene, not CameraX's displayed preview; the view shows nothing.
 */
public class PreviewView extends FrameLayout {
  /** What is in front of the camera: null when nothing is. */
  public static volatile Bitmap scene;

  public PreviewView(Context context) {
    super(context);
  }

  public PreviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public Bitmap getBitmap() {
    return scene;
  }
}
