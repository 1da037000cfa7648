/*
 * Purchase listener for the reader's trial purchase dialog. onBuy either sends the user through
 * phone login first, with a ReaderPurchaseCallback that reopens the goods dialog after login, or
 * reports events, shows a loading dialog and starts a payment through PayManager using the first
 * goods entry. When payment succeeds, the buy and catalog dialogs close, and either message 1001
 * is sent or, when text holds a chapter id, that chapter is loaded. When the countdown ends, a
 * book event is reported and the buy dialog closes.
 */
package app.book.callback;

import android.app.Dialog;
import android.text.TextUtils;

import app.dialog.LoadingDialog;
import app.dialog.PhoneLoginDialog;
import app.dialog.TrialPurchaseDialog;
import app.payment.AppConstants;
import app.payment.EventTracker;
import app.payment.PayManager;
import app.payment.PrefsStore;
import app.payment.UserManager;
import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

public final class ChapterPaymentCallback implements TrialPurchaseDialog.PurchaseListener {
    public final BookChapterReadActivity activity;
    public final BookGoodsBean bean;
    /**
     * Chapter id to open after payment succeeds; when it is empty, message 1001 is sent instead.
     */
    public final String text;

    public ChapterPaymentCallback(BookChapterReadActivity activity, BookGoodsBean bean, String text) {
        this.activity = activity;
        this.bean = bean;
        this.text = text;
    }

    @Override
    public final void onBuy(BookGoodsBean goodsBean) {
        // Login is needed unless the audit status is 1 or the user's isbindPhone is 1.
        boolean needLogin = PrefsStore.getAuditStatus(activity) != 1
                            && UserManager.getInstance().getUserInfo(activity).getIsbindPhone() != 1;

        if (needLogin) {
            activity.buyDialog.dismiss();
            Dialog loginDialog = activity.loginDialog;
            // A new login dialog is made only when none exists or the old one is not showing, so
            // repeated taps do not stack dialogs.
            boolean notShowing = loginDialog == null || !loginDialog.isShowing();
            if (notShowing) {
                activity.loginDialog = new PhoneLoginDialog(activity);
                activity.loginDialog.show();
                PhoneLoginDialog phoneLoginDialog = activity.loginDialog;
                phoneLoginDialog.listener = new ReaderPurchaseCallback(activity, bean, text);
                // The dismiss listener sets loginDialog back to null, so the check above creates a
                // fresh dialog next time.
                phoneLoginDialog.setOnDismissListener(new ReaderDismissListener(activity));
            }
        } else {
            // Events 3, 4 and 5 of groupSearch are reported in that order: at the buy tap, when
            // the order is created, and when payment succeeds.
            EventTracker eventTracker = EventTracker.getInstance(activity);
            eventTracker.reportEvent(3, EventTracker.groupSearch);
            EventTracker.getInstance(activity)
                    .reportBookOp(activity.bookId, 1, 2);
            // Java resolves activity.loadingDialog to the same static field that the next two
            // lines read through the class, so the new dialog is the one given the listener and
            // shown.
            activity.loadingDialog = new LoadingDialog(activity);
            BookChapterReadActivity.loadingDialog.setOnDismissListener(new LoadingDismissListener());
            BookChapterReadActivity.loadingDialog.show();

            PayManager.ensureInstance();

            // All payment details come from result index 0, so goodsBean must hold at least one
            // result.
            PayManager.pay(
                    activity,
                    goodsBean.getResult().get(0).getGoodsgroupId(),
                    goodsBean.getResult().get(0).getIsAgreement(),
                    goodsBean.getResult().get(0).getPrice() + "",
                    AppConstants.payProvider,
                    new PayManager.PayCallback() {

                        @Override
                        public void onOrderCreated() {
                            EventTracker.getInstance(activity)
                                    .reportEvent(4, EventTracker.groupSearch);
                        }

                        @Override
                        public void onPaySucceeded() {
                            EventTracker.getInstance(activity)
                                    .reportEvent(5,
                                            EventTracker.groupSearch);
                            EventTracker.getInstance(activity).reportBookOp(activity.bookId, 1, 3);
                            activity.buyDialog.dismiss();
                            if (activity.catalogDialog != null) {
                                activity.catalogDialog.dismiss();
                            }
                            if (TextUtils.isEmpty(text)) {
                                activity.messageHandler.sendEmptyMessage(1001);
                            } else {
                                // Only this branch dismisses the loading dialog here, before the
                                // reader reloads on the chapter held in text.
                                if (BookChapterReadActivity.loadingDialog != null)
                                    BookChapterReadActivity.loadingDialog.dismiss();
                                String bookId = activity.bookId;
                                String chapterId = text;
                                activity.bookId = bookId;
                                activity.chapterId = chapterId;
                                activity.loadReaderPage();
                                activity.loadBookAndChapter();
                            }
                        }

                        @Override
                        public void onPayFailed() {
                            // On failure only the loading dialog closes; the buy dialog stays
                            // open.
                            if (BookChapterReadActivity.loadingDialog != null)
                                BookChapterReadActivity.loadingDialog.dismiss();
                        }

                    });
        }
    }

    @Override
    public final void onCountdownFinished() {
        EventTracker.getInstance(this.activity).reportBookOp(this.activity.bookId, 1, 4);
        this.activity.buyDialog.dismiss();
    }
}
