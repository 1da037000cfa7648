/*
 * When the action dialog is dismissed, DeviceInfo's reference to it is dropped, so it no longer
 * points at a closed dialog.
 */
package payment;

import android.content.DialogInterface;

import app.payment.DeviceInfo;

public final class ActionDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // actionDialog is static, so this clears the one shared reference.
        DeviceInfo.actionDialog = null;
    }
}
