/*
 * Login listener for the paid page. After a successful phone login it refreshes user info and
 * restarts payment with the flag it was built with; cancelling does nothing.
 */
package callback;

import com.pelrimex.zhijwxs.BookPaidActivity;

import app.dialog.PhoneLoginDialog;
import app.payment.UserManager;

public final class PhoneLoginCallback implements PhoneLoginDialog.LoginListener {
    public final BookPaidActivity activity;
    /**
     * Passed unchanged to startPay when login succeeds.
     */
    public final int flag;

    public PhoneLoginCallback(BookPaidActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onLoginSuccess() {
        // After login, user info is refreshed and the payment is retried from the same entry
        // point.
        UserManager.getInstance().fetchUserInfo(activity, null);
        activity.startPay(flag);
    }
}
