/*
 * Calls onLoadMore on a downward scroll (dy above 0) that leaves the list unable to scroll further
 * down. Every such scroll event calls it again, so a call can arrive while a load is still
 * running.
 */
package listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more when the list has been scrolled down to its end.
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
