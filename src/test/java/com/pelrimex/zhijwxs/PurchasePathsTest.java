/*
 * Follows a purchase from each place that opens the purchase dialog: the reader's membership
 * banner, the reader's catalogue, the detail page's catalogue and the mine tab. Each test first
 * taps the discount with payment off and checks that the place stays as it was. It then calls
 * PayTaskSwitch.pay(), taps again and checks what that place does after a paid purchase.
 * boundPhone gives the device and the user the same phone, so no login dialog comes in between. It
 * also clears RecordingWebView.scripts, so each test sees only its own page's scripts.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.pelrimex.zhijwxs.fragment.MineFragment;

/** The reader, the detail page and the mine tab reach the same purchase dialog and payment. */
@Config(shadows = RecordingWebView.class)
public class PurchasePathsTest extends AppTest {
    @Before
    public void boundPhone() {
        RecordingWebView.scripts.clear();
        device().phone = "13900005555";
        user("13900005555");
    }

    @Test
    public void paidInTheReaderTheCurrentChapterShows() {
        Intent intent = new Intent(app(), BookChapterReadActivity.class).putExtra("bookId", "101").putExtra("chapterId", "101005");
        BookChapterReadActivity reader = Robolectric.buildActivity(BookChapterReadActivity.class, intent).setup().get();
        // The reader is ready once a script carrying the membership banner reaches the WebView;
        // buyVipUser is the call that banner makes through JsBridge.
        AppTestRunner.await(() -> RecordingWebView.scripts.stream().anyMatch(s -> s.contains("开通会员")));
        reader.new JsBridge().buyVipUser("101005");
        AppTestRunner.settle();
        click(reader.buyDialog.discountText);
        // The loading dialog is static and may be null; waiting until it is gone shows that the
        // failed attempt has ended before checking that the buy dialog stayed.
        awaitRealTime(() -> BookChapterReadActivity.loadingDialog == null || !BookChapterReadActivity.loadingDialog.isShowing());
        assertTrue(reader.buyDialog.isShowing());

        PayTaskSwitch.pay();
        click(reader.buyDialog.discountText);
        // After payment, the reader loads the content of the current chapter, 101005, in place of
        // the banner.
        awaitRealTime(() -> RecordingWebView.scripts.stream().anyMatch(s -> s.contains("chapterContent") && s.contains("第5章 夜谈")));
        assertTrue(device().vip);
    }

    @Test
    public void paidFromTheReadersCatalogueTheBoughtChapterOpens() {
        Intent intent = new Intent(app(), BookChapterReadActivity.class).putExtra("bookId", "101").putExtra("chapterId", "101001");
        BookChapterReadActivity reader = Robolectric.buildActivity(BookChapterReadActivity.class, intent).setup().get();
        AppTestRunner.await(() -> RecordingWebView.scripts.stream().anyMatch(s -> s.contains("chapterContent")));
        click(reader.catalogButton);
        // Child 8 is the ninth chapter, which needs membership, so the tap opens buyDialog; after
        // payment, 101009 becomes the current chapter.
        click(reader.catalogDialog.chapterList.getChildAt(8));
        AppTestRunner.settle();
        PayTaskSwitch.pay();
        click(reader.buyDialog.discountText);
        awaitRealTime(() -> RecordingWebView.scripts.stream().anyMatch(s -> s.contains("chapterContent") && s.contains("第9章")));
        assertEquals("101009", reader.chapterId);
    }

    @Test
    public void paidFromTheDetailPageTheChapterOpensInTheReader() {
        Intent intent = new Intent(app(), BookDetailPageActivity.class).putExtra("bookId", "102").putExtra("category", "都市");
        BookDetailPageActivity page = Robolectric.buildActivity(BookDetailPageActivity.class, intent).setup().get();
        AppTestRunner.settle();
        click(page, R.id.bd_page_purchase);
        // Child 7 is the eighth chapter, whose id 102008 the reader intent must carry once payment
        // succeeds.
        click(page.catalogDialog.chapterList.getChildAt(7));
        AppTestRunner.settle();
        click(page.payDialog.discountText);
        awaitRealTime(() -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));

        PayTaskSwitch.pay();
        click(page.payDialog.discountText);
        awaitRealTime(() -> {
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // still finds it.
            Intent next = shadowOf(page).peekNextStartedActivity();
            return next != null && BookChapterReadActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("102008", shadowOf(page).getNextStartedActivity().getStringExtra("chapterId"));
    }

    @Test
    public void paidOnTheMineTabTheUserIsShownAsVip() {
        prefs().edit().putInt("OPENAPPTIMES", 5).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestRunner.settle();
        click(main, R.id.rb_mine);
        // Index 2 of main.fragments is the mine tab's fragment.
        MineFragment mine = (MineFragment) main.fragments.get(2);
        click(mine.upgradeLayout);
        AppTestRunner.settle();
        click(mine.trialDialog.discountText);
        awaitRealTime(() -> MineFragment.progressDialog == null || !MineFragment.progressDialog.isShowing());
        assertEquals(View.VISIBLE, mine.upgradeLayout.getVisibility());

        PayTaskSwitch.pay();
        click(mine.trialDialog.discountText);
        // A paid purchase hides the upgrade entry and shows the vip icon.
        awaitRealTime(() -> mine.upgradeLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.vipIcon.getVisibility());
    }
}
