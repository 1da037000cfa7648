/*
 * Stores the raw chapter reply on the reader activity without parsing it.
 */
package app.book.callback;

import com.pelrimex.zhijwxs.BookChapterReadActivity;

import network.ReaderEventListener;

/**
 * Keeps the chapter's text; the reader shows it once the book info and chapter list are in too.
 */
public final class ChapterDetailCallback implements ReaderEventListener {
    public final BookChapterReadActivity activity;

    public ChapterDetailCallback(BookChapterReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        // Each reply replaces the previous text, so the last reply to arrive wins.
        activity.chapterDetailJson = result;
    }
}
