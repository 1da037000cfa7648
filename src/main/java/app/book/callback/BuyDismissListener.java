/*
 * Drops the host's reference to a dialog once that dialog is dismissed.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookChapterReadActivity;

import app.dialog.TrialPurchaseDialog;

/**
 * Key 0 needs a BookChapterReadActivity and clears buyDialog. Any other key needs a
 * TrialPurchaseDialog and clears its loginDialog.
 */
public final class BuyDismissListener implements DialogInterface.OnDismissListener {
    public final int key;
    public final Object target;

    /**
     * The key comes first here, while CatalogDismissListener takes the target first.
     */
    public BuyDismissListener(int key, Object target) {
        this.key = key;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Key 0 selects the reader's buy dialog; every other value, negative ones too, takes the
        // TrialPurchaseDialog path.
        switch (key) {
            case 0:
                ((BookChapterReadActivity) target).buyDialog = null;
                break;
            default:
                ((TrialPurchaseDialog) target).loginDialog = null;
        }
    }
}
