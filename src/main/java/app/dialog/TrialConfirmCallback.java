/*
 * Login listener for the trial purchase dialog: after a successful phone login it refreshes the
 * user info and passes the dialog's goods to its purchase listener; cancelling does nothing.
 */
package app.dialog;

import android.app.Activity;

import app.payment.UserManager;

public final class TrialConfirmCallback implements PhoneLoginDialog.LoginListener {
    public final TrialPurchaseDialog trialDialog;

    @Override
    public final void onLoginSuccess() {
        // The dialog's context is cast to Activity, so the dialog must be built with an Activity.
        UserManager.getInstance().fetchUserInfo((Activity) trialDialog.context, null);
        TrialPurchaseDialog dialog = trialDialog;
        TrialPurchaseDialog.PurchaseListener purchaseListener = dialog.listener;
        if (purchaseListener != null) {
            purchaseListener.onBuy(dialog.goods);
        }
    }

    public TrialConfirmCallback(TrialPurchaseDialog dialog) {
        this.trialDialog = dialog;
    }

    @Override
    public final void onCancel() {
    }
}
