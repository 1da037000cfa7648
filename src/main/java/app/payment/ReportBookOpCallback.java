/*
 * Response handler for book-operation reports; it ignores both outcomes and keeps none of its
 * constructor arguments.
 */
package app.payment;

import callback.ResponseCallback;

public final class ReportBookOpCallback implements ResponseCallback {
    public ReportBookOpCallback(int fromType, int opType) {}

    @Override
    public final void onSuccess(final String result) {
    }
    @Override
    public final void onFailure() {
    }
}
