/*
 * Sets the reader's loginDialog to null when the login dialog is dismissed, so the purchase flow
 * sees no dialog and can create a new one.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookChapterReadActivity;

public final class ReaderDismissListener implements DialogInterface.OnDismissListener {
    public final BookChapterReadActivity activity;

    public ReaderDismissListener(BookChapterReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.loginDialog = null;
    }
}
