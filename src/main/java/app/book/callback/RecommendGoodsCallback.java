/*
 * Loads the trial goods for the recommend screen. Both outcomes close the static loading dialog.
 * On success the parsed BookGoodsBean is stored on the activity, and when the code is 1 with
 * results, the first price is saved and the offer text is written into the subtitle. Other codes
 * and failures show toasts.
 */
package app.book.callback;

import android.widget.TextView;
import android.widget.Toast;

import app.payment.PrefsStore;
import com.google.gson.Gson;
import com.pelrimex.zhijwxs.BookRecommendActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;
import base.ProgressDialog;
import callback.ResponseCallback;

public final class RecommendGoodsCallback implements ResponseCallback {
    public final BookRecommendActivity activity;

    public RecommendGoodsCallback(BookRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        ProgressDialog progressDialog = BookRecommendActivity.loadingDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Gson parser = new Gson();
        // goodsBean is kept on the activity even when the code check below fails.
        this.activity.goodsBean = parser.fromJson(json, BookGoodsBean.class);

        if (this.activity.goodsBean.getCode() == 1 && !this.activity.goodsBean.getResult().isEmpty()) {
            if (this.activity.goodsBean.getResult().get(0) != null) {
                PrefsStore.saveMoneyNumber(this.activity,
                        this.activity.goodsBean.getResult().get(0).getPrice() + "");
            }
            TextView textView = this.activity.subtitleText;
            StringBuilder sb = new StringBuilder();
            sb.append("尊享新人体验计划，解锁全部高级功能，仅需");
            // Both prices come from result 0; for example, a price of 1 and an oPrice of 15 put 1
            // and 15 into the two blanks of the sentence.
            sb.append(this.activity.goodsBean.getResult().get(0).getPrice());
            sb.append("元可体验7天，体验期间使用全部会员功能，后续");
            sb.append(this.activity.goodsBean.getResult().get(0).getOPrice());
            sb.append("元/周。");
            textView.setText(sb.toString());
        } else {
            Toast.makeText(this.activity, "服务器加载失败,请稍后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure() {
        Toast.makeText(this.activity, "网络太慢啦,请稍后重试！", Toast.LENGTH_SHORT).show();
        ProgressDialog progressDialog = BookRecommendActivity.loadingDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
