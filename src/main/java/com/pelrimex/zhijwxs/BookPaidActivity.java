/*
 * Sells a VIP membership on a paywall screen and reports each step of the purchase funnel.
 * initData requests the goods list through a signed request, fills a fixed list of ten reader
 * comments, and builds agreement text with two clickable links. The pay button checks the
 * agreement box where the device check requires it. startPay then demands a bound phone outside
 * review mode and pays for the first goods entry; success returns result 106 and closes the
 * screen. Tapping the image or pressing back opens a non-cancelable trial purchase dialog instead,
 * and most funnel events are sent only on the first app open.
 */
package com.pelrimex.zhijwxs;

import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrimex.zhijwxs.base.BaseActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;
import com.pelrimex.zhijwxs.bean.CommentatorInfo;

import app.dialog.AgreementClickSpan;
import app.book.callback.BookInfoErrorCallback;
import callback.KindDismissListener;
import callback.PayParamsCallback;
import callback.PhoneLoginCallback;
import callback.PhoneLoginDismissListener;
import callback.TrialPurchaseDismissListener;
import callback.TrialPurchaseListener;

import adapter.CommentAdapter;

import app.dialog.AgreementDialog;
import app.dialog.LoadingDialog;
import app.dialog.PhoneLoginDialog;
import app.dialog.TrialPurchaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import network.HttpClient;

import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.EventTracker;
import app.payment.PayManager;
import app.payment.PrefsStore;
import app.payment.RequestSigner;
import app.payment.UserManager;

