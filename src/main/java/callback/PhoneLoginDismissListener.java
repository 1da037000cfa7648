/*
 * Sets the paid page's loginDialog reference to null when that dialog is dismissed, so the page
 * can tell that no login dialog is open.
 */
package callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.BookPaidActivity;

public final class PhoneLoginDismissListener implements DialogInterface.OnDismissListener {
    public final BookPaidActivity activity;

    public PhoneLoginDismissListener(BookPaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.loginDialog = null;
    }
}
