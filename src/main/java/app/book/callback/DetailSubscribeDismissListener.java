/*
 * Dismiss listener that drops an activity's dialog reference when the dialog closes, serving two
 * activity types through one class chosen by an int key.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookDetailPageActivity;
import com.pelrimex.zhijwxs.NovelSubscribeActivity;
import com.pelrimex.zhijwxs.base.BaseActivity;

/**
 * Key 0 needs a BookDetailPageActivity and clears catalogDialog. Any other key needs a
 * NovelSubscribeActivity and clears refundDialog. A mismatched activity throws ClassCastException.
 */
public final class DetailSubscribeDismissListener implements DialogInterface.OnDismissListener {
    public final BaseActivity activity;
    /**
     * Only 0 is special; every other value takes the default branch, so the activity must then be
     * a NovelSubscribeActivity.
     */
    public final int key;

    public DetailSubscribeDismissListener(BaseActivity activity, int key) {
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (key) {
            case 0:
                BookDetailPageActivity activity = (BookDetailPageActivity) this.activity;
                activity.catalogDialog = null;
                break;
            default:
                NovelSubscribeActivity activity1 = (NovelSubscribeActivity) this.activity;
                activity1.refundDialog = null;
        }
    }
}
