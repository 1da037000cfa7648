/*
 * Click handler for a hot search tag: it copies the hot word at its index into the search box and
 * runs the search, so the index must be inside hotWords.
 */
package app.book.callback;

import android.view.View;

import com.pelrimex.zhijwxs.BookSearchPageActivity;

public final class SearchTagClickListener implements View.OnClickListener {
    public final BookSearchPageActivity activity;
    public final int index;

    public SearchTagClickListener(BookSearchPageActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        activity.searchEdit.setText("" + activity.hotWords.get(index));
        activity.search();
    }
}
