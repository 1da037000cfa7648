/*
 * Purchase listener for the recommend screen's trial dialog. Buying closes the dialog, reports
 * events and pays through payGoods(-2). When the countdown ends, an event is reported, the dialog
 * closes and the activity finishes with result code 106.
 */
package app.book.callback;

import app.dialog.TrialPurchaseDialog;
import app.payment.EventTracker;
import app.payment.PrefsStore;
import com.pelrimex.zhijwxs.BookRecommendActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

public final class RecommendPaymentCallback implements TrialPurchaseDialog.PurchaseListener {
    public final BookRecommendActivity activity;

    public RecommendPaymentCallback(BookRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBuy(BookGoodsBean bean) {
        this.activity.purchaseDialog.dismiss();
        int openAppTimes = PrefsStore.getOpenAppTimes(this.activity);
        // Event 4 of groupShelf is sent only when the app open count is exactly 1.
        if (openAppTimes == 1) {
            EventTracker eventTracker = EventTracker.getInstance(this.activity);
            eventTracker.reportEvent(4, EventTracker.groupShelf);
        }
        EventTracker eventTracker = EventTracker.getInstance(this.activity);
        // The device op flag is 1 on the first open and 0 otherwise; op 7 is reported when buying,
        // and op 9 below when the countdown ends.
        int i = PrefsStore.getOpenAppTimes(this.activity) != 1 ? 0 : 1;
        eventTracker.reportDeviceOp(i, 7);
        activity.payGoods(-2);
    }

    @Override
    public final void onCountdownFinished() {
        EventTracker eventTracker = EventTracker.getInstance(this.activity);
        eventTracker.reportDeviceOp(PrefsStore.getOpenAppTimes(this.activity) != 1 ? 0 : 1, 9);
        this.activity.purchaseDialog.dismiss();
        this.activity.setResult(106);
        this.activity.finish();
    }
}
