/*
 * Control surface a refresh layout gives its header and content: reset the state, create an
 * animator or move the spinner, and set the header or state. The setters return the kernel for
 * chaining.
 */
package app.refresh.api;

import android.animation.ValueAnimator;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshKernel {

    RefreshKernel resetState();

    ValueAnimator createAnimator(int endSpinner);

    RefreshKernel moveSpinner(int offset, boolean animate);

    RefreshKernel setRefreshHeader(RefreshHeader header, int frontPaddingHeight);

    RefreshKernel setRefreshStyle(RefreshState newState);

    RefreshLayout getRefreshContent();

}
