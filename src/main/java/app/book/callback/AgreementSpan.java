/*
 * Clickable text span for the recommend screen that draws without underline in a fixed hex color
 * and, when tapped, opens the user agreement screen.
 */
package app.book.callback;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrimex.zhijwxs.BookRecommendActivity;
import com.pelrimex.zhijwxs.UserAgreementActivity;

public final class AgreementSpan extends ClickableSpan {
    public final BookRecommendActivity activity;
    public final int index;

    public AgreementSpan(BookRecommendActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor("#FAAD01"));
    }

    @Override
    public final void onClick(@NonNull View widget) {
        // The index given at construction chooses which agreement is opened.
        UserAgreementActivity.start(activity, index);
    }
}
