/*
 * Listener whose target is cast to a different host type in each callback: onItemClick treats it
 * as a HomeFragment, onResult as a BookChapterReadActivity, and applyTabMode as a MainActivity.
 * Calling a method on a listener built with another target type throws ClassCastException. A book
 * click raises an open counter in shared preferences and starts the detail page. A reader result
 * marks the page loaded. A tab mode change updates the home category list and posts message 104.
 */
package app.book.callback;

import android.content.Context;
import android.content.Intent;

import adapter.BookRankAdapter;
import app.dialog.MenuDialog;
import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.pelrimex.zhijwxs.BookDetailPageActivity;
import com.pelrimex.zhijwxs.MainActivity;
import com.pelrimex.zhijwxs.fragment.HomeFragment;

import network.ReaderEventListener;

public final class ActivityCallbacks
        implements ReaderEventListener, MenuDialog.MenuListener, BookRankAdapter.OnBookItemClickListener {
    public final Object target;

    public ActivityCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(String bookId) {
        HomeFragment fragment = (HomeFragment) target;
        Context context = fragment.getActivity();
        // Reads the open counter, which defaults to 0, and writes it back plus one; commit()
        // writes synchronously before the detail page is started.
        int count = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getInt("OPENBOOKTIMES", 0);
        context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putInt("OPENBOOKTIMES", count + 1).commit();
        Intent intent = new Intent(fragment.getActivity(), BookDetailPageActivity.class);
        intent.putExtra("bookId", "" + bookId);
        // The category extra is the entry of categories at the adapter's selectedIndex, so that
        // index must be inside the list.
        intent.putExtra("category", "" + fragment.categories.get(fragment.categoryAdapter.selectedIndex));
        fragment.getActivity().startActivity(intent);
    }

    @Override
    public final void onResult(String url) {
        BookChapterReadActivity activity = (BookChapterReadActivity) target;
        activity.pageLoaded = true;
    }

    public final void applyTabMode(int item) {
        MainActivity activity = (MainActivity) target;
        activity.sexId = item;
        HomeFragment fragment = activity.homeFragment;
        // Only items 1 and 2 touch the home list; for example, item 2 scrolls to position 2 and
        // selects it. Message 104 is sent for every item, even when homeFragment is null.
        if (fragment != null && (item == 1 || item == 2)) {
            if (fragment.categoryRecycler != null) {
                fragment.categoryRecycler.scrollToPosition(item);
                fragment.categoryAdapter.selectedIndex = item;
                fragment.categoryAdapter.notifyDataSetChanged();
            }
            fragment.loadBooks();
        }
        activity.uiHandler.sendEmptyMessage(104);
    }
}
