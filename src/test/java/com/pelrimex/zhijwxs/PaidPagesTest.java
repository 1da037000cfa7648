/*
 * Drives the paid-membership page and the recommendation page through Robolectric and checks what
 * they show, the login-then-pay path, back and close handling, and the result code 106 they set
 * when they finish. Each page is built with setup() and then AppTestRunner.settle(), so the goods,
 * comments and book list are read only after that point. The purchase outcome depends on
 * PayTaskSwitch.pay(). Before it is called, a purchase ends in the failure toast and the page
 * stays open. After it, the same tap finishes the page.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PhoneLoginDialog;
import com.pelrimex.zhijwxs.bean.BookListBean;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaidPagesTest extends AppTest {
    private BookPaidActivity paid() {
        BookPaidActivity page = Robolectric.buildActivity(BookPaidActivity.class).setup().get();
        AppTestRunner.settle();
        return page;
    }

    private BookRecommendActivity recommend() {
        // bookId goes in as a string and sexId as an int; the listing test expects book 103 first
        // and no books from two particular categories for sexId 1.
        Intent intent = new Intent(app(), BookRecommendActivity.class).putExtra("bookId", "103").putExtra("sexId", 1);
        BookRecommendActivity page = Robolectric.buildActivity(BookRecommendActivity.class, intent).setup().get();
        AppTestRunner.settle();
        return page;
    }

    @Test
    public void thePaidPageShowsGoodsCommentsAndPaysAfterLogin() throws Exception {
        // With an empty phone, pressing pay opens the login dialog before anything is bought.
        user("");
        BookPaidActivity page = paid();
        assertEquals(0.99, page.goods.getResult().get(0).getPrice(), 0.001);
        assertEquals(10, page.commentatorList.getChildCount());
        TextView comment = page.commentatorList.getChildAt(0).findViewById(R.id.comment);
        assertEquals(page.getString(R.string.commit1), comment.getText().toString());
        // The avatars' hosts can't be reached: the placeholder stays.
        ImageView avatar = page.commentatorList.getChildAt(0).findViewById(R.id.avatar);
        // The real-time sleep gives the avatar loads time to fail before settle runs, so the check
        // sees the drawable that remains rather than one still pending.
        Thread.sleep(300);
        AppTestRunner.settle();
        assertEquals(R.mipmap.individual_av_headpicture, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertTrue(page.agreementText.getText().toString().contains("《VIP协议》"));
        screenshot(page.getWindow().getDecorView(), "paid");

        click(page, R.id.book_paid_pay);
        PhoneLoginDialog login = page.loginDialog;
        assertTrue(login.isShowing());
        // Signing in carries the purchase on; payment is still off, so it ends in the failure
        // toast.
        signIn(login, "13900003333");
        // Unpaid: the failure shows and the page stays.
        awaitRealTime(() -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // loadingDialog is static and stays null if it was never shown, hence the null check
        // before isShowing.
        assertFalse(BookPaidActivity.loadingDialog != null && BookPaidActivity.loadingDialog.isShowing());

        PayTaskSwitch.pay();
        // With payment on, the second tap finishes the page with 106 and the device record turns
        // vip.
        click(page, R.id.book_paid_pay);
        awaitRealTime(page::isFinishing);
        assertEquals(106, shadowOf(page).getResultCode());
        assertTrue(device().vip);
    }

    @Test
    public void theFirstBackOnThePaidPageShowsThePaymentDialog() {
        BookPaidActivity page = paid();
        // The first back returns false but does not finish the page; it opens the payment dialog
        // instead.
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(page.paymentDialog.isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void theRecommendationPageListsTheSexsBooksWithTheGivenOneFirst() throws Exception {
        BookRecommendActivity page = recommend();
        assertTrue(page.subtitleText.getText().toString().contains("仅需0.99元可体验7天"));
        assertEquals(103, page.bookAdapter.books.get(0).getId());
        for (BookListBean.DataBean book : page.bookAdapter.books) {
            assertFalse(book.getCategory().equals("言情") || book.getCategory().equals("古言"));
        }
        // firstPage keeps the first page's count, so the scroll check shows that books were
        // appended rather than replaced.
        int firstPage = page.bookAdapter.books.size();
        screenshot(page.getWindow().getDecorView(), "recommend");
        // Scrolling far past the end asks for the next page, and the last request in the server
        // log must carry page=2.
        page.recommendList.scrollBy(0, 100000);
        AppTestRunner.settle();
        assertTrue(page.bookAdapter.books.size() > firstPage);
        assertTrue(server.log.get(server.log.size() - 1).contains("page=2"));
    }

    @Test
    public void closeAndTheCountdownsEndReturn106() {
        BookRecommendActivity page = recommend();
        // Close does not leave at once: it opens the purchase dialog, and only that dialog's close
        // icon finishes the page with 106.
        click(page, R.id.close_button);
        assertTrue(page.purchaseDialog.isShowing());
        click(page.purchaseDialog.closeImage);
        assertTrue(page.isFinishing());
        assertEquals(106, shadowOf(page).getResultCode());
    }

    @Test
    public void buyingOnTheRecommendationPage() {
        // The device and the user share one bound phone, so buying goes straight to payment
        // without a login dialog.
        device().phone = "13900004444";
        user("13900004444");
        BookRecommendActivity page = recommend();
        click(page, R.id.buy_button);
        awaitRealTime(() -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());

        // Paid, a tapped book opens; the buy button returns 106.
        PayTaskSwitch.pay();
        // Child 1 of the list is tapped, and the detail intent's bookId is matched against
        // books.get(1) of the adapter.
        click(page.recommendList.getChildAt(1));
        awaitRealTime(page::isFinishing);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals("" + page.bookAdapter.books.get(1).getId(), detail.getStringExtra("bookId"));

        // A fresh page, with payment still on, shows that the buy button alone finishes with 106.
        BookRecommendActivity again = recommend();
        click(again, R.id.buy_button);
        awaitRealTime(again::isFinishing);
        assertEquals(106, shadowOf(again).getResultCode());
    }
}
