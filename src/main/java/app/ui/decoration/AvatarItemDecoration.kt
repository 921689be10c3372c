/*
 * Gives every row item after the first a left inset of offset, spacing or overlapping the avatars.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Shifts each avatar of a horizontal row by offset (px) from the one before; a negative offset overlaps them. */
class AvatarItemDecoration(private val offset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0, and a view no longer in the adapter (-1), get no inset.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = offset
        }
    }
}
