/*
 * Clears the reader activity's settingsDialog when that dialog is dismissed.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookChapterReadActivity;

public final class SettingsDismissListener implements DialogInterface.OnDismissListener {
    public final BookChapterReadActivity activity;

    public SettingsDismissListener(BookChapterReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs on every dismiss, whichever dialog this listener is attached to.
        activity.settingsDialog = null;
    }
}
