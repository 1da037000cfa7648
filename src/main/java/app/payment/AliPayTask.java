/*
 * Runs an Alipay payment for an order the server has already created, off the main thread, and
 * hands the outcome back. PayManager starts it on a new Thread. run() blocks in payV2, then posts
 * a PayResultHandler to PayManager.handler, which carries on with the status.
 */
package app.payment;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.pelrimex.zhijwxs.bean.BuyOrderBean;
import com.pelrimex.zhijwxs.bean.PayResult;

import java.util.Map;

public final class AliPayTask implements Runnable {
    public final Activity activity;
    public final BuyOrderBean order;
    public final PayManager.PayCallback callback;

    public AliPayTask(final Activity activity, final BuyOrderBean order, final PayManager.PayCallback callback) {
        this.activity = activity;
        this.order = order;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String orderInfo = this.order.getResult().getBody();
        PayTask alipay = new PayTask(this.activity);
        // payV2 blocks until the payment flow ends, so this call needs its own thread and must not
        // run on the one the handler serves.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        PayResultHandler ptr = new PayResultHandler(payResult, this.activity, resultStatus, this.callback);
        PayManager.handler.post(ptr);
    }
}
