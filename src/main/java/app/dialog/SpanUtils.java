package app.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import app.payment.DeviceInfo;

public final class SpanUtils {

    /**
     * Same as TrialPurchaseDialog.setAgreementSpan but attaches PolicySpan.
     */
    public static void applyAgreementSpan(Context context, SpannableString spannable, String text, String target, int type) {
        int start = DeviceInfo.indexOfMatch(text, target);
        int end = target.length() + start;
        spannable.setSpan(new StyleSpan(0), start, end, 33);
        spannable.setSpan(new PolicySpan(context, type), start, end, 33);
    }

    /**
     * Empty marker type; holders are cast to SplashActivityCallback.
     */
    public interface SpanHost {
    }
}
