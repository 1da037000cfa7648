/*
 * Drives the book search page through Robolectric against the test server. open() builds the page.
 * search() types a keyword and presses search, then lets background work and the main looper catch
 * up before the test reads the page's views, adapter and stored history. The tests cover the home
 * screen's entry to the page, hot words, paging on scroll, an empty result with back navigation,
 * the saved history, and a failed request. Both helpers read the page field that open() sets, so
 * every test opens the page first.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest extends AppTest {
    private BookSearchPageActivity page;

    /**
     * After setup, the main looper is run 100 ms forward so that work the page posts with a short
     * delay has already happened before any assertion.
     */
    private BookSearchPageActivity open() {
        page = Robolectric.buildActivity(BookSearchPageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return page;
    }

    /**
     * search() sets the box text itself, replacing what was there. It settles background work and
     * then idles the looper again, so the results, the empty note or the toast are showing when it
     * returns.
     */
    private void search(String keyword) {
        page.searchEdit.setText(keyword);
        click(page, R.id.search_button);
        AppTestRunner.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * This cast assumes every history row is a TextView.
     */
    private String history(int index) {
        return ((TextView) page.historyLayout.getChildAt(index)).getText().toString();
    }

    @Test
    public void theHomeSearchViewOpensTheSearchPage() {
        // commit() writes synchronously, so the count is stored before MainActivity is built.
        prefs().edit().putInt("OPENAPPTIMES", 5).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.homeFragment.searchView);
        // getNextStartedActivity takes the oldest intent not yet read, so this check expects the
        // search page to be the first activity started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BookSearchPageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aHotWordFillsTheBoxAndSearchesAndTheResultsPageAsYouScroll() throws Exception {
        open();
        TextView hot = (TextView) page.hotLayout.getChildAt(0);
        assertEquals("都市", hot.getText().toString());
        // The first word and the count pin down the hot words the test server returns.
        assertEquals(7, page.hotLayout.getChildCount());
        click(hot);
        AppTestRunner.settle();
        assertEquals("都市", page.searchEdit.getText().toString());
        assertEquals(View.VISIBLE, page.resultList.getVisibility());
        assertEquals(6, page.searchAdapter.items.size());
        for (com.pelrimex.zhijwxs.bean.BookListBean.DataBean book : page.searchAdapter.items) {
            // A book matches through either its category or its label, so each result must carry
            // the keyword in one of the two.
            assertTrue(book.getCategory().equals("都市") || book.getLabel().equals("都市"));
        }
        assertEquals("都市", page.searchAdapter.keyword);
        screenshot(page.getWindow().getDecorView(), "search_results");

        // Twenty books are 男频, two pages: the second comes on scrolling.
        page.searchEdit.setText("");
        // Ten books come per page, so the first request fills 10 of the 20 books.
        search("男频");
        int firstPage = page.searchAdapter.items.size();
        assertEquals(10, firstPage);
        // The RecyclerView stub clamps a scroll to its content, so 100000 lands on the bottom, and
        // that is what brings in page 2.
        page.resultList.scrollBy(0, 100000);
        AppTestRunner.settle();
        assertEquals(20, page.searchAdapter.items.size());
        // The last request in the server log must be the request for page 2.
        assertTrue(server.log.get(server.log.size() - 1).contains("page=2"));
        // A new search replaces the 20 paged items instead of adding to them, which leaves the 6
        // 都市 results.
        search("都市");
        assertEquals(6, page.searchAdapter.items.size());

        click(page.resultList.getChildAt(0));
        Intent detail = shadowOf(page).getNextStartedActivity();
        // Joining with an empty string turns the book id into text, so it can be compared with the
        // string extra.
        assertEquals("" + page.searchAdapter.items.get(0).getId(), detail.getStringExtra("bookId"));
    }

    @Test
    public void anEmptyResultShowsTheNoteAndBackStepsOutToTheHistory() {
        open();
        // A keyword with no matches hides the list and shows the empty note.
        search("不存在的书名");
        assertEquals(View.VISIBLE, page.emptyText.getVisibility());
        assertEquals(View.GONE, page.resultList.getVisibility());
        // The event argument is null, so this only works while onKeyDown reads nothing but the key
        // code. The first back press only leaves the result state; the second one finishes the
        // page.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals(View.GONE, page.emptyText.getVisibility());
        assertEquals("", page.searchEdit.getText().toString());
        assertEquals("不存在的书名", history(0));
        page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void historyIsNewestFirstWithoutDuplicatesAndClears() {
        open();
        search("城市");
        page.searchEdit.setText("");
        search("剑");
        page.searchEdit.setText("");
        search("城市");
        page.searchEdit.setText("");
        // History is stored as one string, joined with '|'. Searching 城市 a second time keeps a
        // single copy, and that copy is at the front.
        assertEquals("城市|剑", prefs().getString("SEARCHHISTORY", ""));
        assertEquals("剑", history(0));
        assertEquals("城市", history(1));
        // An empty keyword searches but is not remembered.
        search("");
        assertEquals("城市|剑", prefs().getString("SEARCHHISTORY", ""));

        // Row 1 holds 城市. Tapping it runs a search for that word, so the adapter's keyword changes
        // to 城市.
        click(page.historyLayout.getChildAt(1));
        AppTestRunner.settle();
        assertEquals("城市", page.searchAdapter.keyword);

        page.searchEdit.setText("");
        // Clearing the history removes every row from the history layout.
        click(page, R.id.clear_history);
        assertEquals(0, page.historyLayout.getChildCount());
    }

    @Test
    public void aFailedSearchShowsTheNetworkToast() {
        open();
        // With the search endpoint marked unavailable, the request fails and the page shows its
        // network toast.
        server.unavailable.add("/noveldata.ashx");
        search("城市");
        assertEquals("网络请求失败，请稍后重试...", ShadowToast.getTextOfLatestToast());
    }
}
