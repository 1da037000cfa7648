/*
 * Sets the recommend screen's phoneBindDialog to null when that dialog is dismissed, leaving it
 * null until a new dialog is assigned.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookRecommendActivity;

public final class RecommendDismissListener implements DialogInterface.OnDismissListener {
    public final BookRecommendActivity activity;

    public RecommendDismissListener(BookRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.phoneBindDialog = null;
    }
}
