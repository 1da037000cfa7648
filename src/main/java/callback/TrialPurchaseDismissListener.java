/*
 * Sets the paid page's paymentDialog reference to null once that dialog is dismissed, so the page
 * no longer holds a closed dialog through it.
 */
package callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookPaidActivity;

public final class TrialPurchaseDismissListener implements DialogInterface.OnDismissListener {
    public final BookPaidActivity activity;

    public TrialPurchaseDismissListener(BookPaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.paymentDialog = null;
    }
}
