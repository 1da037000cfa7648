/*
 * Span host bound to the splash activity; as shown, it only stores the activity and declares no
 * methods.
 */
package app.book.callback;

import app.dialog.SpanUtils;
import com.pelrimex.zhijwxs.SplashActivity;

public final class SplashActivityCallback implements SpanUtils.SpanHost {
    public final SplashActivity activity;

    public SplashActivityCallback(SplashActivity activity) {
        this.activity = activity;
    }

}
