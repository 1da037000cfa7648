/*
 * Full-width offer dialog for a seven-day trial membership with a countdown. initView fills the
 * price, description and agreement text from the goods bean, makes sure a countdown end time is
 * stored in preferences and starts a handler loop that redraws minutes, seconds and milliseconds
 * every 20 ms. When the loop reaches zero the dialog closes and the listener's onCountdownFinished
 * runs. The buy button goes through tryPurchase, which may require agreement acceptance or a phone
 * login before onBuy is called, and dismiss stops the loop.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.BaseDialog;
import app.book.callback.BuyDismissListener;
import app.payment.DeviceInfo;
import app.payment.PrefsStore;
import app.payment.UserManager;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

import java.util.Calendar;

public final class TrialPurchaseDialog extends BaseDialog implements View.OnClickListener {

    public Context context;
    /**
     * getResult() must hold at least one entry, because initView reads the prices from the first
     * element.
     */
    public BookGoodsBean goods;
    public TextView priceText;
    public TextView discountText;
    public TextView trialDescText;
    public ImageView closeImage;
    public TextView buyText;
    public TextView minuteText;
    public TextView millisText;
    public TextView secondText;
    public LinearLayout container;
    public CheckBox agreeCheckBox;
    public TextView agreementText;
    /**
     * Receives onBuy and onCountdownFinished; when null, those events are dropped.
     */
    public PurchaseListener listener;
    /**
     * Kept so that tryPurchase opens no second login dialog while one is still showing.
     */
    public PhoneLoginDialog loginDialog;

    // Refreshes the countdown every 20 ms until the stored end time is reached.
    public Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public final boolean handleMessage(@NonNull Message message) {
            // The end time is read from preferences on each tick, so a dialog reopened within the
            // window resumes the same deadline.
            long remaining = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getLong("COUNTDOWNTIME", 0L) - System.currentTimeMillis();
            long minutes;
            long seconds;
            long millis;
            // Example: remaining 125340 ms gives 2 minutes, rest 5340, then 5 seconds and 340 ms.
            if (remaining > 0L) {
                minutes = remaining / 60000L;
                long rest = remaining % 60000L;
                seconds = rest / 1000L;
                millis = rest % 1000L;
            } else {
                millis = 0L;
                minutes = 0L;
                seconds = 0L;
            }
            TrialPurchaseDialog.this.minuteText.setText("" + minutes);
            TrialPurchaseDialog.this.secondText.setText("" + seconds);
            TrialPurchaseDialog.this.millisText.setText("" + millis);
            // Stops once minutes and seconds are both zero, which is under one second left;
            // example: 600 ms remaining shows 0, 0, 600 and then closes.
            if (minutes == 0L && seconds == 0L) {
                // Clears pending ticks so that no later message redraws views after the dialog
                // closes.
                TrialPurchaseDialog.this.countdownHandler.removeCallbacksAndMessages(null);
                TrialPurchaseDialog.this.dismiss();
                PurchaseListener purchaseListener = TrialPurchaseDialog.this.listener;
                if (purchaseListener != null) {
                    purchaseListener.onCountdownFinished();
                }
            } else {
                TrialPurchaseDialog.this.countdownHandler.sendEmptyMessageDelayed(0, 20L);
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    public TrialPurchaseDialog(Context context, BookGoodsBean goods) {
        super(context, R.style.DialogTransparent);
        this.context = context;
        this.goods = goods;
    }

    /**
     * Spans target.length() characters from where DeviceInfo.indexOfMatch places target in text.
     */
    public static void setAgreementSpan(Context context, SpannableString spannable, String text, String target, int type) {
        int start = DeviceInfo.indexOfMatch(text, target);
        int end = target.length() + start;
        spannable.setSpan(new StyleSpan(Typeface.NORMAL), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // initView passes 2 for the user agreement and 3 for the VIP or auto-debit agreement;
        // AgreementClickSpan forwards the value to UserAgreementActivity.
        spannable.setSpan(new AgreementClickSpan(context, type), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);

        ((TextView) findViewById(R.id.old_yearmoney)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        priceText = findViewById(R.id.now_month_price_title);
        minuteText = findViewById(R.id.member_minute);
        secondText = findViewById(R.id.member_second);
        millisText = findViewById(R.id.member_millisecond);
        agreementText = findViewById(R.id.agreement_tips_text);
        closeImage = findViewById(R.id.close_btn);
        buyText = findViewById(R.id.buy_later_btn);

        SpannableStringBuilder spannable = new SpannableStringBuilder(context.getResources().getString(R.string.vip_buy_later));
        // The fixed ranges 0–4, 4–8 and 8–9 require vip_buy_later to have at least 9 characters,
        // or setSpan throws IndexOutOfBoundsException.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_af9670)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_ff4818)), 4, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_af9670)), 8, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        buyText.setText(spannable);

        discountText = findViewById(R.id.buy_btn);
        trialDescText = findViewById(R.id.membership_description);
        discountText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        buyText.setOnClickListener(this);

        // The label "7日体验：¥" is six characters, so 0–6 styles the label and 6–10 the first four
        // characters of the price; example: "19.9" gives length 10 and the amount style covers all
        // of it.
        SpannableString priceSpan = new SpannableString("7日体验：¥" + goods.getResult().get(0).getPrice());
        priceSpan.setSpan(new TextAppearanceSpan(context, R.style.TrialPriceLabelText), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new TextAppearanceSpan(context, R.style.TrialPriceAmountText), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceText.setText(priceSpan, TextView.BufferType.SPANNABLE);

        discountText.setText(goods.getResult().get(0).getPrice() + "元优惠购买");
        trialDescText.setText("尊享新人体验计划，解锁全部高级功能，仅需" +
                goods.getResult().get(0).getPrice() + "元可体验7天，体验期间使用全部会员功能，后续" +
                goods.getResult().get(0).getOPrice() + "元/周。");

        // The Huawei check picks both the tips string and the target of the second link, so each
        // variant must contain its own bracketed titles.
        String agreementRaw = context.getString(DeviceInfo.isHuaweiDevice(context) ? R.string.recommend_page_bottom_huawei_tips : R.string.recommend_page_bottom_tips);
        SpannableString agreementSpan = new SpannableString(agreementRaw);
        setAgreementSpan(context, agreementSpan, agreementRaw, "《用户协议》", 2);
        setAgreementSpan(context, agreementSpan, agreementRaw,
                DeviceInfo.isHuaweiDevice(context) ? "《自动扣费协议》" : "《VIP协议》", 3);
        agreementText.setText(agreementSpan);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        container = findViewById(R.id.ll_service);
        agreeCheckBox = findViewById(R.id.cb_protocol);
        // The checkbox is made visible only here on Huawei devices; elsewhere it keeps its layout
        // visibility and tryPurchase ignores it.
        if (DeviceInfo.isHuaweiDevice(context)) {
            agreeCheckBox.setVisibility(View.VISIBLE);
        }

        // Start a new 10-minute countdown when none is stored or the stored one has expired.
        long countdownEnd = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getLong("COUNTDOWNTIME", 0L);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: an end time that lies in the past is replaced with now plus 10 minutes, while a
        // future one is kept, so reopening continues the earlier countdown.
        if (countdownEnd == 0L || countdownEnd < currentTimeMillis) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MINUTE, 10);
            long endMillis = calendar.getTimeInMillis();
            // commit is synchronous, so the first tick, queued next, reads the new end time.
            context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putLong("COUNTDOWNTIME", endMillis).commit();
        }
        // The first tick is queued on the handler rather than run inline; the handler uses the
        // looper of the thread that built the dialog.
        countdownHandler.sendEmptyMessage(0);
    }

    @Override
    public final void dismiss() {
        // Removing queued ticks first keeps the loop from updating views or calling
        // onCountdownFinished after the dialog is gone.
        countdownHandler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    public final void tryPurchase() {
        // The agreement must be accepted first where the checkbox is shown.
        if (!agreeCheckBox.isChecked() && DeviceInfo.isHuaweiDevice(context)) {
            // Shakes the agreement row between -10 and 10 px: one run plus three repeats of 100 ms
            // each.
            ObjectAnimator animator = ObjectAnimator.ofFloat(container, "translationX",
                    new float[]{-10.0F, 10.0F});
            animator.setDuration(100L);
            animator.setRepeatCount(3);
            animator.start();
            AgreementDialog dialog = new AgreementDialog(context);
            dialog.listener = new AgreementAcceptCallback(this);
            dialog.show();
            // On this click the purchase goes no further; the user sees AgreementDialog instead.
            return;
        }
        // An audit status of 1 or a bound phone (isbindPhone 1) sends the goods straight to onBuy;
        // otherwise a phone login comes first.
        if (PrefsStore.getAuditStatus(context) == 1 ||
                UserManager.getInstance().getUserInfo(context).getIsbindPhone() == 1) {
            PurchaseListener purchaseListener = listener;
            if (purchaseListener != null) {
                purchaseListener.onBuy(goods);
            }
        } else {
            // A new login dialog is created unless one is already showing, so repeated taps do not
            // stack dialogs.
            if (loginDialog == null || !loginDialog.isShowing()) {
                loginDialog = new PhoneLoginDialog(context);
                loginDialog.show();
                // TrialConfirmCallback calls onBuy with these goods once the login succeeds;
                // dismissal is reported to BuyDismissListener, built with 1 and this dialog.
                loginDialog.listener = new TrialConfirmCallback(this);
                loginDialog.setOnDismissListener(new BuyDismissListener(1, this));
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_btn:
                tryPurchase();
                break;
            case R.id.buy_later_btn:
            // Both buttons report onCountdownFinished, but this class does not dismiss the dialog
            // for them.
            case R.id.close_btn:
                PurchaseListener purchaseListener = listener;
                if (purchaseListener != null) {
                    purchaseListener.onCountdownFinished();
                }
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.join_member_layout;
    }

    @Override
    public final void onBeforeShow() {
    }

    @Override
    public final void onAfterShow() {
    }

    @Override
    public final void show() {
        super.show();
    }

    /**
     * onCountdownFinished fires when the countdown runs out and on the close and buy-later
     * buttons; onBuy receives the goods bean when the purchase may go ahead.
     */
    public interface PurchaseListener {
        void onCountdownFinished();

        void onBuy(BookGoodsBean goods);
    }
}
