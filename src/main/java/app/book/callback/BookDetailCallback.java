/*
 * Parses the book-details response and fills the detail page header: cover, title, a two-colour
 * progress and score line, category, label and brief description. Only a response code of "A00000"
 * updates views; any other code, and request failure, shows the same toast and leaves the views as
 * they were.
 */
package app.book.callback;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import app.payment.ImageLoader;

import com.google.gson.Gson;

import com.pelrimex.zhijwxs.BookDetailPageActivity;
import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.BookDetailsBean;

import callback.ResponseCallback;

/**
 * 获取小说资源的回调
 */
public final class BookDetailCallback implements ResponseCallback {
    public final BookDetailPageActivity activity;

    public BookDetailCallback(BookDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String text) {
        BookDetailsBean bean = new Gson().fromJson(text, BookDetailsBean.class);
        if (bean.getCode().equals("A00000")) {
            BookDetailsBean.DataBean data = bean.getData();
            ImageLoader.load(activity, data.getCoverImg(), activity.coverImage);
            activity.titleView.setText(data.getName());

            // A progress value of 1 selects the finished label; any other value selects the
            // serialising label.
            String progressText = data.getProgress() == 1 ? "已完结 · " : "连载中 · ";
            // An empty or null score is shown as a fixed "8.8分".
            String scoreText = TextUtils.isEmpty(data.getScore()) ? "8.8分" : data.getScore() + "分";
            StringBuilder summary = new StringBuilder();
            summary.append(progressText).append(scoreText);

            SpannableStringBuilder spannable = new SpannableStringBuilder(summary.toString());
            // Both prefixes are six characters, so the first span colours characters 0 to 4 and
            // leaves index 5, the trailing space, uncoloured, while the second span runs from 6 to
            // the end. With score "9.1" the text "已完结 · 9.1分" has length 10 and the second span
            // covers "9.1分".
            spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_422808)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_ff4818)), 6, summary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            activity.summaryView.setText(spannable);

            activity.statusView.setText(data.getCategory());
            if (TextUtils.isEmpty(data.getLabel())) {
                activity.authorView.setVisibility(View.GONE);
            } else {
                // All spaces are stripped from the label before it is shown in authorView; an
                // empty label hides that view instead.
                String author = data.getLabel().replaceAll(" ", "");
                activity.authorView.setText("" + author);
            }

            activity.wordCountView.setText("" + data.getBriefDescription());
        } else {
            Toast.makeText(activity, "获取小说资源出错，请稍后重试...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity, "获取小说资源出错，请稍后重试...", Toast.LENGTH_SHORT).show();
    }
}
