/*
 * Handles the goods response when a chapter must be bought in the reader. Both outcomes first
 * dismiss the reader's static loading dialog. Success parses a BookGoodsBean and, if it is usable,
 * opens the purchase dialog for the stored chapter id. Failure shows a network toast.
 */
package app.book.callback;

import android.widget.Toast;

import app.payment.PrefsStore;
import com.google.gson.Gson;
import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;
import base.ProgressDialog;
import callback.ResponseCallback;

public final class ChapterGoodsCallback implements ResponseCallback {
    public final BookChapterReadActivity activity;

    /**
     * Chapter id passed on to showGoodsDialog with the parsed goods.
     */
    public final String chapterId;

    public ChapterGoodsCallback(BookChapterReadActivity activity, String chapterId) {
        this.activity = activity;
        this.chapterId = chapterId;
    }

    @Override
    public final void onSuccess(String json) {
        // loadingDialog is a static field on the reader activity, so it is read through the class
        // and null-checked before dismissing.
        ProgressDialog progressDialog = BookChapterReadActivity.loadingDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Gson gsonParser = new Gson();
        BookGoodsBean bookGoodsBean = gsonParser.fromJson(json, BookGoodsBean.class);
        // Code 1 with goods shows the purchase dialog and stores the first entry's price. Any other
        // answer only shows a toast.
        if (bookGoodsBean.getCode() == 1 && !bookGoodsBean.getResult().isEmpty()) {
            BookChapterReadActivity.showGoodsDialog(activity, bookGoodsBean, chapterId);
            // The saved value is the first result's price turned into a string; for example, a
            // price of 9.9 is stored as "9.9".
            if (bookGoodsBean.getResult().get(0) != null) {
                PrefsStore.saveMoneyNumber(activity,
                        bookGoodsBean.getResult().get(0).getPrice() + "");
            }
        } else
            Toast.makeText(activity, "服务器加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 商品数据加载失败
     */
    @Override
    public final void onFailure() {
        ProgressDialog progressDialog = BookChapterReadActivity.loadingDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(activity, "请检查网络，并重试！", Toast.LENGTH_SHORT).show();
    }
}
