/*
 * Walks the subscription page through buying, auto-renewal, cancelling and a refund request
 * against the test server. The tests read and set that server's device record and orders. Every
 * page is opened with a settle, so its VIP info has loaded before the test looks at it. Dialogs
 * are driven by clicking their buttons, and results are read from toasts, texts and visibilities.
 * A failed VIP info request is checked to show the failure layout, which only leaves the page.
 */
package com.pelrimex.zhijwxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.dialog.SubscribeReasonDialog;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubscribeTest extends AppTest {
    /**
     * Settling here lets the VIP info request answer before the test reads the page.
     */
    private NovelSubscribeActivity open() {
        NovelSubscribeActivity page = Robolectric.buildActivity(NovelSubscribeActivity.class).setup().get();
        AppTestRunner.settle();
        return page;
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void subscribingBuysAndTurnsAutoRenewalOnThenItCanBeCancelled() throws Exception {
        // The user and the server's device record share one phone number before the page opens.
        user("13900006666");
        device().phone = "13900006666";
        NovelSubscribeActivity first = open();
        // The user is not subscribed yet, so the buy button shows and there is no renewal action.
        assertEquals(View.VISIBLE, first.subscribeButton.getVisibility());
        assertEquals(View.GONE, first.renewActionText.getVisibility());

        click(first.subscribeButton);
        AppTestRunner.settle();
        assertTrue(first.goodsConfirmDialog.isShowing());
        // The first payment attempt fails with 付款失败 and leaves the dialog open for another try.
        click(first.goodsConfirmDialog.discountText);
        // The payment answer is waited for until this condition holds, not by a single looper
        // settle.
        awaitRealTime(() -> "付款失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(first.goodsConfirmDialog.isShowing());
        // PayTaskSwitch.pay() lets the next payment succeed. The second tap then switches the
        // renewal action to cancelling.
        PayTaskSwitch.pay();
        click(first.goodsConfirmDialog.discountText);
        awaitRealTime(() -> "我要取消自动续费".equals(text(first.renewActionText)));
        assertTrue(device().autoRenew);

        // A fresh page must read the renewal state back from the server, not from the first page's
        // fields.
        NovelSubscribeActivity page = open();
        assertEquals("自动续费状态：已开启", text(page.renewStatusText));
        assertEquals(View.VISIBLE, page.renewActionText.getVisibility());
        assertEquals(View.VISIBLE, page.renewOnHint.getVisibility());
        screenshot(page.getWindow().getDecorView(), "subscribe");

        // Cancelling goes through a confirm dialog. Afterwards the status reads closed and the
        // action becomes a refund request.
        click(page.renewActionText);
        click(page.cancelRenewDialog, R.id.submit_button);
        AppTestRunner.settle();
        assertEquals("已取消自动续费", ShadowToast.getTextOfLatestToast());
        assertEquals("自动续费状态：关闭", text(page.renewStatusText));
        assertEquals("申请退费", text(page.renewActionText));
        assertEquals(View.VISIBLE, page.renewOffHint.getVisibility());
    }

    @Test
    public void aRefundNeedsAReasonThenAConfirmation() {
        // Orders are cleared so that only the order put in below decides the page's state.
        server.orders.clear();
        NovelSubscribeActivity page = open();
        // A paid order without auto-renewal, as after cancelling it.
        bookserver.BookServer.Order order = new bookserver.BookServer.Order();
        order.deviceId = device().id;
        order.paid = true;
        // The key joins 'refund-' with the device id. loadVipInfo runs again because the page
        // opened before this order existed.
        server.orders.put("refund-" + order.deviceId, order);
        page.loadVipInfo();
        AppTestRunner.settle();
        assertEquals("申请退费", text(page.renewActionText));

        click(page.renewActionText);
        SubscribeReasonDialog reason = page.refundDialog;
        // With no option picked, the submit is refused with a toast.
        click(reason.submitButton);
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        // Picking the other option enables the text box, and an empty text is refused next.
        reason.optionOther.setChecked(true);
        assertTrue(reason.reasonInput.isEnabled());
        click(reason.submitButton);
        assertEquals("请输入申请原因", ShadowToast.getTextOfLatestToast());
        // A refused submit keeps the dialog open.
        assertTrue(reason.isShowing());

        // The first option sends its own label, 内容不喜欢, as the reason without any typed text, and
        // then a final confirmation is asked for.
        reason.optionFirst.setChecked(true);
        click(reason.submitButton);
        AppTestRunner.settle();
        assertEquals("内容不喜欢", device().refundReason);
        assertTrue(page.subscribeConfirmDialog.isShowing());
        // Confirming submits the refund. The page then shows its packages again and hides the
        // loading layout.
        click(page.subscribeConfirmDialog, R.id.submit_button);
        AppTestRunner.settle();
        assertEquals("退费申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.vipPackageLayout.getVisibility());
        assertEquals(View.GONE, page.loadingLayout.getVisibility());
        assertTrue(device().refundRequested);
    }

    @Test
    public void theFailureLayoutShowsWhenTheVipInfoCantLoadAndBackLeaves() {
        // With the VIP info request failing, the page shows its failure layout, and that layout's
        // button closes the page.
        server.unavailable.add("/user/vipInfo");
        NovelSubscribeActivity page = open();
        assertEquals(View.VISIBLE, page.loadFailedLayout.getVisibility());
        click(page, R.id.orderrefund_success_btn);
        assertTrue(page.isFinishing());
    }
}
