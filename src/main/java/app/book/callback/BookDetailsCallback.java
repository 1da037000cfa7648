/*
 * Handles the book-details response for the recommend screen. The JSON is parsed into a
 * BookDetailsBean and stored on the activity only when it is valid. Message 101 then goes to the
 * activity's handler on success, on a parse error and on failure alike.
 */
package app.book.callback;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelrimex.zhijwxs.BookRecommendActivity;
import com.pelrimex.zhijwxs.bean.BookDetailsBean;
import callback.ResponseCallback;

public final class BookDetailsCallback implements ResponseCallback {
    public final BookRecommendActivity activity;

    public BookDetailsCallback(BookRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        try {
            Gson parser = new Gson();
            BookDetailsBean bean = parser.fromJson(json, BookDetailsBean.class);

            String MANK_CODE = "A00000";
            // Valid means code A00000, data present and a non-empty name; otherwise bookDetail
            // keeps its previous value.
            boolean valid = bean.getCode().equals(MANK_CODE)
                            && bean.getData() != null
                            && !TextUtils.isEmpty(bean.getData().getName());
            if (valid) {
                activity.bookDetail = bean.getData();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        activity.handler.sendEmptyMessage(101);
    }

    @Override
    public final void onFailure() {
        activity.handler.sendEmptyMessage(101);
    }
}
