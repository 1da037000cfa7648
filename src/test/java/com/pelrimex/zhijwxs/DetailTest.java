/*
 * Robolectric tests of the book detail page, each opening BookDetailPageActivity through open(),
 * which waits for the network replies and posted tasks before the views are read. The tests check
 * the views, the activities the page starts and the shared preferences it writes. Started intents
 * are read one at a time through started(), which takes each off Robolectric's queue. The rating
 * tests shift the default time zone through hourOfDay() and clear DeviceInfo's static dialog
 * fields through rating(). restoreZone() puts the zone back after every test, so later tests read
 * the usual clock.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.format.Time;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TimeZone;

import app.dialog.ChapterListDialog;
import app.dialog.TrialPurchaseDialog;
import app.payment.DeviceInfo;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailTest extends AppTest {
    /**
     * Captured when JUnit builds the instance for a test, so it holds the zone in force before
     * hourOfDay() changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * A null bookId leaves the extra out altogether, the case aMissingBookIdShowsItsToast covers;
     * the category extra is always "都市".
     */
    private BookDetailPageActivity open(String bookId) {
        Intent intent = new Intent(app(), BookDetailPageActivity.class).putExtra("category", "都市");
        if (bookId != null) {
            intent.putExtra("bookId", bookId);
        }
        BookDetailPageActivity page = Robolectric.buildActivity(BookDetailPageActivity.class, intent).setup().get();
        // settle() followed by a 100 ms idle of the main looper lets the page's requests answer
        // and the view updates they post run before any assertion.
        AppTestRunner.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page;
    }

    private String started(BookDetailPageActivity page, String extra) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // start, and a second call for the same click finds a later one or null.
        return shadowOf(page).getNextStartedActivity().getStringExtra(extra);
    }

    @Test
    public void theDetailShowsTheBookItsFirstChaptersAndRelatedBooks() throws Exception {
        user("");
        BookDetailPageActivity page = open("102");
        assertEquals("城市之光", page.titleView.getText().toString());
        Spanned summary = (Spanned) page.summaryView.getText();
        // The summary carries at least two colour spans, checked in the order they are returned.
        ForegroundColorSpan[] colours = summary.getSpans(0, summary.length(), ForegroundColorSpan.class);
        assertEquals(page.getColor(R.color.color_422808), colours[0].getForegroundColor());
        assertEquals(page.getColor(R.color.color_ff4818), colours[1].getForegroundColor());
        assertEquals("都市", page.statusView.getText().toString());
        assertEquals("职场", page.authorView.getText().toString());
        assertEquals("第一章", page.firstChapterView.getText().toString());
        assertEquals("第三章", page.thirdChapterView.getText().toString());
        assertTrue(page.updateTimeView.getText().toString().matches("共\\d+章"));
        // Related books: the category's others, this one left out, five at most.
        assertEquals(4, page.recommendAdapter.getItemCount());
        for (int i = 0; i < page.recommendAdapter.getItemCount(); i++) {
            assertTrue(page.recommendAdapter.books.get(i).getId() != 102);
        }
        screenshot(page.getWindow().getDecorView(), "detail");

        // Tapping the first related book starts the detail page for that book's id and counts one
        // book opening in OPENBOOKTIMES.
        click(page.recommendList.getChildAt(0));
        assertEquals("" + page.recommendAdapter.books.get(0).getId(), started(page, "bookId"));
        assertEquals(1, prefs().getInt("OPENBOOKTIMES", 0));
        // The book is added to the funnel list once, however often it is opened.
        open("102");
        assertEquals("102", prefs().getString("FUNNELEVENTSBOOKID", ""));
    }

    @Test
    public void aMissingBookIdShowsItsToast() {
        BookDetailPageActivity page = open(null);
        assertEquals("获取小说资源出错，请稍后重试...", ShadowToast.getTextOfLatestToast());
        // No chapter is offered before a chapter list has come.
        assertEquals(View.GONE, page.firstChapterView.getVisibility());
    }

    @Test
    public void startReadingOpensTheSavedChapterOrTheFirst() {
        user("");
        // Without the chapter list, reading is refused.
        server.unavailable.add("/noveldata.ashx");
        // This page is thrown away; the one opened below is built after the failing path is
        // cleared, so its chapter list does load.
        click(open("102"), R.id.bd_startreading);
        assertEquals("获取章节失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        server.unavailable.clear();

        BookDetailPageActivity page = open("102");

        click(page, R.id.bd_startreading);
        // Chapter ids are the book id with a three-digit number appended, so 102001 is chapter one
        // of book 102; a stored READCHAPTERIDHISTORY_102 value takes precedence over it.
        assertEquals("102001", started(page, "chapterId"));
        click(page, R.id.tv_chapter_two);
        assertEquals("102002", started(page, "chapterId"));
        prefs().edit().putString("READCHAPTERIDHISTORY_102", "102005").commit();
        click(page, R.id.bd_startreading);
        assertEquals("102005", started(page, "chapterId"));
        click(page, R.id.bd_page_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theCatalogueOpensFreeChaptersAndSellsTheOthers() {
        user("");
        BookDetailPageActivity page = open("102");
        click(page, R.id.bd_page_purchase);
        ChapterListDialog catalogue = page.catalogDialog;
        assertTrue(catalogue.isShowing());
        assertEquals(page.chapters.size(), catalogue.chapterList.getChildCount());

        // The first row opens straight in the reader, while row 7 leads to the purchase dialog
        // only after settle(), since the goods list is fetched first.
        click(catalogue.chapterList.getChildAt(0));
        assertEquals("102001", started(page, "chapterId"));

        click(catalogue.chapterList.getChildAt(7));
        AppTestRunner.settle();
        TrialPurchaseDialog purchase = page.payDialog;
        assertNotNull(purchase);
        assertTrue(purchase.isShowing());
        purchase.dismiss();

        server.unavailable.add("/goods/list");
        // With the goods request failing, the same tap ends in the network toast instead of a
        // dialog.
        click(catalogue.chapterList.getChildAt(7));
        AppTestRunner.settle();
        assertEquals("请检查网络，并重试！", ShadowToast.getTextOfLatestToast());
        server.unavailable.clear();

        // Without user info the chapter is sold all the same; an empty goods list is a failure.
        prefs().edit().remove("THEUSERINFO").commit();
        click(catalogue.chapterList.getChildAt(7));
        AppTestRunner.settle();
        assertTrue(page.payDialog.isShowing());
        page.payDialog.dismiss();
        server.soldOut = true;
        click(catalogue.chapterList.getChildAt(7));
        AppTestRunner.settle();
        assertEquals("服务器加载失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
    }

    /** Sets the zone so that it is now the given hour there, by the clock that the app reads. */
    private void hourOfDay(int hour) {
        Time now = new Time("UTC");
        now.set(System.currentTimeMillis());
        // The offset is the hours to add to UTC to reach the wanted hour, kept within -12..11: for
        // hour 12 at 03:00 UTC, floorMod(12 - 3 + 12, 24) - 12 = 9; for hour 3 at 20:00 UTC,
        // floorMod(-5, 24) - 12 = 7.
        int offset = Math.floorMod(hour - now.hour + 12, 24) - 12;
        // The Etc zones count the sign the other way round, so Etc/GMT-9 is nine hours ahead of
        // UTC and 03:00 UTC reads 12:00 there.
        TimeZone.setDefault(TimeZone.getTimeZone(offset >= 0 ? "Etc/GMT-" + offset : "Etc/GMT+" + (-offset)));
    }

    private BookDetailPageActivity rating(int openCount, int hour) {
        // audit1.0 and the open count are written before the page opens, so the page reads them
        // when it starts.
        prefs().edit().putInt("audit1.0", 1).putInt("OPENBOOKTIMES", openCount).commit();
        hourOfDay(hour);
        // These static fields outlive a page, so they are cleared before each opening; null
        // afterwards means this opening showed no prompt.
        DeviceInfo.actionDialog = null;
        DeviceInfo.actionDialogSecond = null;
        return open("101");
    }

    @Test
    public void theRatingPromptComesAtItsCountsAndHours() {
        user("");
        // At open count 5 and noon only the second dialog shows, and its negative button starts
        // nothing.
        BookDetailPageActivity page = rating(5, 12);
        assertNull(DeviceInfo.actionDialog);
        assertTrue(DeviceInfo.actionDialogSecond.isShowing());
        click(DeviceInfo.actionDialogSecond, R.id.negative_button);
        assertNull(shadowOf(page).getNextStartedActivity());

        // Count 3 at 03:00 shows neither dialog, while count 15 at 03:00 below brings the first.
        rating(3, 3);
        assertNull(DeviceInfo.actionDialog);
        assertNull(DeviceInfo.actionDialogSecond);

        // Without user info the user is not taken for a VIP.
        prefs().edit().remove("THEUSERINFO").commit();
        rating(15, 3);
        assertTrue(DeviceInfo.actionDialog.isShowing());

        // Once the user has rated, no count brings the prompt again.
        page = rating(2, 3);
        assertTrue(DeviceInfo.actionDialog.isShowing());
        assertNull(DeviceInfo.actionDialogSecond);
        // The positive button opens the store page for the app's package, after which count 50 at
        // 03:00 shows nothing.
        click(DeviceInfo.actionDialog, R.id.positive_button);
        assertEquals("market://details?id=com.pelrimex.zhijwxs", shadowOf(page).getNextStartedActivity().getDataString());
        rating(50, 3);
        assertNull(DeviceInfo.actionDialog);
        assertNull(DeviceInfo.actionDialogSecond);
    }

    @Test
    public void aVipIsPromptedOutsideTheHoursToo() {
        device().vip = true;
        // fetchUser on a throwaway page loads the VIP user info before rating() opens book 101 at
        // count 100 and 03:00.
        fetchUser(open("101"));
        rating(100, 3);
        assertNull(DeviceInfo.actionDialog);
        assertTrue(DeviceInfo.actionDialogSecond.isShowing());
    }
}
