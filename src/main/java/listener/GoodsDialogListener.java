/*
 * Answers the subscription page's purchase dialog. Buying reports an event, shows the loading
 * dialog and starts payment for the first goods entry through the configured pay provider. The
 * payment passes on the entry's group id, its agreement flag and its price as text. On success the
 * callback reports, closes the confirm dialog and reloads the VIP info; on failure it hides the
 * loading dialog and shows a toast. When the countdown runs out, the listener reports and closes
 * the dialog.
 */
package listener;

import android.widget.Toast;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

import app.dialog.TrialPurchaseDialog;
import app.payment.AppConstants;
import app.payment.EventTracker;
import app.payment.PayManager;

/**
 * The subscription page's purchase dialog: buying pays for the first goods entry; paid, the VIP
 * info is loaded again.
 */
public final class GoodsDialogListener implements TrialPurchaseDialog.PurchaseListener {
    public final NovelSubscribeActivity activity;
    public final BookGoodsBean goods;

    public GoodsDialogListener(NovelSubscribeActivity activity, BookGoodsBean goods) {
        this.activity = activity;
        this.goods = goods;
    }

    @Override
    public final void onBuy(BookGoodsBean goodsBean) {
        EventTracker.getInstance(activity).reportBookOp(null, 3, 2);
        NovelSubscribeActivity.getLoadingDialog(activity).show();
        // The goods handed to onBuy are paid for, not the goods field. Only their first entry is
        // used, so the result list must not be empty.
        PayManager.pay(activity, goodsBean.getResult().get(0).getGoodsgroupId(), goodsBean.getResult().get(0).getIsAgreement(),
                goodsBean.getResult().get(0).getPrice() + "", AppConstants.payProvider, new PayManager.PayCallback() {
                    @Override
                    public void onOrderCreated() {
                    }

                    @Override
                    public void onPaySucceeded() {
                        EventTracker.getInstance(activity).reportBookOp(null, 3, 3);
                        // The loading dialog is not dismissed on this path; only the failure path
                        // hides it.
                        activity.goodsConfirmDialog.dismiss();
                        activity.loadVipInfo();
                    }

                    @Override
                    public void onPayFailed() {
                        if (NovelSubscribeActivity.sharedLoadingDialog != null) {
                            NovelSubscribeActivity.sharedLoadingDialog.dismiss();
                        }
                        Toast.makeText(activity, "付款失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public final void onCountdownFinished() {
        EventTracker.getInstance(activity).reportBookOp(null, 3, 4);
        activity.goodsConfirmDialog.dismiss();
    }
}
