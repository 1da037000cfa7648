/*
 * Drives one chapter purchase from the detail page. onBuy either swaps the pay dialog for a phone
 * login dialog, with this object as its listener, or shows a static loading dialog and calls
 * PayManager.pay. The pay callbacks report events and close the loading, pay and catalog dialogs,
 * then open the chapter. onLoginSuccess reopens the pay dialog with the goods and chapter held
 * here.
 */
package callback;

import android.app.Dialog;
import android.widget.Toast;

import com.pelrimex.zhijwxs.BookDetailPageActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

import app.book.callback.DetailDialogDismissListener;
import app.book.callback.DetailStaticDismissListener;
import app.dialog.LoadingDialog;
import app.dialog.PhoneLoginDialog;
import app.dialog.TrialPurchaseDialog;
import app.payment.AppConstants;
import app.payment.EventTracker;
import app.payment.PayManager;
import app.payment.PrefsStore;
import app.payment.UserManager;

/**
 * The detail page's purchase dialog for one chapter. Buying asks for login first where the
 * audit status is not 1 and no phone is bound, and reopens the dialog after it; paid, the chapter
 * opens in the reader.
 */
public final class TrialPurchaseCallback implements TrialPurchaseDialog.PurchaseListener, PhoneLoginDialog.LoginListener {
    public final BookDetailPageActivity activity;
    public final BookGoodsBean goods;
    public final String chapterId;

    public TrialPurchaseCallback(BookDetailPageActivity activity, BookGoodsBean goods, String chapterId) {
        this.activity = activity;
        this.goods = goods;
        this.chapterId = chapterId;
    }

    @Override
    public final void onBuy(BookGoodsBean goodsBean) {
        // Login is required only when both checks fail: the audit status is not 1 and isbindPhone
        // is not 1.
        if (PrefsStore.getAuditStatus(activity) != 1
                && UserManager.getInstance().getUserInfo(activity).getIsbindPhone() != 1) {
            activity.payDialog.dismiss();
            Dialog loginDialog = activity.loginDialog;
            // A login dialog that is already showing is left alone, so repeated taps don't stack
            // dialogs; the method still returns without paying.
            if (loginDialog == null || !loginDialog.isShowing()) {
                activity.loginDialog = new PhoneLoginDialog(activity);
                activity.loginDialog.show();
                // Registering this object routes the login result to onLoginSuccess, which reopens
                // the pay dialog.
                activity.loginDialog.listener = this;
                activity.loginDialog.setOnDismissListener(new DetailDialogDismissListener(activity, 0));
            }
            return;
        }
        EventTracker.getInstance(activity).reportEvent(3, EventTracker.groupSearch);
        EventTracker.getInstance(activity).reportBookOp(activity.bookId, 1, 2);
        // Kept in a static field so that the pay callbacks, through dismissLoading, can close it
        // later.
        BookDetailPageActivity.loadingDialog = new LoadingDialog(activity);
        BookDetailPageActivity.loadingDialog.setOnDismissListener(new DetailStaticDismissListener());
        BookDetailPageActivity.loadingDialog.show();
        // Only the first goods entry supplies the group id, the agreement flag and the price text.
        PayManager.pay(activity, goodsBean.getResult().get(0).getGoodsgroupId(), goodsBean.getResult().get(0).getIsAgreement(),
                goodsBean.getResult().get(0).getPrice() + "", AppConstants.payProvider, new PayManager.PayCallback() {
                    @Override
                    public void onOrderCreated() {
                        EventTracker.getInstance(activity).reportEvent(4, EventTracker.groupSearch);
                    }

                    @Override
                    public void onPaySucceeded() {
                        EventTracker.getInstance(activity).reportEvent(5, EventTracker.groupSearch);
                        EventTracker.getInstance(activity).reportBookOp(activity.bookId, 1, 3);
                        dismissLoading();
                        activity.payDialog.dismiss();
                        // The catalog dialog is null unless it was opened, so it is checked before
                        // it is dismissed.
                        if (activity.catalogDialog != null) {
                            activity.catalogDialog.dismiss();
                        }
                        activity.openChapter(chapterId);
                    }

                    @Override
                    public void onPayFailed() {
                        dismissLoading();
                        Toast.makeText(activity, "付款失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public final void onCountdownFinished() {
        // When the countdown ends, book op 4 is reported and the pay dialog closes without buying.
        EventTracker.getInstance(activity).reportBookOp(activity.bookId, 1, 4);
        activity.payDialog.dismiss();
    }

    @Override
    public final void onLoginSuccess() {
        // Passing the stored goods and chapterId reopens the same purchase that the login
        // interrupted.
        UserManager.getInstance().fetchUserInfo(activity, null);
        BookDetailPageActivity.showPayDialog(activity, goods, chapterId);
    }

    @Override
    public final void onCancel() {
    }

    /**
     * Static so that any path can close the shared loading dialog; it does nothing when none was
     * created.
     */
    public static void dismissLoading() {
        if (BookDetailPageActivity.loadingDialog != null) {
            BookDetailPageActivity.loadingDialog.dismiss();
        }
    }
}
