/*
 * Reacts to the paid page's purchase dialog. It closes the dialog and sends device-op events,
 * whose first argument shows whether this is the first app open. Buying then hands off to
 * startPay, and the countdown's end finishes the page.
 */
package callback;

import com.pelrimex.zhijwxs.BookPaidActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

import app.dialog.TrialPurchaseDialog;
import app.payment.EventTracker;
import app.payment.PrefsStore;

/**
 * The paid page's payment dialog: buying pays with flag -2; at the countdown's end the page
 * returns 106.
 */
public final class TrialPurchaseListener implements TrialPurchaseDialog.PurchaseListener {
    public final BookPaidActivity activity;

    public TrialPurchaseListener(BookPaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBuy(BookGoodsBean goods) {
        activity.paymentDialog.dismiss();
        // The extra event fires only when the open count is exactly 1. reportDeviceOp gets 1 in
        // that case and 0 otherwise, so a count of 3 gives 0.
        if (PrefsStore.getOpenAppTimes(activity) == 1) {
            EventTracker.getInstance(activity).reportEvent(4, EventTracker.groupShelf);
        }
        EventTracker.getInstance(activity).reportDeviceOp(PrefsStore.getOpenAppTimes(activity) == 1 ? 1 : 0, 7);
        activity.startPay(-2);
    }

    @Override
    public final void onCountdownFinished() {
        EventTracker.getInstance(activity).reportDeviceOp(PrefsStore.getOpenAppTimes(activity) == 1 ? 1 : 0, 9);
        activity.paymentDialog.dismiss();
        // setResult runs before finish so that the caller receives 106.
        activity.setResult(106);
        activity.finish();
    }
}
