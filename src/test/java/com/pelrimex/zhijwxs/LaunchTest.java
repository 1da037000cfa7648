/*
 * Robolectric tests of start-up: the privacy consent on SplashActivity, the main screen's tabs and
 * back key, the first-launch menu, device registration, user info, the recommendation hand-off and
 * EventTracker's funnel events. launch() and main() build an activity and let its requests settle;
 * main() stores an open count first, since the menu shows at count 1 and the other tests use 5 or
 * 6. The test server's flags are set before an activity starts to shape the replies, and device()
 * shows what the server was told.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.book.callback.RegisterCallback;
import app.dialog.MenuDialog;
import app.payment.EventTracker;
import app.payment.UserManager;

public class LaunchTest extends AppTest {
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppTestRunner.settle();
        return splash;
    }

    private MainActivity main(int openTimes) {
        prefs().edit().putInt("OPENAPPTIMES", openTimes).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestRunner.settle();
        return main;
    }

    @Test
    public void agreeingStoresConsentStartsAnalyticsAndOpensTheMainScreenOnce() {
        server.auditState = 1;
        SplashActivity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.getWindow().findViewById(R.id.privacy_protocol_dialog_sure).performClick();
        // The condition calls getNextStartedActivity, which takes the intent off the queue, so the
        // null check below shows that no second start followed.
        AppTestRunner.await(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());

        assertTrue(prefs().getBoolean("PRIVATE_STARTCOUNTS", false));
        assertTrue(UMConfigure.initialized);
        // audit1.0 takes the server's auditState of 1, and the location flag is stored false.
        assertEquals(1, prefs().getInt("audit1.0", -1));
        assertFalse(prefs().getBoolean("SP_KEY_USER_LOCATION", true));
        assertEquals(1, prefs().getInt("OPENAPPTIMES", 0));
        assertTrue(splash.isFinishing());
        // Six seconds on, the looper's delayed tasks have run, yet neither the open count nor the
        // started activities change, so the main screen was opened once.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs().getInt("OPENAPPTIMES", 0));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void consentBranches() {
        // The dialog can't be closed by back or outside taps, and its links open their pages.
        SplashActivity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(consent).isCancelable());
        TextView text = consent.getWindow().findViewById(R.id.privacy_protocol_dialog_detail);
        assertTrue(text.getText().toString().contains(splash.getString(R.string.app_name)));
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The first link span opens UserAgreementActivity with AgreementInfo holding a title and a
        // URL.
        links[0].onClick(text);
        String[] page = shadowOf(splash).getNextStartedActivity().getStringArrayExtra("AgreementInfo");
        assertEquals("隐私政策", page[0]);
        assertTrue(page[1].contains("privacy_"));

        // Disagreeing closes the app and stores nothing.
        consent.getWindow().findViewById(R.id.privacy_protocol_dialog_exit).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(prefs().getAll().isEmpty());

        // Once agreed, a later launch goes straight on.
        prefs().edit().putBoolean("PRIVATE_STARTCOUNTS", true).putInt("OPENAPPTIMES", 3).commit();
        SplashActivity later = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        // The open count goes from 3 to 4 with this launch past consent.
        assertEquals(4, prefs().getInt("OPENAPPTIMES", 0));
    }

    @Test
    public void tabsSwitchTheirFragmentsAndBackExitsOnlyWhenPressedTwiceInTime() {
        MainActivity main = main(5);
        click(main, R.id.rb_bookshelf);
        Fragment home = (Fragment) main.fragments.get(0);
        Fragment shelf = (Fragment) main.fragments.get(1);
        assertTrue(shelf.isAdded() && !shelf.isHidden() && home.isHidden());
        click(main, R.id.rb_home);
        assertTrue(!home.isHidden() && shelf.isHidden());

        click(main.homeFragment.filterButton);
        // With the filter panel open, back returns false and only closes the panel.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(View.GONE, main.homeFragment.filterPanel.getVisibility());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2100 ms lets the first press's window run out, so the next press only starts a new
        // window and the press right after it finishes the activity.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2100));
        shadowOf(Looper.getMainLooper()).idle();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theFirstLaunchMenuSelectsATabReloadsAndLetsTheRecommendationGoAhead() {
        MainActivity main = main(1);
        MenuDialog menu = main.menuDialog;
        assertTrue(menu.isShowing());
        // The menu's pay option closes the menu, selects strip tab 1 and reloads with gender=2;
        // FUNNELEVENT is a comma-bounded list, so ",21701," matches that whole event.
        click(menu, R.id.menu_option_pay);
        AppTestRunner.settle();

        assertFalse(menu.isShowing());
        assertEquals(1, main.homeFragment.categoryAdapter.selectedIndex);
        assertTrue(server.log.get(server.log.size() - 1).contains("gender=2"));
        assertTrue(prefs().getString("FUNNELEVENT", "").contains(",21701,"));
        Intent recommend = shadowOf(main).getNextStartedActivity();
        assertEquals(BookRecommendActivity.class.getName(), recommend.getComponent().getClassName());
        // The recommendation page gets sexId 1 and the bookId the main screen holds.
        assertEquals(1, recommend.getIntExtra("sexId", 0));
        assertEquals(main.bookId, recommend.getStringExtra("bookId"));
    }

    @Test
    public void registrationStoresItsResultReplaysHeldEventsAndReportsTheTime() {
        // testFlag 1 makes the server's registration reply give USERABTEST 1.
        server.testFlag = 1;
        MainActivity main = main(5);

        assertTrue(prefs().getBoolean("REGISTERRESULT", false));
        assertEquals(1, prefs().getInt("USERABTEST", 0));
        assertNotNull(main.bookId);
        // FUNNELOMITEVENT, the events held back before registration, is emptied once they are
        // replayed, and "21636" reaches the server.
        assertEquals("", prefs().getString("FUNNELOMITEVENT", "x"));
        assertTrue(device().events.contains("21636"));
        assertTrue(device().registerTime > 0);
        assertEquals(device().registerTime, device().reportedRegisterTime);
        // USERABTEST 1 sends the non-VIP user to the paid page.
        assertEquals(BookPaidActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The app list went out once and is not posted again.
        assertTrue(prefs().getBoolean("ReportAppListState", false));
        assertTrue(device().appList.contains("com.pelrimex.zhijwxs"));
        // Counts the posts before a second launch at count 6, which must add none.
        long posts = server.log.stream().filter(l -> l.startsWith("/common/reportAppList")).count();
        main(6);
        assertEquals(posts, server.log.stream().filter(l -> l.startsWith("/common/reportAppList")).count());
    }

    @Test
    public void registrationReplyCodesAndFailure() {
        // get() without setup() leaves the lifecycle unrun, so only the callback's own handling is
        // tested.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        RegisterCallback callback = new RegisterCallback(main);
        // A code "0" reply and an unparsable body both leave REGISTERRESULT unset; onFailure shows
        // the network toast.
        callback.onSuccess("{\"code\":\"0\",\"result\":\"\"}");
        callback.onSuccess("not json");
        assertFalse(prefs().getBoolean("REGISTERRESULT", false));
        callback.onFailure();
        assertEquals("网络请求失败，请稍后重试...", ShadowToast.getTextOfLatestToast());
        // A code 1 reply whose result can't be read still marks the device registered.
        callback.onSuccess("{\"code\":\"1\",\"result\":\"{}\"}");
        assertTrue(prefs().getBoolean("REGISTERRESULT", false));
    }

    @Test
    public void userInfoIsStoredAndADeactivatedAccountIsCleared() {
        MainActivity first = main(5);
        assertEquals(0, UserManager.getInstance().getUserInfo(app()).getIsVip());
        // The first start is drained; with the account flagged deactivated, the next launch stores
        // "" as the user info and starts nothing.
        shadowOf(first).getNextStartedActivity();
        device().deactivated = true;
        MainActivity again = main(6);
        assertTrue(UserManager.getInstance().deactivated);
        assertEquals("", prefs().getString("THEUSERINFO", null));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void whenTheRecommendationReturns106TheRecommendedBookOpensAtItsFirstChapter() {
        MainActivity main = main(5);
        // The first start, the recommendation page, is drained before its result arrives.
        shadowOf(main).getNextStartedActivity();
        // Result code 106 from BookRecommendActivity opens the reader at the book's first chapter,
        // whose id is the book id followed by "001".
        shadowOf(main).receiveResult(new Intent(main, BookRecommendActivity.class), 106, null);
        AppTestRunner.settle();
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(BookChapterReadActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(main.bookId, reader.getStringExtra("bookId"));
        assertEquals(main.bookId + "001", reader.getStringExtra("chapterId"));
    }

    @Test
    public void recommendationWaitsForUserInfoTheMenuAndRegistration() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = controller.get();
        // Fields are set by hand on an activity with no lifecycle run, so tryShowRecommend sees
        // one condition change at a time.
        main.userStateManager = UserManager.getInstance();
        user("");
        main.loadReady = true;
        main.popupAllowed = false;
        // With the popup not allowed, no message 102 is queued; allowing it queues one, which is
        // removed so the VIP check starts from an empty queue.
        MainActivity.tryShowRecommend(main);
        assertFalse(main.uiHandler.hasMessages(102));
        main.popupAllowed = true;
        MainActivity.tryShowRecommend(main);
        assertTrue(main.uiHandler.hasMessages(102));
        main.uiHandler.removeMessages(102);
        device().vip = true;
        // Once the fetched user info marks the user VIP, nothing is queued.
        fetchUser(main);
        MainActivity.tryShowRecommend(main);
        assertFalse(main.uiHandler.hasMessages(102));
    }

    @Test
    public void funnelStepsGoOutOnceInOrderAndAreHeldBackBeforeRegistration() {
        EventTracker tracker = EventTracker.getInstance(app());
        // A step reported before the group's step 0 is dropped, leaving FUNNELEVENT at its ","
        // start; step 0 then step 1 record 21702 and 21703, and repeating step 1 adds nothing.
        tracker.reportEvent(1, EventTracker.groupRead);
        assertEquals(",", prefs().getString("FUNNELEVENT", ","));
        tracker.reportEvent(0, EventTracker.groupRead);
        tracker.reportEvent(1, EventTracker.groupRead);
        tracker.reportEvent(1, EventTracker.groupRead);
        assertEquals(",21702,21703,", prefs().getString("FUNNELEVENT", ""));
        // Before REGISTERRESULT is true, the recorded events are also kept in FUNNELOMITEVENT,
        // joined by "|".
        assertEquals("21702|21703", prefs().getString("FUNNELOMITEVENT", ""));

        prefs().edit().putBoolean("REGISTERRESULT", true).commit();
        // After registration a step reaches the server at once, as does a device operation, seen
        // there as "op7:7".
        tracker.reportEvent(0, EventTracker.groupPay);
        AppTestRunner.settle();
        assertTrue(device().events.contains("21700"));
        tracker.reportDeviceOp(1, 7);
        AppTestRunner.settle();
        assertTrue(device().events.contains("op7:7"));
    }
}
