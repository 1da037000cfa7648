/*
 * Click handler for the decline button of the privacy prompt: it dismisses the dialog and, when a
 * callback was supplied, finishes the splash activity held by that callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.book.callback.SplashActivityCallback;

public final class PrivacyDisagreeClick implements View.OnClickListener {
    public final Dialog dialog;
    public final SpanUtils.SpanHost listener;

    public PrivacyDisagreeClick(Dialog dialog, SplashActivityCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SpanUtils.SpanHost spanHost = listener;
        if (spanHost != null) {
            ((SplashActivityCallback) spanHost).activity.finish();
        }
    }
}
