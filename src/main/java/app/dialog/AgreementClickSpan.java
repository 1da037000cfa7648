/*
 * Clickable text span that draws its text in a fixed amber colour with no underline and, when
 * tapped, opens UserAgreementActivity through its static start method with the stored context and
 * type.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrimex.zhijwxs.UserAgreementActivity;

public final class AgreementClickSpan extends ClickableSpan {
    public final Context context;
    public final int type;

    @Override
    public final void updateDrawState(@NonNull TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
        paint.setColor(Color.parseColor("#FAAD01"));
    }

    public AgreementClickSpan(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public final void onClick(@NonNull View view) {
        // The type is passed on unchanged; this span does no checking of its value.
        UserAgreementActivity.start(context, type);
    }
}
