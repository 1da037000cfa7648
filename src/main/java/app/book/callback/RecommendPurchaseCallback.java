/*
 * Login listener that, after a successful phone login, fetches user info and pays for the goods at
 * the index given at construction; cancelling does nothing.
 */
package app.book.callback;

import app.dialog.PhoneLoginDialog;
import app.payment.UserManager;
import com.pelrimex.zhijwxs.BookRecommendActivity;

public final class RecommendPurchaseCallback implements PhoneLoginDialog.LoginListener {
    public final BookRecommendActivity activity;
    public final int index;

    public RecommendPurchaseCallback(BookRecommendActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onLoginSuccess() {
        UserManager.getInstance().fetchUserInfo(activity, null);
        activity.payGoods(index);
    }
}
