/*
 * Shows a recommendation screen that loads the purchasable goods and a list of recommended books,
 * and turns button taps, book purchases and the back key into a paid purchase. initView binds the
 * views and has to run before initData, which starts the goods request, then either a book-details
 * request or the list request, and wires up the list and the agreement text. buyNow and
 * payWithAgreement hold payment behind the agreement checkbox when DeviceInfo's device check
 * passes, then call payGoods. payGoods needs goodsBean loaded and either a passed audit or a bound
 * phone. Close and back open a trial purchase dialog instead of leaving the screen.
 */
package com.pelrimex.zhijwxs;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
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
import com.pelrimex.zhijwxs.bean.BookDetailsBean;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;

import util.ScreenUtils;

import app.book.callback.AgreementSpan;
import app.book.callback.BookDetailsCallback;
import app.book.callback.BookListCallback;
import app.book.callback.CatalogDismissListener;
import app.book.callback.RecommendActionCallback;
import app.book.callback.RecommendConfirmCallback;
import app.book.callback.RecommendDismissListener;
import app.book.callback.RecommendDismissSwitch;
import app.book.callback.RecommendGoodsCallback;
import app.book.callback.RecommendPaymentCallback;
import app.book.callback.RecommendPurchaseCallback;

import adapter.TopSpacingDecoration;
import adapter.RecommendBookAdapter;

import java.util.HashMap;

import app.dialog.AgreementDialog;
import app.dialog.LoadingDialog;
import app.dialog.PhoneLoginDialog;
import app.dialog.TrialPurchaseDialog;

import network.HttpClient;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.payment.DeviceInfo;
import app.payment.AppConstants;
import app.payment.EventTracker;
import app.payment.PayManager;
import app.payment.PrefsStore;
import app.payment.RequestSigner;
import app.payment.UserManager;

import listener.OnLoadMoreListener;

