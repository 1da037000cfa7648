/*
 * Response handler for device-operation reports; it ignores both outcomes and keeps none of its
 * constructor arguments.
 */
package app.payment;

import callback.ResponseCallback;

public final class ReportDeviceOpCallback implements ResponseCallback {
    public ReportDeviceOpCallback(int firstShow, int opType) {}

    @Override
    public final void onSuccess(final String result) {
    }

    @Override
    public final void onFailure() {
    }
}
