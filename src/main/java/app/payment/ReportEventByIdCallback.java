/*
 * Response handler for event-id reports; it ignores both outcomes and keeps none of its
 * constructor argument.
 */
package app.payment;

import callback.ResponseCallback;

public final class ReportEventByIdCallback implements ResponseCallback {
    public ReportEventByIdCallback(String id) {}

    @Override
    public final void onSuccess(final String result) {
    }

    @Override
    public final void onFailure() {
    }
}
