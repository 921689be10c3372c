// Stand-in for BlurView's algorithm type (Dimezis BlurView, JitPack only), the type of
// setupWith's second argument; the stand-in BlurView calls nothing on it.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
