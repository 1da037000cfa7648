/*
 * Drops the host's reference to a dialog once that dialog is dismissed.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.pelrimex.zhijwxs.BookRecommendActivity;

/**
 * Key 0 needs a BookChapterReadActivity and clears catalogDialog. Any other key needs a
 * BookRecommendActivity and clears purchaseDialog.
 */
public final class CatalogDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int key;

    /**
     * The target comes first here, while BuyDismissListener takes the key first; passing them the
     * other way round does not compile, since an activity is not an int.
     */
    public CatalogDismissListener(Object target, int key) {
        this.target = target;
        this.key = key;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any key other than 0 takes the recommend page path, so the target's type must follow the
        // key.
        switch (key) {
            case 0:
                ((BookChapterReadActivity) target).catalogDialog = null;
                break;
            default:
                ((BookRecommendActivity) target).purchaseDialog = null;
        }
    }
}
