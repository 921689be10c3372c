/*
 * Contract for a pull-to-refresh header view. The kernel initializes it with its heights, and it
 * is then notified while moving, on release, when its animator starts and when it finishes, where
 * onFinish returns an int. It also handles horizontal drags, exposes a ScanMode style and its
 * view, and takes primary colors.
 */
package app.refresh.api;

import android.view.View;

import app.scan.ScanMode;
import app.view.ProgressListener;

public interface RefreshHeader extends ProgressListener {
    boolean isSupportHorizontalDrag();

    void onInitialized(RefreshKernel kernel, int height, int extendHeight);

    void onMoving(float percent, int offset, int height);

    void onReleased(RefreshLayout refreshLayout, int height, int extendHeight);

    void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight);

    int onFinish(RefreshLayout refreshLayout, boolean success);

    void onHorizontalDrag(boolean isDragging, float percent, int offset, int height, int extendHeight);

    ScanMode getSpinnerStyle();

    void setPrimaryColors(int... colors);

    View getView();
}
