/*
 * Appends a page of recommended books to the recommend screen's adapter. The JSON is parsed into a
 * BookListBean. When the code is A00000, the activity holds a book detail and the page is 1,
 * entries with the detail's id are removed and the detail is added at the front as a list entry.
 * Failure shows a toast, and any other code leaves the adapter unchanged.
 */
package app.book.callback;

import android.widget.Toast;

import adapter.RecommendBookAdapter;
import com.google.gson.Gson;
import com.pelrimex.zhijwxs.BookRecommendActivity;
import com.pelrimex.zhijwxs.bean.BookListBean;
import callback.ResponseCallback;

import java.util.List;

public final class BookListCallback implements ResponseCallback {
    public final BookRecommendActivity activity;

    public BookListCallback(BookRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        Gson parser = new Gson();
        BookListBean bookListBean = parser.fromJson(json, BookListBean.class);

        boolean success = bookListBean.getCode().equals("A00000");
        if (success) {
            List<BookListBean.DataBean> books = bookListBean.getData();
            // Only the first page gets the detail book pinned at the top; later pages are appended
            // as returned.
            boolean needInsertDetail = activity.bookDetail != null && activity.page == 1;
            if (needInsertDetail) {
                for (int i = 0; i < books.size(); i++) {
                    if (books.get(i).getId() == this.activity.bookDetail.getId()) {
                        books.remove(i);
                    }
                }

                // The detail bean is a different type, so each of its fields is copied into a new
                // DataBean that the adapter can hold.
                BookListBean.DataBean data = new BookListBean.DataBean();
                data.setId(this.activity.bookDetail.getId());
                data.setName(this.activity.bookDetail.getName());
                data.setForeignName(this.activity.bookDetail.getForeignName());
                data.setAuthor(this.activity.bookDetail.getAuthor());
                data.setTranslator(this.activity.bookDetail.getTranslator());
                data.setBriefDescription(this.activity.bookDetail.getBriefDescription());
                data.setPromptDescription(this.activity.bookDetail.getPromptDescription());
                data.setKeywords(this.activity.bookDetail.getKeywords());
                data.setCoverImg(this.activity.bookDetail.getCoverImg());
                data.setBookType(this.activity.bookDetail.getBookType());
                data.setBookMediaType(this.activity.bookDetail.getBookMediaType());
                data.setProgress(this.activity.bookDetail.getProgress());
                data.setChapterCount(this.activity.bookDetail.getChapterCount());
                data.setCpUpdateTime(this.activity.bookDetail.getCpUpdateTime());
                data.setCategory(this.activity.bookDetail.getCategory());
                data.setLabel(this.activity.bookDetail.getLabel());
                data.setFree(this.activity.bookDetail.getFree());
                data.setWordCount(this.activity.bookDetail.getWordCount());
                data.setReadCount(this.activity.bookDetail.getReadCount());
                books.add(0, data);
            }

            RecommendBookAdapter adapter = this.activity.bookAdapter;
            // addAll appends, so items from earlier pages stay in the adapter ahead of this page.
            adapter.books.addAll(books);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onFailure() {
        Toast.makeText(activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();
    }
}
