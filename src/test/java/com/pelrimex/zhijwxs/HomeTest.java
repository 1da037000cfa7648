/*
 * Robolectric tests of the home fragment inside MainActivity: the category strip, the paged book
 * list with its footer, and the filter panel. home() starts the main screen and keeps the activity
 * and fragment in fields for the tests. lastListRequest() finds the newest list request in the
 * test server's log, so its parameters can be checked after each tap, scroll or confirm. Taps and
 * scrolls are always followed by AppTestRunner.settle() before the server's log or the adapters
 * are read.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import adapter.BookRankAdapter;
import com.pelrimex.zhijwxs.fragment.HomeFragment;
import util.ScreenUtils;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends AppTest {
    private MainActivity main;
    private HomeFragment home;

    private HomeFragment home() {
        // An open count of 5 is stored before the activity starts; LaunchTest shows the
        // first-launch menu dialog at count 1.
        prefs().edit().putInt("OPENAPPTIMES", 5).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestRunner.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        home = main.homeFragment;
        return home;
    }

    private String lastListRequest() {
        // Searches newest first for an entry beginning "/noveldata.ashx {type=5"; returning ""
        // instead of null makes the contains() checks fail plainly when no such request was made.
        for (int i = server.log.size() - 1; i >= 0; i--) {
            if (server.log.get(i).startsWith("/noveldata.ashx {type=5")) {
                return server.log.get(i);
            }
        }
        return "";
    }

    private View row(RecyclerView list, int position) {
        return list.getChildAt(position);
    }

    @Test
    public void theCategoryStripSelectsATabAndReloadsWithItsFilter() throws Exception {
        home();
        Rect offsets = new Rect();
        // SpacingDecoration is an inner class, so a fresh HomeFragment serves as its enclosing
        // instance; built with dp(14) and dp(62), it gives the tenth row of the strip dp(62) on
        // its right.
        new HomeFragment().new SpacingDecoration(ScreenUtils.dp(14), ScreenUtils.dp(62))
                .getItemOffsets(offsets, row(home.categoryRecycler, 9), home.categoryRecycler, null);
        assertEquals(ScreenUtils.dp(62), offsets.right);

        String[] expected = {"{type=5, page=1}", "gender=2", "gender=1", "category=都市"};
        // Tabs go from 3 down to 0 so every tap moves the selection and makes a request;
        // expected[tab] is the parameter that tab's request must carry, and the loop ends on tab
        // 0, which the next step taps again.
        for (int tab = 3; tab >= 0; tab--) {
            click(row(home.categoryRecycler, tab));
            AppTestRunner.settle();
            assertEquals(tab, home.categoryAdapter.selectedIndex);
            assertTrue(lastListRequest(), lastListRequest().contains(expected[tab]));
        }
        screenshot(main.getWindow().getDecorView(), "home");
        // Tapping the tab already loaded does not load again.
        int requests = server.log.size();
        click(row(home.categoryRecycler, 0));
        AppTestRunner.settle();
        assertEquals(requests, server.log.size());
    }

    @Test
    public void theListPagesAtItsEndShowsTheEndAndOpensABook() {
        home();
        BookRankAdapter adapter = home.bookAdapter;
        assertEquals(10, adapter.items.size());
        TextView firstName = row(home.bookListRecycler, 0).findViewById(R.id.book_title);
        assertEquals(adapter.items.get(0).getName(), firstName.getText().toString());
        assertEquals("1", ((TextView) row(home.bookListRecycler, 0).findViewById(R.id.book_rank)).getText().toString());

        // A scroll far past the end reaches the last row and asks for the next page: 10 rows
        // become 20 and the request carries page=2.
        home.bookListRecycler.scrollBy(0, 100000);
        AppTestRunner.settle();
        assertEquals(20, adapter.items.size());
        assertTrue(lastListRequest().contains("page=2"));
        home.bookListRecycler.scrollBy(0, 100000);
        AppTestRunner.settle();
        home.bookListRecycler.scrollBy(0, 100000);
        AppTestRunner.settle();
        // Two more scrolls run to the end of the data; loadState 3 goes with the visible no-data
        // footer in the last row.
        assertEquals(3, adapter.loadState);
        View footer = row(home.bookListRecycler, adapter.getItemCount() - 1);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.no_data_footer_layout).getVisibility());

        server.unavailable.add("/noveldata.ashx");
        // Scrolling back a little and down again makes the list reach its end once more, now with
        // the request failing; the toast shows and the rows stay at 29.
        home.bookListRecycler.scrollBy(0, -10);
        home.bookListRecycler.scrollBy(0, 100000);
        AppTestRunner.settle();
        assertEquals("网络请求失败，请稍后重试...", ShadowToast.getTextOfLatestToast());
        assertEquals(29, adapter.items.size());
        server.unavailable.clear();

        click(row(home.bookListRecycler, 2));
        Intent detail = shadowOf(main).getNextStartedActivity();
        // Other activities may be started before the detail page, so the queue is drained until
        // its intent comes up.
        while (!detail.getComponent().getClassName().equals(BookDetailPageActivity.class.getName())) {
            detail = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("" + adapter.items.get(2).getId(), detail.getStringExtra("bookId"));
        assertEquals("小说推荐", detail.getStringExtra("category"));
        assertEquals(1, prefs().getInt("OPENBOOKTIMES", 0));
    }

    @Test
    public void theFilterPanelSetsCategoryAndProgressThenCloses() throws Exception {
        home();
        // Selecting strip tab 4 before opening the panel makes the panel's grid select the same
        // index.
        click(row(home.categoryRecycler, 4));
        click(home.filterButton);
        assertEquals(View.VISIBLE, home.filterPanel.getVisibility());
        assertEquals(4, home.tagAdapter.selectedIndex);
        // Four to a row: the fifth tab starts the second row.
        assertEquals(home.gridRecycler.getChildAt(0).getLeft(), home.gridRecycler.getChildAt(4).getLeft());
        assertTrue(home.gridRecycler.getChildAt(4).getTop() > home.gridRecycler.getChildAt(0).getTop());

        click(home.gridRecycler.getChildAt(5));
        click(home.progressFinishedTab);
        // The selected progress tab's text is 17 sp and the other stays 15 sp, found by dividing
        // the pixel size by scaledDensity.
        assertEquals(17f, home.progressFinishedTab.getTextSize() / home.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(15f, home.progressAllTab.getTextSize() / home.getResources().getDisplayMetrics().scaledDensity, 0.01);
        screenshot(main.getWindow().getDecorView(), "home_filter");
        // A tab's list still on its way when the filter is confirmed is not added to the new one.
        AppTestRunner.settle();
        // The clock steps and the unsettled tap on tab 3 leave that tab's list request in flight
        // when confirm is pressed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row(home.categoryRecycler, 3).performClick();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        home.confirmButton.performClick();
        AppTestRunner.settle();

        assertEquals(View.GONE, home.filterPanel.getVisibility());
        // Confirming hides the panel, resets the grid selection to 0 and moves the strip to index
        // 5, the grid row chosen; the new request carries that category, progress=2 and page=1.
        assertEquals(0, home.tagAdapter.selectedIndex);
        assertEquals(5, home.categoryAdapter.selectedIndex);
        String request = lastListRequest();
        assertTrue(request, request.contains("category=仙侠") && request.contains("progress=2") && request.contains("page=1"));
        // Only the two books of the new list remain, each with progress 1, so tab 3's late reply
        // added no rows.
        assertEquals(2, home.bookAdapter.items.size());
        for (Object book : home.bookAdapter.items) {
            assertEquals(1, ((com.pelrimex.zhijwxs.bean.BookListBean.DataBean) book).getProgress());
        }
    }
}
