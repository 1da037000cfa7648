/*
 * Book click listener bound to a detail page activity; as shown, it only stores the activity and
 * declares no methods.
 */
package app.book.callback;

import adapter.BookListAdapter.BookClickListener;
import com.pelrimex.zhijwxs.BookDetailPageActivity;

public final class DetailPageCallback implements BookClickListener {
    public final BookDetailPageActivity activity;

    public DetailPageCallback(BookDetailPageActivity activity) {
        this.activity = activity;
    }
}
