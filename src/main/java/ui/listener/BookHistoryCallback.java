/*
 * Passes a bookshelf fragment and the history bean it concerns to a history dialog as its
 * listener; only the two references are stored.
 */
package ui.listener;

import com.pelrimex.zhijwxs.bean.BookHistoryBean;
import com.pelrimex.zhijwxs.fragment.BookshelfFragment;

import app.dialog.BookHistoryDialog;

public final class BookHistoryCallback implements BookHistoryDialog.HistoryListener {
    public final BookHistoryBean bean;
    public final BookshelfFragment fragment;

    public BookHistoryCallback(BookshelfFragment fragment, BookHistoryBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

}
