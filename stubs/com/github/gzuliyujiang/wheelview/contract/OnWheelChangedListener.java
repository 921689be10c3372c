// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang, not served by Maven Central):
// what a wheel tells while it turns and where it stops.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
  void onWheelScrolled(WheelView view, int offset);

  void onWheelSelected(WheelView view, int position);

  void onWheelScrollStateChanged(WheelView view, int state);

  void onWheelLoopFinished(WheelView view);
}
