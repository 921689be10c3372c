// Stand-in for BlurView's RenderScript blur algorithm (Dimezis BlurView, JitPack only): the
// stand-in BlurView blurs nothing, so this holds nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
  /**
   * Creates no RenderScript, unlike BlurView's, which builds one from the context.
   */
  public RenderScriptBlur(Context context) {
  }
}
