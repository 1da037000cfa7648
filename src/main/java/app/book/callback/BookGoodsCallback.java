/*
 * Handles the goods-list response requested when a non-VIP reader selects a chapter, keeping the
 * id it was given to pass on. Both outcomes first dismiss the static loading dialog on
 * BookDetailPageActivity, then either open the pay dialog or show an error toast.
 */
package app.book.callback;

import android.widget.Toast;

import app.payment.PrefsStore;

import com.google.gson.Gson;

import com.pelrimex.zhijwxs.BookDetailPageActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

import callback.ResponseCallback;

/**
 * 获取商品列表的回调
 */
public final class BookGoodsCallback implements ResponseCallback {
    public final BookDetailPageActivity activity;
    /**
     * Passed unchanged to showPayDialog; VipCheckCallback supplies the selected chapter id here.
     */
    public final String bookId;

    public BookGoodsCallback(BookDetailPageActivity activity, String bookId) {
        this.activity = activity;
        this.bookId = bookId;
    }

    @Override
    public void onSuccess(String text) {
        // The loading dialog is a static field on the activity class and may be null, so it is
        // checked before dismissal.
        if (BookDetailPageActivity.loadingDialog != null) {
            BookDetailPageActivity.loadingDialog.dismiss();
        }
        BookGoodsBean bean = new Gson().fromJson(text, BookGoodsBean.class);
        // Code 1 with goods is success. The pay dialog is shown first, then the first item's price
        // is stored.
        if (bean.getCode() == 1 && !bean.getResult().isEmpty()) {
            BookDetailPageActivity.showPayDialog(activity, bean, bookId);
            if (null != bean.getResult().get(0)){
                // The price is concatenated with an empty string, so it is saved in its string
                // form.
                PrefsStore.saveMoneyNumber(activity, ((BookGoodsBean.ResultBean) bean.getResult().get(0)).getPrice() + "");
            }
        } else {
            Toast.makeText(activity, "服务器加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure() {
        if (BookDetailPageActivity.loadingDialog != null) {
            BookDetailPageActivity.loadingDialog.dismiss();
        }
        // Failure shows a network hint, distinct from the server-error toast used for a bad code
        // or empty result.
        Toast.makeText(activity, "请检查网络，并重试！", Toast.LENGTH_SHORT).show();
    }
}
