/*
 * Click handler for the accept button of the privacy prompt: it closes the dialog and, when a host
 * callback is present, initialises the analytics SDK, records consent in preferences and starts
 * OAID retrieval on the splash activity held by that callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.pelrimex.zhijwxs.BookApplication;
import com.pelrimex.zhijwxs.R;
import com.umeng.commonsdk.UMConfigure;

import app.book.callback.BookInfoCallback;
import app.book.callback.SplashActivityCallback;
import app.payment.DeviceInfo;

import java.util.Objects;

public final class PrivacyAgreeClick implements View.OnClickListener {
    public final Dialog dialog;
    public final SpanUtils.SpanHost listener;

    public PrivacyAgreeClick(Dialog dialog, SplashActivityCallback listener) {
        this.dialog = dialog;
        // Stored as SpanHost and cast back to SplashActivityCallback in onClick; a null callback
        // makes the click only dismiss.
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SpanUtils.SpanHost spanHost = listener;
        if (spanHost != null) {
            SplashActivityCallback client = (SplashActivityCallback) spanHost;
            BookApplication app = BookApplication.instance;
            Objects.requireNonNull(app);
            UMConfigure.init(app, BookApplication.appContext.getString(R.string.um_appkey), DeviceInfo.getChannel(app), 1, "");
            client.activity.fetchLocationState();
            // commit writes synchronously, so the consent flag is on disk before the OAID steps
            // below start.
            client.activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putBoolean("PRIVATE_STARTCOUNTS", true).commit();
            // Message 1000 reaches the activity's handler after 5 seconds, running alongside the
            // asynchronous OAID request on the next line.
            client.activity.oaidHandler.sendEmptyMessageDelayed(1000, 5000L);
            UMConfigure.getOaid(client.activity, new BookInfoCallback(client));
        }
    }
}
