/*
 * Dismiss listener that sets one of two static dialog fields to null, so later code sees no live
 * dialog; the key given at construction picks the field.
 */
package callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookPaidActivity;

import app.payment.DeviceInfo;

/**
 * Key 0 clears BookPaidActivity.loadingDialog on dismiss; every other key clears
 * DeviceInfo.actionDialogSecond.
 */
public final class KindDismissListener implements DialogInterface.OnDismissListener {
    public final int key;

    public KindDismissListener(int key) {
        this.key = key;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any key other than 0, negative ones included, falls to the default branch.
        switch (key) {
            case 0:
                BookPaidActivity.loadingDialog = null;
                break;
            default:
                DeviceInfo.actionDialogSecond = null;
        }
    }
}
