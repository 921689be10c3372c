/*
 * Minimal layout contract for toggling refresh and setting primary colors, both chainable, and for
 * exposing the ViewGroup.
 */
package app.refresh.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setPrimaryColorArray(int... colors);

    ViewGroup getLayout();

}
