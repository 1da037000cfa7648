/*
 * Helper that turns the part of a text matching a target into a clickable PolicySpan, with a
 * normal-style span over the same range.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import app.payment.DeviceInfo;

public final class SpanUtils {

    public static void applyAgreementSpan(Context context, SpannableString spannable, String text, String target, int type) {
        // start comes from DeviceInfo.indexOfMatch; end assumes the matched text is exactly
        // target.length() characters long.
        int start = DeviceInfo.indexOfMatch(text, target);
        int end = target.length() + start;
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new PolicySpan(context, type), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface SpanHost {
    }
}