public class BookPaidActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView commentatorList;
    public ImageView payImage;
    public TextView titleView, agreementText;
    public LinearLayout agreementLayout;
    public CheckBox agreementCheckBox;
    public TrialPurchaseDialog paymentDialog;
    public PhoneLoginDialog loginDialog;
    /**
     * Static and replaced by each request or payment, so it refers to the latest loading dialog
     * shown by any instance.
     */
    public static LoadingDialog loadingDialog;
    /**
     * Null until the goods response arrives. While it is null, startPay requests it again and
     * showPaymentDialog refuses to open.
     */
    public BookGoodsBean goods;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_book_paid;
    }

    @Override
    public final void initView() {
        setTranslucentStatusBar(true);
        payImage = findViewById(R.id.book_paid_image);
        commentatorList = findViewById(R.id.book_paid_comments);
        agreementText = findViewById(R.id.book_paid_agreement_text);
        titleView = findViewById(R.id.book_paid_title);
        agreementLayout = findViewById(R.id.book_paid_agreement);
        agreementCheckBox = findViewById(R.id.book_paid_agreement_check);
        findViewById(R.id.book_paid_pay).setOnClickListener(this);
        payImage.setOnClickListener(this);
        // The checkbox is made visible only here, under the same device check that
        // checkAgreementAndPay uses to require it; on other devices the box is never consulted.
        if (DeviceInfo.isHuaweiDevice(this))
            agreementCheckBox.setVisibility(View.VISIBLE);

        // Funnel events go out only on the first app open. The device report below sends 1 or 0
        // for that case and step 1 for viewing this screen.
        if (PrefsStore.getOpenAppTimes(this) == 1) {
            EventTracker.getInstance(this).reportEvent(1, EventTracker.groupShelf);
            EventTracker.getInstance(this).reportEvent(1, EventTracker.groupVip);
        }
        EventTracker.getInstance(this).reportDeviceOp(PrefsStore.getOpenAppTimes(this) == 1 ? 1 : 0, 1);
    }

    @Override
    public final void initData() {
        // Started first, so the goods request runs while the comment list is being built.
        requestPayParams();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        commentatorList.setLayoutManager(linearLayoutManager);
        List<CommentatorInfo> list = new ArrayList<>();
        String c1 = getResources().getString(R.string.commit1);
        // Ten fixed commenters, each with a name, an avatar address and comment text from
        // resources, added in display order.
        CommentatorInfo commentatorInfo1 = new CommentatorInfo("读者A", "https://avatar.example/commentator/1/132", c1);
        list.add(commentatorInfo1);
        String c2 = getResources().getString(R.string.commit2);
        CommentatorInfo commentatorInfo2 = new CommentatorInfo("读者B", "https://avatar.example/commentator/2/132", c2);
        list.add(commentatorInfo2);
        String c3 = getResources().getString(R.string.commit3);
        CommentatorInfo commentatorInfo3 = new CommentatorInfo("读者C", "https://avatar.example/commentator/3/132", c3);
        list.add(commentatorInfo3);
        String c4 = getResources().getString(R.string.commit4);
        CommentatorInfo commentatorInfo4 = new CommentatorInfo("读者D", "https://avatar.example/commentator/4/132", c4);
        list.add(commentatorInfo4);
        String c5 = getResources().getString(R.string.commit5);
        CommentatorInfo commentatorInfo5 = new CommentatorInfo("读者E", "https://avatar.example/commentator/5/132", c5);
        list.add(commentatorInfo5);
        String c6 = getResources().getString(R.string.commit6);
        CommentatorInfo commentatorInfo6 = new CommentatorInfo("读者F", "https://avatar.example/commentator/6/132", c6);
        list.add(commentatorInfo6);
        String c7 = getResources().getString(R.string.commit7);
        CommentatorInfo commentatorInfo7 = new CommentatorInfo("读者G", "https://avatar.example/commentator/7/132", c7);
        list.add(commentatorInfo7);
        String c8 = getResources().getString(R.string.commit8);
        CommentatorInfo commentatorInfo8 = new CommentatorInfo("读者H", "https://avatar.example/commentator/8/132", c8);
        list.add(commentatorInfo8);
        String c9 = getResources().getString(R.string.commit9);
        CommentatorInfo commentatorInfo9 = new CommentatorInfo("读者I", "https://avatar.example/commentator/9/132", c9);
        list.add(commentatorInfo9);
        String c10 = getResources().getString(R.string.commit10);
        CommentatorInfo commentatorInfo10 = new CommentatorInfo("读者J", "https://avatar.example/commentator/10/132", c10);
        list.add(commentatorInfo10);
        CommentAdapter commentAdapter = new CommentAdapter(this, list);
        commentatorList.setAdapter(commentAdapter);
        // The agreement text and the second link text both depend on the device check. Both link
        // texts must occur in the chosen string, because setAgreementLink spans from the index
        // where each is found.
        String paidAgreement = DeviceInfo.isHuaweiDevice(this) ? getString(R.string.book_book_agree2) : getString(R.string.book_book_agree1);
        SpannableString userAgreementSpan = new SpannableString(paidAgreement);
        // Request codes 2 and 3 are passed to each link's click span so the two agreements can be
        // told apart.
        setAgreementLink(userAgreementSpan, paidAgreement, "《用户协议》", 2);
        setAgreementLink(userAgreementSpan, paidAgreement, DeviceInfo.isHuaweiDevice(this) ? "《自动扣费协议》" : "《VIP协议》", 3);
        agreementText.setText(userAgreementSpan);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public final void checkAgreementAndPay() {
        // The box is required only on flagged devices. If it is unchecked there, payment is
        // blocked, the agreement row shakes and an agreement dialog opens.
        if (!agreementCheckBox.isChecked() && DeviceInfo.isHuaweiDevice(this)) {
            // Slides the row between -10 and 10 pixels for 100 ms and repeats 3 more times, so the
            // shake lasts about 400 ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(agreementLayout, "translationX", -10, 10);
            objectAnimator.setDuration(100);
            objectAnimator.setRepeatCount(3);
            objectAnimator.start();
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.listener = new BookInfoErrorCallback(BookPaidActivity.this);
            dialog.show();
        } else {
            // Reports step 2 for a pay tap; -1 marks the pay button as the source for startPay's
            // later reports.
            EventTracker.getInstance(this).reportDeviceOp(PrefsStore.getOpenAppTimes(this) == 1 ? 1 : 0, 2);
            if (PrefsStore.getOpenAppTimes(this) == 1) {
                EventTracker.getInstance(this).reportEvent(2, EventTracker.groupVip);
            }
            startPay(-1);
        }
    }

    public final void requestPayParams() {
        // Replaces the static loading dialog; its dismiss listener is tagged 0.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnDismissListener(new KindDismissListener(0));
        loadingDialog.show();
        HashMap<String, RequestBody> params = new HashMap<>();
        // Device parameters are built, turned into a string and encoded by RequestSigner, then
        // sent as one field with the review status and the app code.
        String paramString = RequestSigner.buildParams(this).toString();
        String encodedData = RequestSigner.encode(paramString);
        params.put("param", RequestBody.create(MediaType.parse("text/plain"), encodedData));
        params.put("isPassAudit", RequestBody.create(MediaType.parse("text/plain"), PrefsStore.getAuditStatus(this) + ""));
        params.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "zhijwxs"));
        // The response goes to PayParamsCallback together with this activity.
        HttpClient.post(this, AppConstants.appHost + AppConstants.listGoodsPath, params, new PayParamsCallback(this));
    }

    /**
     * Outside review mode this dereferences the stored user info, so a user must already exist.
     * flag records where the payment started: -1 is the pay button, and -2 and positive values
     * come from other callers.
     */
    public final void startPay(int flag) {
        // Outside review mode a bound phone number is required before paying
        if (PrefsStore.getAuditStatus(this) != 1 && UserManager.getInstance()
                .getUserInfo(this).getIsbindPhone() != 1) {
            // Avoids stacking a second login dialog while one is showing. The flag is passed into
            // the login callback so the payment source is kept.
            if (loginDialog == null || !loginDialog.isShowing()) {
                loginDialog = new PhoneLoginDialog(this);
                loginDialog.show();
                loginDialog.listener = new PhoneLoginCallback(this, flag);
                loginDialog.setOnDismissListener(new PhoneLoginDismissListener(this));
            }
            return;
        }
        // Only the first goods entry is bought: its group id, agreement flag and price as text go
        // to PayManager with the configured provider.
        if (goods != null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnDismissListener(new KindDismissListener(0));
            loadingDialog.show();
            PayManager.getInstance().pay(this, goods.getResult().get(0).getGoodsgroupId(), goods.getResult().get(0).getIsAgreement(), goods.getResult().get(0).getPrice() + "", AppConstants.payProvider, new PayManager.PayCallback() {
                @Override
                public void onOrderCreated() {
                    if (PrefsStore.getOpenAppTimes(BookPaidActivity.this) == 1) {
                        // flag -2 reports to the shelf group (step 5 on order, 6 on success); any
                        // other flag reports to the VIP group (steps 3 and 4).
                        if (flag == -2) {
                            EventTracker.getInstance(BookPaidActivity.this).reportEvent(5, EventTracker.groupShelf);
                        } else {
                            EventTracker.getInstance(BookPaidActivity.this).reportEvent(3, EventTracker.groupVip);
                        }
                    }
                }

                @Override
                public void onPaySucceeded() {
                    // Device step: a flag above 0 gives 5, -1 gives 4, and any other value, such
                    // as -2, gives 8.
                    EventTracker.getInstance(BookPaidActivity.this).reportDeviceOp(PrefsStore.getOpenAppTimes(BookPaidActivity.this) == 1 ? 1 : 0, flag > 0 ? 5 : flag == -1 ? 4 : 8);
                    if (PrefsStore.getOpenAppTimes(BookPaidActivity.this) == 1) {
                        if (flag == -2) {
                            EventTracker.getInstance(BookPaidActivity.this).reportEvent(6, EventTracker.groupShelf);
                        } else {
                            EventTracker.getInstance(BookPaidActivity.this).reportEvent(4, EventTracker.groupVip);
                        }
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Result code 106 tells the calling activity the purchase succeeded before
                    // this screen closes.
                    setResult(106);
                    finish();
                }

                @Override
                public void onPayFailed() {
                    // On failure the screen stays open so the user can try again.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(BookPaidActivity.this, "付款失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without goods this call only requests them again; the user has to tap again to pay.
            requestPayParams();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (!DeviceInfo.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.book_paid_image:
                if (PrefsStore.getOpenAppTimes(this) == 1) {
                    EventTracker.getInstance(this).reportEvent(2, EventTracker.groupShelf);
                }
                showPaymentDialog();
                break;
            case R.id.book_paid_pay:
                checkAgreementAndPay();
                break;
        }
    }

    /**
     * Styles the first match of linkText located by DeviceInfo.indexOfMatch and makes it
     * clickable. For example, a match at index 5 of the six-character 《用户协议》 covers 5 to 11, end
     * exclusive. linkText must occur in userAgreement for that range to be valid.
     */
    public final void setAgreementLink(SpannableString userAgreementSpan, String userAgreement, String linkText, int requestCode) {
        int startIndex = DeviceInfo.indexOfMatch(userAgreement, linkText);
        int length = linkText.length();
        // Exclusive bounds keep text inserted at either edge out of the link.
        userAgreementSpan.setSpan(new StyleSpan(Typeface.NORMAL),
                startIndex,
                startIndex + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreementSpan.setSpan(new AgreementClickSpan(BookPaidActivity.this, requestCode),
                startIndex,
                startIndex + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Without goods there is nothing to offer, so a toast is shown and no dialog or report
     * follows.
     */
    public final void showPaymentDialog() {
        if (goods == null) {
            Toast.makeText(this, "服务器加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Once set, paymentDialog stays non-null, so the back key opens this dialog only once per
        // screen. Device step 6 is reported for it.
        paymentDialog = new TrialPurchaseDialog(this, goods);
        if (PrefsStore.getOpenAppTimes(BookPaidActivity.this) == 1) {
            EventTracker.getInstance(BookPaidActivity.this).reportEvent(3, EventTracker.groupShelf);
        }
        EventTracker.getInstance(BookPaidActivity.this).reportDeviceOp(PrefsStore.getOpenAppTimes(BookPaidActivity.this) == 1 ? 1 : 0, 6);
        paymentDialog.show();
        // Non-cancelable, so outside taps and back do not close it; its listeners decide when it
        // goes.
        paymentDialog.setCancelable(false);
        paymentDialog.listener = new TrialPurchaseListener(BookPaidActivity.this);
        paymentDialog.setOnDismissListener(new TrialPurchaseDismissListener(BookPaidActivity.this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns false without calling super, so the superclass handling of this key is
        // skipped. The first press opens the purchase dialog, and later presses do nothing in this
        // method.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (paymentDialog == null) {
                // 未弹起支付挽留框
                if (PrefsStore.getOpenAppTimes(BookPaidActivity.this) == 1) {
                    EventTracker.getInstance(this).reportEvent(2, EventTracker.groupShelf);
                }
                showPaymentDialog();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
