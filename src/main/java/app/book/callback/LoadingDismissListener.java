/*
 * Clears the reader's shared loading dialog reference on dismiss; it holds no state, so one
 * instance serves any dialog.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookChapterReadActivity;

public final class LoadingDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // loadingDialog is static, so this clears the one shared reference.
        BookChapterReadActivity.loadingDialog = null;
    }
}
