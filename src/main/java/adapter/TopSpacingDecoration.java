/*
 * Adds a fixed top gap, in pixels, above list items to space them apart, while leaving the first
 * item flush with the top of the list.
 */
package adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public TopSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position of the item, -1 when it is not bound
        int itemPosition = parent.getChildAdapterPosition(view);

        // Only adapter position 0 is skipped, so an unbound item at -1 still gets the gap.
        if (itemPosition != 0) {
            outRect.top = this.spacing;
        }
    }
}
