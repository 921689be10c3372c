// Stand-in for BlurView's settings interface (Dimezis BlurView, JitPack only): the one setting
// the app chains after setupWith.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
  BlurViewFacade setBlurRadius(float radius);
}
