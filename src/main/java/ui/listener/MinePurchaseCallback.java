/*
 * Drives a purchase from the trial dialog. onBuy records an event, shows the loading dialog and
 * starts payment for the first goods entry. On success the payment callback records an event,
 * closes the trial dialog and posts message 100 to the fragment's handler; on failure it only
 * closes the loading dialog. When the countdown ends, an event is recorded and the trial dialog is
 * closed.
 */
package ui.listener;

import com.pelrimex.zhijwxs.bean.BookGoodsBean;
import com.pelrimex.zhijwxs.fragment.MineFragment;

import app.dialog.TrialPurchaseDialog;
import app.payment.AppConstants;
import app.payment.EventTracker;
import app.payment.PayManager;

public final class MinePurchaseCallback implements TrialPurchaseDialog.PurchaseListener {
    public final MineFragment fragment;

    public MinePurchaseCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBuy(BookGoodsBean bookGoodsBean) {
        // The third argument to reportBookOp tells the steps apart: 2 on buy, 3 on successful
        // payment and 4 when the countdown ends.
        EventTracker.getInstance(fragment.getActivity()).reportBookOp(null, 2, 2);
        MineFragment.showLoadingDialog(fragment.getActivity()).show();
        PayManager.ensureInstance();
        // Only the first entry of the goods result is used. Its price is turned into a string by
        // concatenating it with an empty string.
        PayManager.pay(this.fragment.getActivity(), (bookGoodsBean.getResult().get(0)).getGoodsgroupId(), (bookGoodsBean.getResult().get(0)).getIsAgreement(), "" + (bookGoodsBean.getResult().get(0)).getPrice(), AppConstants.payProvider, new PayManager.PayCallback() {
            @Override
            public final void onOrderCreated() {
            }

            @Override
            public final void onPaySucceeded() {
                EventTracker.getInstance(MinePurchaseCallback.this.fragment.getActivity()).reportBookOp(null, 2, 3);
                // On success, trialDialog must still be set or this throws; message 100 is then
                // posted to the fragment's handler.
                MinePurchaseCallback.this.fragment.trialDialog.dismiss();
                MinePurchaseCallback.this.fragment.updateHandler.sendEmptyMessage(100);
            }

            @Override
            public final void onPayFailed() {
                // The static field may be null, so it is checked before dismissing; the trial
                // dialog stays open after a failed payment.
                if (MineFragment.progressDialog != null) {
                    MineFragment.progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public final void onCountdownFinished() {
        EventTracker.getInstance(fragment.getActivity()).reportBookOp(null, 2, 4);
        // trialDialog must be non-null here, just as in onPaySucceeded.
        fragment.trialDialog.dismiss();
    }
}
