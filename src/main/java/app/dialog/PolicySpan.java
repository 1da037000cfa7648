/*
 * Clickable span for policy links, coloured from a colour resource with no underline. A tap starts
 * UserAgreementActivity with an AgreementInfo extra holding a title and a page address built from
 * the app's package name.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.UserAgreementActivity;

public final class PolicySpan extends ClickableSpan {
    public final int type;
    public final Context context;

    @Override
    public final void onClick(@NonNull View view) {
        String[] agreementInfo;
        // Type 1 selects the privacy policy page; every other value, including 0 or negatives,
        // falls through to the service agreement page.
        if (type == 1) {
            agreementInfo = new String[]{"隐私政策", "http://docs.example/about/privacy_" + context.getPackageName() + ".html"};
        } else {
            agreementInfo = new String[]{"服务协议", "http://docs.example/about/xieyi_" + context.getPackageName() + ".html"};
        }
        // The extra is a two-element String array: the title first, then the address.
        context.startActivity(new Intent(context, UserAgreementActivity.class).putExtra("AgreementInfo", agreementInfo));
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint paint) {
        super.updateDrawState(paint);
        paint.setUnderlineText(false);
        paint.setColor(context.getResources().getColor(R.color.color_faad01));
    }

    public PolicySpan(Context context, int type) {
        this.context = context;
        this.type = type;
    }
}
