// Stand-in for libpag's PAGImageView (com.tencent.tav:libpag), a PAG animation player: the app's
// build has no libpag. It draws and plays nothing.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PAGImageView extends View {
  public PAGImageView(Context context) {
    super(context);
  }

  public PAGImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Loads nothing, so the view has no frames. */
  public boolean setPath(String path, float maxFrameRate) {
    // Any non-null path reports success though nothing loads; libpag returns false when loading
    // fails.
    return path != null;
  }

  public void setCacheAllFramesInMemory(boolean enable) {
  }

  public void setRepeatCount(int repeatCount) {
  }

  public int numFrames() {
    return 0;
  }

  public void setCurrentFrame(int currentFrame) {
  }

  public void play() {
  }

  public void pause() {
  }
}
