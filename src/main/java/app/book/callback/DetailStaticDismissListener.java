/*
 * On dismiss, sets the detail page's static loadingDialog to null; no activity instance is needed
 * because the field is static.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookDetailPageActivity;

public final class DetailStaticDismissListener implements DialogInterface.OnDismissListener {

    @Override
    public final void onDismiss(DialogInterface dialog) {
        BookDetailPageActivity.loadingDialog = null;
    }
}
