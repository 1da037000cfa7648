/*
 * Opens the chapter reader on test books and reads back what the reader hands its WebView.
 * RecordingWebView collects every script, and script() waits for a match and returns the latest
 * one. Tests cover the stored font and line height, the reading history saved to preferences, the
 * next chapter across volumes and the end of the book, and findChapterInfo. They also cover the
 * paywall and the free-chapter allowance, the default book, toolbar show and hide by touch, the
 * settings dialog and the catalogue. read() keeps the built activity in the reader field, which
 * the helpers and assertions use afterwards.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

import app.dialog.ChapterListDialog;
import app.dialog.ReadSettingsDialog;

@Config(shadows = RecordingWebView.class)
public class ReaderTest extends AppTest {
    private BookChapterReadActivity reader;

    @Before
    public void clearScripts() {
        RecordingWebView.scripts.clear();
    }

    private BookChapterReadActivity read(String bookId, String chapterId) {
        Intent intent = new Intent(app(), BookChapterReadActivity.class).putExtra("bookId", bookId);
        // Without a chapterId the extra is left out entirely, which the default-book test depends
        // on.
        if (chapterId != null) {
            intent.putExtra("chapterId", chapterId);
        }
        reader = Robolectric.buildActivity(BookChapterReadActivity.class, intent).setup().get();
        return reader;
    }

    /** Waits for the page to be handed a script that passes the check, and returns it. */
    private String script(Predicate<String> check) {
        AppTestRunner.await(() -> RecordingWebView.scripts.stream().anyMatch(check));
        // Reducing to b keeps the last matching script, so a later re-render wins over an earlier
        // one; get() never meets an empty result, because await has already seen a match.
        return RecordingWebView.scripts.stream().filter(check).reduce((a, b) -> b).get();
    }

    private String chapter(String title) {
        return script(s -> s.contains("chapterContent") && s.contains(title));
    }

    private int background(View view) {
        // The cast assumes the background is a ColorDrawable and throws otherwise.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void theReaderShowsTheChapterInTheStoredLookAndKeepsItAsHistory() {
        // The stored size 25 and line height 200 appear in the loaded page's CSS as 25px and 200%.
        app().getSharedPreferences("fiction_config", 0).edit().putInt("FICTION_FONTSEIZE", 25).putInt("FICTION_LINEHEIGHT", 200).commit();
        read("101", "101001");
        String page = shadowOf(reader.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("line-height:200%;font-size:25px;"));
        String chapter = chapter("第1章 初见");
        assertTrue(chapter.contains("<p>林川"));
        // The title, then one paragraph a line.
        assertEquals(5, chapter.split("<p").length - 1);
        assertEquals(reader.getColor(R.color.color_whiteYC), background(reader.toolbarLayout));
        // The history joins fields with Σ: the book id, its name, then the cover URL on the test
        // server.
        assertTrue(prefs().getString("READBOOKINFOHISTORY", "").startsWith("101Σ逆流而上Σ" + server.address() + "/cover/101.png"));
        assertEquals("101001", prefs().getString("READCHAPTERIDHISTORY_101", ""));

        click(reader.backButton);
        assertTrue(reader.isFinishing());
    }

    @Test
    public void readingOnLoadsTheNextChapterAcrossVolumesAndEndsTheBook() {
        read("101", "101004");
        chapter("第4章 转机");
        // Making the device vip and fetching the user again lets the reader load chapter 5, which
        // is not free.
        device().vip = true;
        fetchUser(reader);
        reader.new JsBridge().loadNextChapterContent("101004");
        chapter("第5章 夜谈");
        assertEquals("101005", reader.chapterId);
        // The next request asks for the chapter after 101012, the twelfth and last, so the reader
        // reports the end of the book.
        reader.new JsBridge().initLoadingState();
        reader.new JsBridge().loadNextChapterContent("101012");
        script(s -> s.contains("本书完"));
    }

    @Test
    public void findChapterInfoAcrossVolumesAtTheEndAndForAnUnknownId() {
        read("101", "101001");
        chapter("第1章");
        // The array holds id, a second field, title and index of the next (true) or the same
        // (false) chapter; after the last chapter all four are empty, and an unknown id gives
        // null.
        assertArrayEquals(new String[]{"101005", "0", "第5章 夜谈", "5"}, reader.findChapterInfo("101004", true));
        assertArrayEquals(new String[]{"101004", "0", "第4章 转机", "4"}, reader.findChapterInfo("101004", false));
        assertArrayEquals(new String[]{"", "", "", ""}, reader.findChapterInfo("101012", true));
        assertNull(reader.findChapterInfo("999", false));
    }

    @Test
    public void aChapterThatIsNotFreeIsForVipsAndSpendsAFreeChapter() {
        user("");
        read("101", "101005");
        script(s -> s.contains("开通会员，继续阅读"));
        assertFalse(RecordingWebView.scripts.stream().anyMatch(s -> s.contains("chapterContent")));

        // The banner's tap starts the purchase: goods, then the purchase dialog.
        reader.new JsBridge().buyVipUser("101005");
        AppTestRunner.settle();
        assertTrue(reader.buyDialog.isShowing());
        reader.buyDialog.dismiss();
        // soldOut makes the goods request fail, so the second attempt shows the server-error toast
        // instead of the dialog.
        server.soldOut = true;
        SystemClock.sleep(1000);
        reader.new JsBridge().buyVipUser("101005");
        AppTestRunner.settle();
        assertEquals("服务器加载失败，请稍后重试！", ShadowToast.getTextOfLatestToast());

        // With two free chapters left, opening the non-free chapter 6 spends one, so 2 becomes 1.
        prefs().edit().putInt("FREEVIPREADCHAPTERNUM", 2).commit();
        read("101", "101006");
        chapter("第6章 旧约");
        assertEquals(1, prefs().getInt("FREEVIPREADCHAPTERNUM", 0));
    }

    @Test
    public void withoutAChapterIdTheDefaultBookIsRead() {
        read("101", null);
        chapter("第1章 初见");
        // With no chapterId, the reader switches to the default book 4875 even though bookId 101
        // was passed.
        assertEquals("4875", reader.bookId);
        assertEquals("书海拾遗", reader.bookName);
    }

    @Test
    public void aTapShowsTheToolbarAndADragHidesIt() {
        read("101", "101001");
        chapter("第1章");
        long now = SystemClock.uptimeMillis();
        // The page is scrolled before the touches; a down at y 600 and an up at y 100 is a 500 px
        // drag, which hides the toolbar.
        reader.webView.scrollTo(0, 200);
        reader.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        reader.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(View.GONE, reader.toolbarLayout.getVisibility());
        // A 2 px move between down and up counts as a tap and shows the toolbar again.
        reader.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        reader.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 102, 302, 0));
        assertEquals(View.VISIBLE, reader.toolbarLayout.getVisibility());
    }

    @Test
    public void settingsSetTheFontAndTheNightLook() {
        read("101", "101001");
        chapter("第1章");
        click(reader.settingsButton);
        ReadSettingsDialog settings = reader.settingsDialog;
        // sizeOption2 starts marked as chosen; picking sizeOption1 stores 25 and 200 and sends the
        // new font size to the page.
        assertEquals(reader.getColor(R.color.reader_font_size_view_choose), settings.sizeOption2.getCurrentTextColor());
        click(settings.sizeOption1);
        assertEquals(25, app().getSharedPreferences("fiction_config", 0).getInt("FICTION_FONTSEIZE", 0));
        assertEquals(200, app().getSharedPreferences("fiction_config", 0).getInt("FICTION_LINEHEIGHT", 0));
        script(s -> s.contains("fontSize=\"25px\""));

        click(reader.settingsButton);
        settings = reader.settingsDialog;
        assertEquals(reader.getColor(R.color.reader_font_size_view_choose), settings.sizeOption1.getCurrentTextColor());
        // Night mode is stored under NOVELNIGHTMODE and recolours both the toolbar and the next
        // settings dialog.
        click(settings.nightModeToggle);
        assertTrue(prefs().getBoolean("NOVELNIGHTMODE", false));
        assertEquals(reader.getColor(R.color.color_mainYC), background(reader.toolbarLayout));
        click(reader.settingsButton);
        assertEquals(reader.getColor(R.color.reader_menu_list_night), reader.settingsDialog.titleLabel.getCurrentTextColor());
    }

    @Test
    public void theCatalogueListsReversesOpensAndSells() {
        user("");
        read("101", "101001");
        chapter("第1章");
        click(reader.catalogButton);
        ChapterListDialog catalogue = reader.catalogDialog;
        // There are twelve rows; once reversed, row i holds chapter 12 − i, so row 0 is chapter 12
        // and row 10 is chapter 2.
        assertEquals("共12章", catalogue.countText.getText().toString());
        assertEquals(12, catalogue.chapterList.getChildCount());
        click(catalogue.reverseButton);
        TextView first = catalogue.chapterList.getChildAt(0).findViewById(R.id.chapter_title);
        assertEquals("第12章 风起", first.getText().toString());

        click(catalogue.chapterList.getChildAt(10));
        chapter("第2章 风起");
        assertEquals("101002", reader.chapterId);

        click(reader.catalogButton);
        // This user has no phone, and a row for a chapter that needs membership opens buyDialog
        // rather than the chapter.
        click(reader.catalogDialog.chapterList.getChildAt(8));
        AppTestRunner.settle();
        assertTrue(reader.buyDialog.isShowing());
    }
}
