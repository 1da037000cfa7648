/*
 * Built with a HomeFragment and handed to TabAdapter where an OnTabSelectedListener is needed; the
 * fragment cannot be swapped later because the field is final.
 */
package callback;

import com.pelrimex.zhijwxs.fragment.HomeFragment;

import adapter.TabAdapter;

/**
 * Holds the home fragment for the category strip's tab listener and declares no methods of its
 * own.
 */
public final class HomeFragmentTabListener implements TabAdapter.OnTabSelectedListener {
    public final HomeFragment fragment;

    public HomeFragmentTabListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
