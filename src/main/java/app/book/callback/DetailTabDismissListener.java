/*
 * Clears a dialog reference by key: key 0 casts the activity to BookDetailPageActivity and nulls
 * payDialog; any other key casts it to NovelSubscribeActivity and nulls goodsConfirmDialog.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookDetailPageActivity;
import com.pelrimex.zhijwxs.NovelSubscribeActivity;
import com.pelrimex.zhijwxs.base.BaseActivity;

public final class DetailTabDismissListener implements DialogInterface.OnDismissListener {
    public final BaseActivity activity;
    /**
     * A key that does not match the activity's type throws ClassCastException when the dialog is
     * dismissed.
     */
    public final int key;

    public DetailTabDismissListener(BaseActivity activity, int key) {
        this.key = key;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (key) {
            case 0:
                BookDetailPageActivity activity = (BookDetailPageActivity) this.activity;
                activity.payDialog = null;
                break;
            default:
                NovelSubscribeActivity activity1 = (NovelSubscribeActivity) this.activity;
                activity1.goodsConfirmDialog = null;
        }
    }
}
