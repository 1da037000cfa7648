/*
 * Login listener for the reader purchase flow: after a successful phone login it fetches the user
 * info and reopens the goods dialog with the stored goods and chapter id.
 */
package app.book.callback;

import app.payment.UserManager;
import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;
import app.dialog.PhoneLoginDialog;

public final class ReaderPurchaseCallback implements PhoneLoginDialog.LoginListener {
    public final BookChapterReadActivity activity;
    public final BookGoodsBean bean;
    public final String text;

    public ReaderPurchaseCallback(BookChapterReadActivity activity, BookGoodsBean bean, String text) {
        this.activity = activity;
        this.bean = bean;
        this.text = text;
    }

    /**
     * Cancelling does nothing, so the buy dialog that onBuy dismissed before showing login stays
     * closed.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onLoginSuccess() {
        UserManager.getInstance().fetchUserInfo(activity, null);
        BookChapterReadActivity.showGoodsDialog(activity, bean, text);
    }
}
