/*
 * Shows a centered, wrap-sized confirmation dialog whose reminder text carries two tappable
 * agreement titles, each opening the agreement screen for its own type. initViews builds the
 * styled text through applyLinkSpan and wires both buttons to onClick. Reject only closes, while
 * accept notifies the optional listener first and then closes.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.payment.DeviceInfo;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.UserAgreementActivity;

import base.ProgressDialog;

public final class AgreementDialog extends ProgressDialog implements View.OnClickListener {
    public Context context;
    public TextView rejectButton;
    public TextView acceptButton;
    public AgreementListener listener;

    public interface AgreementListener {
        void onAgreed();
    }

    public AgreementDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    public final void initViews() {
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
        win.setGravity(Gravity.CENTER);
        // Tapping outside cancels the dialog without going through onClick, so the listener is not
        // told.
        this.setCanceledOnTouchOutside(true);
        TextView agreementText = (TextView) findViewById(R.id.agreement_text);
        this.rejectButton = (TextView) findViewById(R.id.agreement_reject_btn);
        this.acceptButton = (TextView) findViewById(R.id.agreement_accept_btn);
        String displayText = this.context.getResources().getString(R.string.pledge_remind_text);
        SpannableString spanAgr = new SpannableString(displayText);
        // The numbers passed here are forwarded unchanged to UserAgreementActivity.start, so each
        // title opens its own agreement page.
        applyLinkSpan(this.context, spanAgr, displayText, "《用户协议》", 2);
        applyLinkSpan(this.context, spanAgr, displayText, "《自动扣费协议》", 3);
        agreementText.setText(spanAgr);
        // LinkMovementMethod is what lets the TextView route taps to the ClickableSpans; without
        // it the titles render styled but do nothing.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        this.rejectButton.setOnClickListener(this);
        this.acceptButton.setOnClickListener(this);
    }

    /**
     * Covers the range from linkStart up to linkStart + target.length(), end exclusive, with a
     * normal style and a click handler; for example a six-character title found at index 10 covers
     * indexes 10 to 15. The start comes from DeviceInfo.indexOfMatch on the same text the
     * SpannableString holds, so the indexes line up.
     */
    public static void applyLinkSpan(final Context context, SpannableString spanAgr, String displayText, String target, final int agreementType) {
        int linkStart = DeviceInfo.indexOfMatch(displayText, target);
        int linkEnd = linkStart + target.length();
        spanAgr.setSpan(new StyleSpan(Typeface.NORMAL), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link paint first; the underline is then removed and
                // the color replaced with a fixed hex value.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FAAD01"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                // context and agreementType are final parameters captured by the anonymous span,
                // so each link keeps the type it was created with.
                UserAgreementActivity.start(context, agreementType);
            }
        };
        spanAgr.setSpan(linkSpan, linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void show() {
        super.show();
    }

    @Override
    public final void onOpened() {

    }

    @Override
    public final void onClosed() {

    }


    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_reject_btn:
                super.dismiss();
                break;
            case R.id.agreement_accept_btn:
                // The listener runs before dismissal, while the dialog still shows; with no
                // listener set, accept behaves like reject.
                if (this.listener != null) {
                    this.listener.onAgreed();
                }
                super.dismiss();
                break;
        }
    }
}
