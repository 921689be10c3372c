// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang, not served by Maven Central):
// turns a wheel item into its text.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
  String formatItem(Object item);
}
