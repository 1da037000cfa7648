/*
 * Handles load-more requests on the home list. It switches the book adapter to mode 1, advances
 * the fragment's page counter, then loads books again.
 */
package ui.listener;

import com.pelrimex.zhijwxs.fragment.HomeFragment;

import listener.OnLoadMoreListener;

public final class HomeReloadAction extends OnLoadMoreListener {
    public final HomeFragment fragment;

    public HomeReloadAction(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        fragment.bookAdapter.setMode(1);
        fragment.currentPage++;
        fragment.loadBooks();
    }
}
