/*
 * Contract for the scrollable content inside a pull-to-refresh layout. The content exposes its
 * view and scrollable view, receives the kernel with optional fixed header and footer views, takes
 * touch and nested-scroll input, and reports whether more can load or the content is filled.
 */
package app.refresh.api;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import app.view.ViewDragListener;

public interface RefreshContent {

    void onNestedScroll(int consumed, int target, int direction);

    View getView();

    void attachToKernel(RefreshKernel kernel, View fixedHeader, View fixedFooter);

    void setOnScrollListener(ViewDragListener dragListener);

    void setNestedScrollingEnabled(boolean enabled);

    boolean canLoadMore();

    void handleTouchEvent(MotionEvent event);

    ValueAnimator.AnimatorUpdateListener createOverScrollListener(int currentSpinner);

    View getScrollableView();

    boolean isContentFilled();

}