public class BookRecommendActivity extends BaseActivity implements
        View.OnClickListener {
    public ImageView closeButton;
    public RecyclerView recommendList;
    public TextView agreementText, subtitleText;
    public CheckBox agreementCheckBox;
    public LinearLayout agreementLayout;
    /**
     * Static, so it is shared across instances; loadGoodsInfo and payGoods each replace it with a
     * new dialog, and the payment callbacks dismiss whichever one is current.
     */
    public static LoadingDialog loadingDialog;
    public TrialPurchaseDialog purchaseDialog;
    public RecommendBookAdapter bookAdapter;
    /**
     * Page number sent to the list endpoint; the load-more listener acts only while it is 1 and
     * raises it to 2 once.
     */
    public int page = 1;
    /**
     * Read by payGoods and showPurchaseDialog, which both treat null as goods not loaded yet;
     * nothing in this class assigns it.
     */
    public BookGoodsBean goodsBean;
    public PhoneLoginDialog phoneBindDialog;
    public BookDetailsBean.DataBean bookDetail;

    // Message 101 starts loading the recommendation list
    public Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                loadRecommendBooks(BookRecommendActivity.this);
            }
        }
    };

    /**
     * Builds text/plain bodies from the activity's page and the intent's sexId and posts them to
     * the list endpoint. BookListCallback receives the reply together with the activity. It is
     * static, so the handler passes the activity in explicitly.
     */
    public static void loadRecommendBooks(BookRecommendActivity activity) {
        int sexId = activity.getIntent().getIntExtra("sexId", 0);
        HashMap<String, RequestBody> params = new HashMap<>();
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("text/plain"), "" + activity.page);
        params.put("page", requestBody1);

        // Map sexId to the server's gender code
        if (sexId == 1) {
            // sexId 1 sends gender "2" and sexId 2 sends "1"; the default 0 or any other value
            // sends no gender field.
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), "2");
            params.put("gender", requestBody2);
        } else if (sexId == 2) {
            RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), "1");
            params.put("gender", requestBody2);
        }

        HttpClient.post(activity,
                AppConstants.novelDataType5Url, params, new BookListCallback(activity));
    }

    @Override
    public final void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.boost_recommend_activity;
    }

    @Override
    public final void initData() {
        // The goods request starts first, so its loading dialog is up before any book request goes
        // out.
        loadGoodsInfo();
        final String bookId = getIntent().getStringExtra("bookId");
        // With a bookId only the details request is made here; without one, message 101 queues the
        // list request.
        if (!TextUtils.isEmpty(bookId)) {
            HashMap<String, RequestBody> params = new HashMap<>();
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), "" + bookId);
            params.put("bookId", requestBody);
            HttpClient.post(this,
                    AppConstants.novelDataType2Url, params, new BookDetailsCallback(this));
        } else {
            // Posting the message instead of calling directly defers the request until initData
            // returns, so bookAdapter and the list setup below already exist by then.
            handler.sendEmptyMessage(101);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recommendList.setLayoutManager(linearLayoutManager);
        bookAdapter = new RecommendBookAdapter(this);
        recommendList.setAdapter(bookAdapter);
        recommendList.addItemDecoration(new TopSpacingDecoration(ScreenUtils.dp(18)));
        recommendList.addOnScrollListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The first trigger sets page to 2 and requests it; later triggers do nothing
                // because page is no longer 1.
                if (page == 1) {
                    page++;
                    loadRecommendBooks(BookRecommendActivity.this);
                }
            }
        });
        bookAdapter.listener = new BookClickListener(this);
        // The device check picks both the prompt string and the name of the second linked
        // agreement, so the two must match or setLinkSpan will not find the text.
        String agreementStr = getString(DeviceInfo.isHuaweiDevice(this) ?
                R.string.agreement_prompt3 : R.string.agreement_prompt);
        SpannableString sps = new SpannableString(agreementStr);
        // needId 2 and 3 are passed to AgreementSpan to tell the two links apart.
        setLinkSpan(sps, agreementStr, "《用户协议》", 2);
        setLinkSpan(sps, agreementStr, DeviceInfo.isHuaweiDevice(this) ?
                "《自动扣费协议》" : "《VIP协议》", 3);
        agreementText.setText(sps);
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final void initView() {
        setTranslucentStatusBar(true);
        TextView levelText = findViewById(R.id.level_text);
        levelText.setText(DeviceInfo.isHuaweiDevice(this) ? "热门小说" : "精品推荐");
        closeButton = findViewById(R.id.close_button);
        recommendList = findViewById(R.id.out_list);
        agreementText = findViewById(R.id.agreement_text);
        subtitleText = findViewById(R.id.subtitle_text);
        agreementLayout = findViewById(R.id.agreement_layout);
        agreementCheckBox = findViewById(R.id.agree_check);
        TextView buyNow = findViewById(R.id.buy_button);
        buyNow.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        if (DeviceInfo.isHuaweiDevice(this)) {
            agreementCheckBox.setVisibility(View.VISIBLE);
        }
        // The two first-open events are sent only on the first app launch; the device-op report
        // below is always sent, with flag 1 on the first launch and 0 otherwise, and op code 1.
        if (PrefsStore.getOpenAppTimes(this) == 1) {
            EventTracker.getInstance(this)
                    .reportEvent(1, EventTracker.groupShelf);
            EventTracker.getInstance(this)
                    .reportEvent(1, EventTracker.groupVip);
        }
        EventTracker.getInstance(this).reportDeviceOp(PrefsStore.getOpenAppTimes(this) == 1 ? 1 : 0,
                1);
    }

    @Override
    public void onClick(View v) {
        // Taps are dropped whenever DeviceInfo.isClickAllowed returns false.
        if (!DeviceInfo.isClickAllowed())
            return;
        switch (v.getId()) {
            case R.id.buy_button:
                buyNow();
                break;
            // Closing does not finish the activity; it opens the trial purchase dialog.
            case R.id.close_button:
                if (PrefsStore.getOpenAppTimes(this) == 1)
                    EventTracker.getInstance(this).reportEvent(2,
                            EventTracker.groupShelf);
                showPurchaseDialog();
                break;
        }
    }

    /**
     * Purchase path for a specific book. It uses the same gate as buyNow, but sends consent to
     * RecommendConfirmCallback with the bookId and reports op code 3. It passes the positive
     * bookId to payGoods, so a successful payment opens that book.
     */
    public final void payWithAgreement(final int bookId) {
        // Shake the agreement row and ask for consent before paying
        if (!agreementCheckBox.isChecked() && DeviceInfo.isHuaweiDevice(this)) {
            // Shakes the row between -10 and 10 px for 100 ms per run, four runs in all (one start
            // plus three repeats).
            ObjectAnimator animator = ObjectAnimator.ofFloat(agreementLayout, "translationX",
                    -10, 10);
            animator.setDuration(100);
            animator.setRepeatCount(3);
            animator.start();
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.listener = new RecommendConfirmCallback(this, bookId);
            dialog.show();
            // No payment starts here; it can only continue through the dialog's listener.
            return;
        }
        EventTracker.getInstance(this).reportDeviceOp(PrefsStore.getOpenAppTimes(this) == 1 ? 1 : 0,
                3);
        if (PrefsStore.getOpenAppTimes(this) == 1)
            EventTracker.getInstance(this).reportEvent(2,
                    EventTracker.groupVip);
        payGoods(bookId);
    }

    /**
     * Buy-button path; it passes -1 to payGoods, so a successful payment sets a result code and
     * finishes instead of opening a book.
     */
    public final void buyNow() {
        if (!agreementCheckBox.isChecked() && DeviceInfo.isHuaweiDevice(this)) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(agreementLayout, "translationX",
                    -10, 10);
            animator.setDuration(100);
            animator.setRepeatCount(3);
            animator.start();
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.listener = new RecommendActionCallback(this);
            dialog.show();
            return;
        }
        EventTracker.getInstance(this).reportDeviceOp(PrefsStore.getOpenAppTimes(this) == 1 ? 1 : 0,
                2);
        if (PrefsStore.getOpenAppTimes(this) == 1)
            EventTracker.getInstance(this).reportEvent(2,
                    EventTracker.groupVip);
        payGoods(-1);
    }

    /**
     * Shows a loading dialog, then posts the signed device parameters, the audit status and the
     * app code to the goods-list endpoint; RecommendGoodsCallback handles the reply.
     */
    public final void loadGoodsInfo() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setOnDismissListener(new RecommendDismissSwitch(0));
        loadingDialog.show();
        HashMap<String, RequestBody> params = new HashMap<>();
        // The buildParams result is turned into a string and passed through RequestSigner.encode
        // before it is sent as the param field.
        String param = RequestSigner.encode(RequestSigner.buildParams(this).toString());
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("text/plain"), param);
        params.put("param", requestBody1);
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), "" + PrefsStore.getAuditStatus(this));
        params.put("isPassAudit", requestBody2);
        RequestBody requestBody3 = RequestBody.create(MediaType.parse("text/plain"), "zhijwxs");
        params.put("appCode", requestBody3);
        HttpClient.post(this,
                AppConstants.appHost + AppConstants.listGoodsPath, params,
                new RecommendGoodsCallback(this));
    }

    /**
     * bookId chooses both tracking and outcome. A positive id reports op 5 and opens that book; -1
     * reports op 4; any other value reports op 8. Only -2 sends the first-launch events to the
     * shelf group instead of the vip group.
     */
    public final void payGoods(final int bookId) {
        // Unless the audit is passed, a bound phone is required before paying
        if (PrefsStore.getAuditStatus(this) == 1 ||
                UserManager.getInstance().getUserInfo(this).getIsbindPhone() == 1) {
            // Without goods there is nothing to buy, so the goods request is retried instead and
            // the user has to tap again.
            if (goodsBean != null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setOnDismissListener(new RecommendDismissSwitch(0));
                loadingDialog.show();
                PayManager.ensureInstance();
                // Only the first entry of the goods result supplies the group id, agreement flag
                // and price.
                PayManager.pay(this,
                        goodsBean.getResult().get(0).getGoodsgroupId(),
                        goodsBean.getResult().get(0).getIsAgreement(),
                        "" + goodsBean.getResult().get(0).getPrice(),
                        AppConstants.payProvider, new PayManager.PayCallback() {
                            @Override
                            public void onPaySucceeded() {
                                // Example: buyNow passes -1, so a success on the first launch
                                // reports (1, 4) and vip event 4, then finishes with result 0x6a.
                                EventTracker.getInstance(BookRecommendActivity.this).reportDeviceOp(
                                        PrefsStore.getOpenAppTimes(BookRecommendActivity.this) == 1 ?
                                                1 : 0, bookId > 0 ? 5 :
                                                bookId == -1 ? 4
                                                        : 8);
                                if (PrefsStore.getOpenAppTimes(BookRecommendActivity.this)
                                        == 1) {
                                    if (bookId == -2)
                                        EventTracker.getInstance(BookRecommendActivity.this).
                                                reportEvent(6, EventTracker.groupShelf);
                                    else
                                        EventTracker.getInstance(BookRecommendActivity.this)
                                                .reportEvent(4,
                                                        EventTracker.groupVip);
                                }
                                if (loadingDialog != null)
                                    loadingDialog.dismiss();
                                if (bookId > 0) {
                                    Intent intent = new Intent(BookRecommendActivity.this,
                                            BookDetailPageActivity.class);
                                    intent.putExtra("bookId", "" + bookId);
                                    intent.putExtra("category", "" + AppConstants.getCategories().get(3));
                                    startActivity(intent);
                                    finish();
                                } else {
                                    setResult(0x6a);
                                    finish();
                                }
                            }

                            @Override
                            public void onPayFailed() {
                                // On failure the activity stays open with a toast, so the user can
                                // try again.
                                if (loadingDialog != null)
                                    loadingDialog.dismiss();
                                Toast.makeText(BookRecommendActivity.this, "付款失败", Toast.LENGTH_SHORT)
                                        .show();
                            }

                            @Override
                            public void onOrderCreated() {
                                // Order creation is reported only on the first launch: shelf event
                                // 5 for -2, and vip event 3 for any other bookId.
                                if (PrefsStore.getOpenAppTimes(BookRecommendActivity.this) == 1) {
                                    if (bookId == -2)
                                        EventTracker.getInstance(BookRecommendActivity.this)
                                                .reportEvent(5,
                                                        EventTracker.groupShelf);
                                    else
                                        EventTracker.getInstance(BookRecommendActivity.this)
                                                .reportEvent(3,
                                                        EventTracker.groupVip);
                                }
                            }
                        });
            } else {
                loadGoodsInfo();
            }
        } else {
            // Keeps a second bind dialog from stacking on a visible one; RecommendPurchaseCallback
            // receives the same bookId.
            if (phoneBindDialog == null || !phoneBindDialog.isShowing()) {
                phoneBindDialog = new PhoneLoginDialog(this);
                phoneBindDialog.show();
                phoneBindDialog.listener = new RecommendPurchaseCallback(this, bookId);
                phoneBindDialog.setOnDismissListener(new RecommendDismissListener(this));
            }
        }
    }

    /**
     * Spans the match index found by DeviceInfo.indexOfMatch. For example, a match at 4 for 《用户协议》
     * (6 characters) covers 4 to 10. It applies a normal style span plus an AgreementSpan carrying
     * needId.
     */
    public final void setLinkSpan(SpannableString spannableString, String agreementStr, String text,
                     int needId) {
        int index1 = DeviceInfo.indexOfMatch(agreementStr, text);
        int index2 = index1 + text.length();
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AgreementSpan(this, needId), index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void showPurchaseDialog() {
        // Without goods, a toast reports that the server failed to load and no dialog opens.
        if (goodsBean == null) {
            Toast.makeText(this, "服务器加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        purchaseDialog = new TrialPurchaseDialog(this, goodsBean);
        if (PrefsStore.getOpenAppTimes(this) == 1) {
            EventTracker.getInstance(this).reportEvent(3,
                    EventTracker.groupShelf);
        }
        EventTracker.getInstance(this).reportDeviceOp(PrefsStore.getOpenAppTimes(this) == 1 ? 1 : 0,
                6);
        purchaseDialog.show();
        // Not cancelable, so the dialog closes only through its own controls;
        // CatalogDismissListener with argument 1 runs on dismissal.
        purchaseDialog.setCancelable(false);
        purchaseDialog.listener = new RecommendPaymentCallback(this);
        purchaseDialog.setOnDismissListener(new CatalogDismissListener(this, 1));
    }

    /**
     * Holds the activity for the book list's listener and declares no methods of its own.
     */
    public static final class BookClickListener implements RecommendBookAdapter.OnBookClickListener {
        public final BookRecommendActivity outer;

        public BookClickListener(BookRecommendActivity outer) {
            this.outer = outer;
        }
    }

    /**
     * Back never reaches super. It opens the trial dialog only while purchaseDialog is still null,
     * and after that it is ignored.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (purchaseDialog == null) {
                if (PrefsStore.getOpenAppTimes(this) == 1)
                    EventTracker.getInstance(this).reportEvent(2,
                            EventTracker.groupShelf);
                showPurchaseDialog();
            }
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
