/*
 * Parses the recommendation reply with Gson and, on code A00000, hands the list to the detail
 * page's adapter; a failed request shows a toast instead.
 */
package app.book.callback;

import android.widget.Toast;

import adapter.BookListAdapter;

import com.google.gson.Gson;

import com.pelrimex.zhijwxs.BookDetailPageActivity;
import com.pelrimex.zhijwxs.bean.BookListBean;

import java.util.List;

import callback.ResponseCallback;

/**
 * 获取推荐列表的回调
 */
public final class DetailRecommendCallback implements ResponseCallback {
    public final BookDetailPageActivity activity;

    public DetailRecommendCallback(BookDetailPageActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes the current book out of the recommendations by comparing ids as strings, then hands
     * the list to the adapter.
     */
    @Override
    public void onSuccess(String text) {
        BookListBean bean = new Gson().fromJson(text, BookListBean.class);
        // Any other code leaves the adapter as it was and shows nothing to the user.
        if (bean.getCode().equals("A00000")) {
            List<BookListBean.DataBean> books = bean.getData();
            for (int i = 0; i < books.size(); i++) {
                // The id is joined to "" before comparing, so an id of 123 matches a bookId of
                // "123".
                if ((books.get(i).getId() + "").equals(activity.bookId)) {
                    books.remove(i);
                }
            }

            BookListAdapter adapter = activity.recommendAdapter;
            // The adapter takes this list itself, not a copy.
            adapter.books = books;
            // Needed after books is replaced, or the list keeps drawing the old rows.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();
    }
}
