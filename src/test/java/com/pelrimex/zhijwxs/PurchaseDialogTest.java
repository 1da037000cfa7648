/*
 * Checks the trial purchase dialog opened from the paid page. It covers the dialog's price,
 * discount and agreement text, and the ten-minute countdown stored under COUNTDOWNTIME together
 * with what happens when it ends. It also covers the agreement step for one manufacturer, login
 * before buying, and how PayResultHandler and PayManager turn results into callbacks. dialog()
 * builds the paid page into the shared page field, and link() and the result-code checks read that
 * field afterwards. A countdown end or the close icon finishes the paid page with 106.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.dialog.AgreementDialog;
import app.dialog.PhoneLoginDialog;
import app.dialog.TrialPurchaseDialog;
import app.payment.PayManager;
import app.payment.PayResultHandler;
import com.pelrimex.zhijwxs.bean.PayResult;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseDialogTest extends AppTest {
    /**
     * Set by dialog() or directly by a test; link() and the result-code assertions read started
     * activities and results from it.
     */
    private BookPaidActivity page;

    private TrialPurchaseDialog dialog() {
        page = Robolectric.buildActivity(BookPaidActivity.class).setup().get();
        AppTestRunner.settle();
        click(page, R.id.book_paid_image);
        return page.paymentDialog;
    }

    /**
     * Clicks the index-th ClickableSpan in the text and returns element 1 of the AgreementInfo
     * array carried by the started intent; page must already hold the activity that the span
     * starts from.
     */
    private String link(TextView text, int index) {
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[index].onClick(text);
        return shadowOf(page).getNextStartedActivity().getStringArrayExtra("AgreementInfo")[1];
    }

    @Test
    public void theDialogShowsTheFirstGoodsAndItsAgreementLinks() throws Exception {
        TrialPurchaseDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        Spanned price = (Spanned) dialog.priceText.getText();
        assertEquals("7日体验：¥0.99", price.toString());
        assertEquals(2, price.getSpans(0, price.length(), TextAppearanceSpan.class).length);
        TextView old = dialog.findViewById(R.id.old_yearmoney);
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("0.99元优惠购买", dialog.discountText.getText().toString());
        assertTrue(dialog.trialDescText.getText().toString().contains("仅需0.99元可体验7天，体验期间使用全部会员功能，后续19.9元/周。"));
        assertTrue(link(dialog.agreementText, 0).contains("xieyi_"));
        assertTrue(link(dialog.agreementText, 1).contains("vip_"));
        assertTrue(dialog.agreementText.getText().toString().contains("《VIP协议》"));
        // The countdown end is stored as an absolute time: saved as roughly now plus 600000 ms,
        // the remainder read back moments later falls in (540000, 600000].
        long left = prefs().getLong("COUNTDOWNTIME", 0) - System.currentTimeMillis();
        assertTrue(left > 9 * 60000 && left <= 10 * 60000);
        screenshot(dialog.getWindow().getDecorView(), "purchase_dialog");

        // The close icon reports the countdown's end: the paid page returns 106.
        click(dialog.closeImage);
        assertTrue(page.isFinishing());
        assertEquals(106, shadowOf(page).getResultCode());
    }

    @Test
    public void theCountdownKeepsItsEndAcrossShowingsAndClosesTheDialogThere() {
        page = Robolectric.buildActivity(BookPaidActivity.class).setup().get();
        AppTestRunner.settle();
        // 125430 ms ahead is 2 min 5.43 s, which the dialog shows as minutes 2 and seconds 5.
        prefs().edit().putLong("COUNTDOWNTIME", System.currentTimeMillis() + 125_430).commit();
        click(page, R.id.book_paid_image);
        TrialPurchaseDialog dialog = page.paymentDialog;
        assertEquals("2", dialog.minuteText.getText().toString());
        assertEquals("5", dialog.secondText.getText().toString());
        dialog.dismiss();
        // Idling the main looper lets the dismiss complete before the stored end is changed for
        // the second dialog.
        shadowOf(Looper.getMainLooper()).idle();

        // 1500 ms ahead lets the second dialog's countdown run out in real time while
        // awaitRealTime is waiting.
        prefs().edit().putLong("COUNTDOWNTIME", System.currentTimeMillis() + 1500).commit();
        // The listener and page.paymentDialog are set by hand, so that this dialog's countdown end
        // reaches the page; the 106 check depends on that.
        TrialPurchaseDialog second = new TrialPurchaseDialog(page, page.goods);
        second.listener = new callback.TrialPurchaseListener(page);
        page.paymentDialog = second;
        second.show();
        awaitRealTime(() -> !second.isShowing());
        assertEquals("0", second.minuteText.getText().toString());
        assertEquals(106, shadowOf(page).getResultCode());
    }

    @Test
    public void onHuaweiAnUntickedAgreementIsAskedFirst() {
        // This manufacturer changes the agreement text and makes an unticked agreement box stop
        // the purchase until the box is accepted.
        ShadowBuild.setManufacturer("HUAWEI");
        user("13900001111");
        TrialPurchaseDialog dialog = dialog();
        assertTrue(dialog.agreementText.getText().toString().contains("《自动扣费协议》"));
        // The box starts unticked, so the discount tap opens AgreementDialog instead of paying.
        click(dialog.discountText);
        AgreementDialog agreement = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        click(agreement, R.id.agreement_accept_btn);
        assertTrue(dialog.agreeCheckBox.isChecked());
        // Accepting buys: unpaid, the paid page tells so.
        awaitRealTime(() -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutABoundPhoneLoginComesFirstAndBuysAfterIt() {
        user("");
        TrialPurchaseDialog dialog = dialog();
        click(dialog.discountText);
        PhoneLoginDialog login = dialog.loginDialog;
        assertTrue(login.isShowing());
        // Payment is turned on before signing in, because sign-in continues straight into the
        // purchase.
        PayTaskSwitch.pay();
        signIn(login, "13900002222");
        awaitRealTime(page::isFinishing);
        assertEquals(106, shadowOf(page).getResultCode());
        assertTrue(device().vip);
    }

    @Test
    public void payResultCodes() {
        page = Robolectric.buildActivity(BookPaidActivity.class).setup().get();
        AppTestRunner.settle();
        // A one-element array lets the anonymous callback record the last outcome, since captured
        // locals must be effectively final.
        String[] outcome = new String[1];
        PayManager.PayCallback callback = new PayManager.PayCallback() {
            public void onOrderCreated() {
                outcome[0] = "created";
            }

            public void onPaySucceeded() {
                outcome[0] = "paid";
            }

            public void onPayFailed() {
                outcome[0] = "failed";
            }
        };
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("memo", "用户中途取消");
        // Status 6001 is reported as a failure, and the memo becomes the toast text.
        new PayResultHandler(new PayResult(cancelled), page, "6001", callback).run();
        assertEquals("failed", outcome[0]);
        assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());

        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        // Status 9000 counts as paid and marks the stored user as vip, so getIsVip returns 1.
        new PayResultHandler(new PayResult(paid), page, "9000", callback).run();
        assertEquals("paid", outcome[0]);
        assertEquals(1, app.payment.UserManager.getInstance().getUserInfo(page).getIsVip());

        // An order the server refuses, or can't take, fails.
        server.unavailable.add("/order/add");
        PayManager.pay(page, 1, 1, "0.99", "ali", callback);
        AppTestRunner.settle();
        assertEquals("failed", outcome[0]);
        assertFalse(PayManager.dialog != null && PayManager.dialog.isShowing());
    }
}
