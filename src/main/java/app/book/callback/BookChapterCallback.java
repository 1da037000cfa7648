/*
 * Parses a chapter-catalogue JSON response for the book detail page and fills up to three chapter
 * preview views on the activity. onSuccess stores the raw text on the activity, then, when the
 * code is "A00000", flattens every volume's chapters into one list, publishes that list on the
 * activity and shows the total count. Empty results, other codes and request failure all hide the
 * three preview views; the latter two also show a toast.
 */
package app.book.callback;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import com.pelrimex.zhijwxs.BookDetailPageActivity;
import com.pelrimex.zhijwxs.bean.BookChapterBean;

import java.util.ArrayList;
import java.util.List;

import callback.ResponseCallback;

/**
 * 获取章节目录的回调
 */
public final class BookChapterCallback implements ResponseCallback {
    public final BookDetailPageActivity activity;

    public BookChapterCallback(BookDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String text) {
        // Stored before parsing, so the activity keeps the raw text even when the code check below
        // fails.
        activity.chapterJson = text;
        BookChapterBean bean = new Gson().fromJson(text, BookChapterBean.class);
        if (bean.getCode().equals("A00000")) {
            // Volumes are flattened in order: volumes [A: c1, c2] and [B: c3] give [c1, c2, c3],
            // so index 0 is the first chapter of the first volume.
            ArrayList<BookChapterBean.DataBean.VolumesBean.ChaptersBean> chapters = new ArrayList<>();
            List<BookChapterBean.DataBean.VolumesBean> volumes = bean.getData().getVolumes();
            for (int i = 0; i < volumes.size(); i++) {
                List<BookChapterBean.DataBean.VolumesBean.ChaptersBean> chaptersBeans = volumes.get(i).getChapters();
                for (int j = 0; j < chaptersBeans.size(); j++) {
                    chapters.add(chaptersBeans.get(j));
                }
            }
            // With no chapters, activity.chapters keeps its previous value; only the views are
            // hidden.
            if (chapters.size() == 0) {
                activity.firstChapterView.setVisibility(View.GONE);
                activity.secondChapterView.setVisibility(View.GONE);
                activity.thirdChapterView.setVisibility(View.GONE);
            } else {
                activity.chapters = chapters;
                activity.updateTimeView.setText("共" + chapters.size() + "章");
                activity.firstChapterView.setVisibility(View.VISIBLE);
                String chapter1 = chapters.get(0).getTitle();
                // A bare numeral title such as "1" or "一" is replaced by a full chapter label; any
                // other title is shown as it is.
                if (chapter1.equals("1") || chapter1.equals("一")){
                    chapter1 = "第一章";
                }
                activity.firstChapterView.setText(chapter1);

                // Visibility is set on every response, so a view shown by an earlier response is
                // hidden again when the new list is shorter; with 2 chapters the third view
                // becomes GONE.
                activity.secondChapterView.setVisibility(chapters.size() < 2 ? View.GONE : View.VISIBLE);
                if (chapters.size() >= 2) {
                    String chapter2 = chapters.get(1).getTitle();
                    if (chapter2.equals("2") || chapter2.equals("二")){
                        chapter2 = "第二章";
                    }
                    activity.secondChapterView.setText(chapter2);
                }

                activity.thirdChapterView.setVisibility(chapters.size() < 3 ? View.GONE : View.VISIBLE);
                if (chapters.size() >= 3) {
                    String chapter3 = chapters.get(2).getTitle();
                    if (chapter3.equals("3") || chapter3.equals("三")){
                        chapter3 = "第三章";
                    }
                    activity.thirdChapterView.setText(chapter3);
                }
            }
        } else {
            // Non-success codes end in the same hidden state as onFailure, plus the same toast.
            Toast.makeText(activity, "获取小说目录出错，请稍后重试...", Toast.LENGTH_SHORT).show();
            activity.firstChapterView.setVisibility(View.GONE);
            activity.secondChapterView.setVisibility(View.GONE);
            activity.thirdChapterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity, "获取小说目录出错，请稍后重试...", Toast.LENGTH_SHORT).show();
        activity.firstChapterView.setVisibility(View.GONE);
        activity.secondChapterView.setVisibility(View.GONE);
        activity.thirdChapterView.setVisibility(View.GONE);
    }
}
