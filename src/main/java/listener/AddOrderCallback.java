/*
 * Handles the reply to the subscription page's goods request. Both outcomes first dismiss the
 * shared loading dialog, if one exists. On success, Gson parses the JSON into a BookGoodsBean.
 * Only code 1 with a non-empty result opens the goods dialog and saves the first entry's price in
 * the preferences; anything else shows a failure toast.
 */
package listener;

import android.widget.Toast;

import com.google.gson.Gson;
import com.pelrimex.zhijwxs.NovelSubscribeActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

import app.payment.PrefsStore;
import callback.ResponseCallback;

/**
 * Goods for subscribing: code 1 opens the purchase dialog and stores the first entry's price.
 */
public final class AddOrderCallback implements ResponseCallback {
    public final NovelSubscribeActivity activity;

    public AddOrderCallback(NovelSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        if (NovelSubscribeActivity.sharedLoadingDialog != null) {
            NovelSubscribeActivity.sharedLoadingDialog.dismiss();
        }
        BookGoodsBean goods = new Gson().fromJson(json, BookGoodsBean.class);
        // The emptiness check runs before get(0), so an empty list of goods shows the toast
        // instead of throwing.
        if (goods.getCode() == 1 && !goods.getResult().isEmpty()) {
            NovelSubscribeActivity.showGoodsDialog(activity, goods);
            // Appending "" stores the price in its string form.
            PrefsStore.saveMoneyNumber(activity, goods.getResult().get(0).getPrice() + "");
        } else {
            Toast.makeText(activity, "服务器加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure() {
        if (NovelSubscribeActivity.sharedLoadingDialog != null) {
            NovelSubscribeActivity.sharedLoadingDialog.dismiss();
        }
        Toast.makeText(activity, "请检查网络，并重试！", Toast.LENGTH_SHORT).show();
    }
}
