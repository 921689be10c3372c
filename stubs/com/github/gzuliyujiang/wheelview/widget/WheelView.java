// Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang, not served by Maven Central): a
// plain view that draws nothing; it holds its items and the one selected, and setDefaultPosition
// selects another as a turn of the wheel would.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
  private List<?> data = new ArrayList<>();
  private int currentPosition;
  private WheelFormatter formatter;
  private OnWheelChangedListener listener;

  public WheelView(Context context) {
    super(context);
  }

  public WheelView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setData(List<?> data) {
    this.data = data == null ? new ArrayList<>() : data;
    currentPosition = 0;
  }

  public List<?> getData() {
    return data;
  }

  public void setFormatter(WheelFormatter formatter) {
    this.formatter = formatter;
  }

  public void setOnWheelChangedListener(OnWheelChangedListener listener) {
    this.listener = listener;
  }

  public void setDefaultPosition(int position) {
    currentPosition = position;
    if (listener != null) {
      listener.onWheelSelected(this, position);
    }
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  @SuppressWarnings("unchecked")
  public <T> T getCurrentItem() {
    return data.isEmpty() ? null : (T) data.get(currentPosition);
  }
}
