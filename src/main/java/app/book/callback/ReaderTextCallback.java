/*
 * Receives chapter data for the reader: the result is stored as the activity's chapterDetailJson
 * before renderChapter is called, so the render uses the new data.
 */
package app.book.callback;

import com.pelrimex.zhijwxs.BookChapterReadActivity;
import com.pelrimex.zhijwxs.ChapterHandler;

import network.ReaderEventListener;

public final class ReaderTextCallback implements ReaderEventListener {
    public final ChapterHandler holder;

    public ReaderTextCallback(ChapterHandler holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(String result) {
        BookChapterReadActivity activity = holder.readActivity;
        activity.chapterDetailJson = result;
        BookChapterReadActivity.renderChapter(activity);
    }
}
