// Stand-in for BlurView (Dimezis BlurView, served from JitPack only, not Maven Central): a plain
// FrameLayout that shows its background and children unblurred.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
  public BlurView(Context context) {
    super(context);
  }

  public BlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Blurs nothing; returns the settings a caller chains on. */
  public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
    return new BlurViewFacade() {
      @Override
      public BlurViewFacade setBlurRadius(float radius) {
        return this;
      }
    };
  }

  /** Nothing is blurred, so there is nothing to update. */
  public void setBlurAutoUpdate(boolean enabled) {
  }

}
