/*
 * Handles a tap on one tab. It marks that position as selected in the adapter and rebinds every
 * row, then asks the home screen to reload books when the tapped tab differs from that screen's
 * last filter.
 */
package adapter;

import android.view.View;

import com.pelrimex.zhijwxs.fragment.HomeFragment;

import callback.HomeFragmentTabListener;

public final class TabClickListener implements View.OnClickListener {
    public final TabAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        this.adapter.selectedIndex = this.position;
        // A full rebind is needed because both the previously selected row and the new one change
        // their look.
        this.adapter.notifyDataSetChanged();
        if (this.adapter.listener != null) {
            TabAdapter.OnTabSelectedListener listener = this.adapter.listener;
            int index = this.position;
            // The cast requires the listener to be a HomeFragmentTabListener whose fragment is a
            // HomeFragment. Tapping the tab that matches lastFilter skips the reload.
            if (index != ((HomeFragment)((HomeFragmentTabListener)listener).fragment).lastFilter) {
                ((HomeFragment)((HomeFragmentTabListener)listener).fragment).loadBooks();
            }

        }
    }

    public TabClickListener(TabAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
