/*
 * Exercises the bookshelf tab of the main screen, whose rows come from the read history that
 * PrefsStore writes into shared preferences. Tests save history directly, open or refresh the
 * shelf, and then check row order, chapter labels, the reader intent a tap starts, the dialog a
 * long press opens and the stored history string after a delete. shelf() also sets the main field
 * that the intent and click checks use, so it must run before them.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import app.payment.PrefsStore;
import com.pelrimex.zhijwxs.fragment.BookshelfFragment;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShelfTest extends AppTest {
    private MainActivity main;

    /**
     * fragments index 1 must be the shelf, so the cast fails if the tab order changes.
     */
    private BookshelfFragment shelf() {
        prefs().edit().putInt("OPENAPPTIMES", 5).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestRunner.settle();
        click(main, R.id.rb_bookshelf);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return (BookshelfFragment) main.fragments.get(1);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A long press as the finger makes it: down, held past the long-press time, up. */
    private void longPress(View row) {
        // Both events share the same down time, so the view reads them as a single gesture.
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Idling past the tap timeout plus the long-press timeout lets the view's delayed
        // long-press check fire while the finger is still down. The extra 10 ms keeps the idle
        // strictly past that deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 10));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        // This runs whatever the up event posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theShelfListsTheBooksReadNewestFirstAndOpensTheSavedChapter() throws Exception {
        BookshelfFragment shelf = shelf();
        // There is no history yet, so the empty view shows.
        assertEquals(View.VISIBLE, shelf.emptyView.getVisibility());

        // Book 102 is saved first and book 101 second, so 101 is expected on top.
        PrefsStore.saveReadHistory(app(), "102", "城市之光", server.address() + "/cover/102.png", "102003", "3");
        PrefsStore.saveReadHistory(app(), "101", "逆流而上", server.address() + "/cover/101.png", "101002", "第2章 风起");
        // Leaving the tab and coming back, then calling onResume, makes the fragment load the
        // history that was saved after it was built.
        click(main, R.id.rb_home);
        click(main, R.id.rb_bookshelf);
        shelf.onResume();
        assertEquals(View.GONE, shelf.emptyView.getVisibility());
        View first = shelf.bookRecyclerView.getChildAt(0);
        assertEquals("逆流而上", text(first, R.id.book_title));
        // A chapter label that is already a title is shown as saved.
        assertEquals("第2章 风起", text(first, R.id.latest_chapter));
        // The bare number 3 saved for book 102 is shown as 第3章.
        assertEquals("第3章", text(shelf.bookRecyclerView.getChildAt(1), R.id.latest_chapter));
        screenshot(main.getWindow().getDecorView(), "bookshelf");

        click(shelf.bookRecyclerView.getChildAt(1));
        Intent reader = shadowOf(main).getNextStartedActivity();
        // Other activities may have started before the reader, so intents are taken one by one
        // until the reader's intent appears. If it never does, the loop ends with a
        // NullPointerException and the test fails.
        while (!reader.getComponent().getClassName().equals(BookChapterReadActivity.class.getName())) {
            reader = shadowOf(main).getNextStartedActivity();
        }
        // The reader receives the book id and the chapter id saved for that book, 102003.
        assertEquals("102", reader.getStringExtra("bookId"));
        assertEquals("102003", reader.getStringExtra("chapterId"));
    }

    @Test
    public void aLongPressOffersToDeleteTheBooksHistory() {
        // History is saved before the shelf is built, so the first load already lists both books.
        PrefsStore.saveReadHistory(app(), "102", "城市之光", "cover102", "102003", "3");
        PrefsStore.saveReadHistory(app(), "101", "逆流而上", "cover101", "101002", "2");
        BookshelfFragment shelf = shelf();
        // Clearing the intents left from startup means the null check below only sees what the
        // long press started.
        shadowOf(main).clearNextStartedActivities();
        longPress(shelf.bookRecyclerView.getChildAt(1));
        assertTrue(shelf.historyDialog.isShowing());
        // The long press must not also count as a tap that opens the reader.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("城市之光", shelf.historyDialog.bookNameText.getText().toString());
        click(shelf.historyDialog.closeButton);
        // This passes whether closing dismissed the dialog or set the field to null.
        assertFalse(shelf.historyDialog != null && shelf.historyDialog.isShowing());
        assertEquals(2, shelf.books.size());

        // performLongClick calls the long-click listener directly, without the timed gesture.
        shelf.bookRecyclerView.getChildAt(1).performLongClick();
        click(shelf.historyDialog.deleteButton);
        // Deleting row 1 (book 102, 城市之光) leaves only book 101's entry. The entry is its id, name
        // and cover joined by Σ, and the chapter is not part of this string.
        assertEquals("101Σ逆流而上Σcover101", prefs().getString("READBOOKINFOHISTORY", ""));
        // The list drops the row straight away.
        assertEquals(1, shelf.bookRecyclerView.getChildCount());
        assertEquals("逆流而上", text(shelf.bookRecyclerView.getChildAt(0), R.id.book_title));
    }

    @Test
    public void historyKeepsOneEntryABookNewestFirst() {
        PrefsStore.saveReadHistory(app(), "1", "A", "a", "11", "1");
        PrefsStore.saveReadHistory(app(), "12", "B", "b", "121", "1");
        PrefsStore.saveReadHistory(app(), "1", "A", "a", "13", "3");
        // The saves go book 1, then 12, then book 1 again. Whole entries are joined by ∑, which is
        // a different sign from the Σ between fields. Book 1 moves to the front and appears only
        // once.
        assertEquals("1ΣAΣa∑12ΣBΣb", prefs().getString("READBOOKINFOHISTORY", ""));
        // Chapter ids are kept apart from the list string and looked up by book id. The latest
        // save, 13, replaces 11.
        assertEquals("13", PrefsStore.getReadChapterId(app(), "1"));
    }
}
