/*
 * Turns PayTask's paid mode on, so that purchases later in the same test succeed.
 */
package com.pelrimex.zhijwxs;

import com.alipay.sdk.app.PayTask;

/** The test's own call that makes the payment stand-in pay; AppTest sets it back to unpaid. */
final class PayTaskSwitch {
    static void pay() {
        PayTask.setPaidForTests(true);
    }
}
