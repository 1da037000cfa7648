/*
 * Handles the reply to the paid page's goods request. It dismisses the shared loading dialog and
 * parses the JSON with Gson, then either stores the goods on the activity or shows a toast.
 */
package callback;

import android.widget.Toast;

import com.google.gson.Gson;
import com.pelrimex.zhijwxs.BookPaidActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

import app.payment.PrefsStore;

/**
 * Goods of the paid page. Code 1 keeps them and stores the first entry's price; any other code or
 * a failure only shows a toast.
 */
public final class PayParamsCallback implements ResponseCallback {
    public final BookPaidActivity activity;

    public PayParamsCallback(BookPaidActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        // The loading dialog is a static field, so it may already be null when no request showed
        // it.
        if (BookPaidActivity.loadingDialog != null) {
            BookPaidActivity.loadingDialog.dismiss();
        }
        BookGoodsBean goods = new Gson().fromJson(json, BookGoodsBean.class);
        // Checking isEmpty before get(0) keeps an empty result list from throwing. The price is
        // turned into text by string concatenation before it is saved.
        if (goods.getCode() == 1 && !goods.getResult().isEmpty()) {
            activity.goods = goods;
            PrefsStore.saveMoneyNumber(activity, goods.getResult().get(0).getPrice() + "");
        } else {
            Toast.makeText(activity, "服务器加载失败,请稍后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure() {
        if (BookPaidActivity.loadingDialog != null) {
            BookPaidActivity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, "网络太慢啦,请稍后重试！", Toast.LENGTH_SHORT).show();
    }
}
