/*
 * Two view checks: one asks whether a view can be dragged, the other whether it can be dropped.
 */
package app.view;

import android.view.View;

public interface ViewDragListener {

    boolean canDrag(View view);

    boolean canDrop(View view);
}
