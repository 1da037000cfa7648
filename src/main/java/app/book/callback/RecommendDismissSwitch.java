/*
 * Dismiss listener that clears a static dialog field chosen by key: 0 nulls the recommend screen's
 * loadingDialog, and every other key nulls PayManager's dialog. It holds no activity because both
 * fields are static.
 */
package app.book.callback;

import android.content.DialogInterface;

import app.payment.PayManager;
import com.pelrimex.zhijwxs.BookRecommendActivity;

public final class RecommendDismissSwitch implements DialogInterface.OnDismissListener {
    public final int key;

    public RecommendDismissSwitch(int key) {
        this.key = key;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (key) {
            case 0:
                BookRecommendActivity.loadingDialog = null;
                break;
            default:
                PayManager.dialog = null;
                break;
        }
    }
}
