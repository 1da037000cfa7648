package com.pelrimex.zhijwxs;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ResponseCallback;

import com.google.gson.Gson;
import com.pelrimex.zhijwxs.base.BaseActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;
import com.pelrimex.zhijwxs.bean.BookVipInfo;

import listener.AddOrderCallback;
import app.book.callback.DetailSubscribeDismissListener;
import app.book.callback.DetailTabDismissListener;
import app.book.callback.DismissClearListener;
import listener.GoodsDialogListener;
import app.book.callback.NovelSubscribeListenerImpl;
import app.book.callback.SubscribeReasonListenerImpl;
import app.book.callback.SubscribeDismissListener;

import java.util.HashMap;
import java.util.Map;

import app.dialog.LoadingDialog;
import app.dialog.PhoneLoginDialog;
import app.dialog.SubscribeConfirmDialog;
import app.dialog.SubscribeReasonDialog;
import app.dialog.TrialPurchaseDialog;
import app.dialog.UnsubscribeConfirmDialog;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import network.HttpClient;

import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.EventTracker;
import app.payment.PrefsStore;
import app.payment.RequestSigner;

/**
 * Shows the VIP auto-renew state and offers subscribe, cancel-renewal and refund actions.
 */
public class NovelSubscribeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The shared loading dialog is dismissed on both success and failure.
     */
    public final void loadVipInfo() {
        getLoadingDialog(this).show();
        Map paramsMap = new HashMap<>();
        MediaType textPlain = MediaType.parse("text/plain");
        String safeBody = RequestSigner.encode(RequestSigner.buildParams(this).toString());
        paramsMap.put("appCode", RequestBody.create(textPlain, "zhijwxs"));
        paramsMap.put("param", RequestBody.create(textPlain, safeBody));
        HttpClient.post(this, AppConstants.appHost + AppConstants.vipInfoPath, paramsMap, new ResponseCallback() {
            @Override
            public final void onSuccess(String response) {
                if (NovelSubscribeActivity.sharedLoadingDialog != null) {
                    NovelSubscribeActivity.sharedLoadingDialog.dismiss();
                }
                BookVipInfo vipInfo = new Gson().fromJson(response, BookVipInfo.class);
                // A code of 1 means success. Any other code shows the failure layout. A null
                // result leaves the screen unchanged.
                if (vipInfo.getCode() == 1) {
                    NovelSubscribeActivity.this.vipInfo = vipInfo.getResult();
                    if (NovelSubscribeActivity.this.vipInfo != null) {
                        // When refunds are allowed, isAgreement 1 shows renewal as on and offers
                        // cancellation. Otherwise renewal shows as off and a refund is offered.
                        if (NovelSubscribeActivity.this.vipInfo.getAllowRefund() == 1) {
                            if (NovelSubscribeActivity.this.vipInfo.getIsAgreement() == 1) {
                                NovelSubscribeActivity.this.renewOnHint.setVisibility(View.VISIBLE);
                                NovelSubscribeActivity.this.renewOffHint.setVisibility(View.GONE);
                                NovelSubscribeActivity.this.renewStatusText.setText("自动续费状态：已开启");
                                NovelSubscribeActivity.this.renewActionText.setText("我要取消自动续费");
                            } else {
                                NovelSubscribeActivity.this.renewOnHint.setVisibility(View.GONE);
                                NovelSubscribeActivity.this.renewOffHint.setVisibility(View.VISIBLE);
                                NovelSubscribeActivity.this.renewStatusText.setText("自动续费状态：关闭");
                                // onClick compares against this exact label to pick the refund
                                // dialog. Both strings must change together.
                                NovelSubscribeActivity.this.renewActionText.setText("申请退费");
                            }
                        } else {
                            // Without refund rights, the status and action texts are hidden and
                            // the subscribe button is shown.
                            NovelSubscribeActivity.this.renewStatusText.setVisibility(View.GONE);
                            NovelSubscribeActivity.this.renewActionText.setVisibility(View.GONE);
                            NovelSubscribeActivity.this.subscribeButton.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
                NovelSubscribeActivity.this.loadFailedLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onFailure() {
                if (NovelSubscribeActivity.sharedLoadingDialog != null) {
                    NovelSubscribeActivity.sharedLoadingDialog.dismiss();
                }
                NovelSubscribeActivity.this.loadFailedLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public RelativeLayout contentLayout;
    public RelativeLayout loadingLayout;
    public View loadingImage;
    public UnsubscribeConfirmDialog cancelRenewDialog;
    public TextView renewStatusText;
    public TextView subscribeButton;
    public RelativeLayout payLayout;
    public BookVipInfo.ResultBean vipInfo;
    public TrialPurchaseDialog goodsConfirmDialog;
    public SubscribeReasonDialog refundDialog;
    public TextView renewActionText;
    public static LoadingDialog sharedLoadingDialog;
    public TextView renewOnHint;
    public RelativeLayout loadFailedLayout;
    public TextView renewOffHint;
    public RelativeLayout vipPackageLayout;
    public SubscribeConfirmDialog subscribeConfirmDialog;
    public PhoneLoginDialog renewDialog;

    /**
     * Creates one static dialog with the first caller's activity and reuses it for later calls.
     * The dismiss listener is replaced on every call.
     */
    public static LoadingDialog getLoadingDialog(Activity activity) {
        if (sharedLoadingDialog == null) sharedLoadingDialog = new LoadingDialog(activity);
        sharedLoadingDialog.setOnDismissListener(new SubscribeDismissListener());
        return sharedLoadingDialog;
    }

    @Override
    public final void initData() {
        loadVipInfo();
    }

    @Override
    public final void initView() {
        setTranslucentStatusBar(true);
        ((ImageView) findViewById(R.id.subscribe_back)).setOnClickListener(this);
        this.renewOnHint = (TextView) findViewById(R.id.subscribe_content);
        this.renewOffHint = (TextView) findViewById(R.id.unsubscribe_success);
        TextView headerText = (TextView) findViewById(R.id.returnpremium_succuess);
        this.renewStatusText = (TextView) findViewById(R.id.subscribe_type);
        this.renewActionText = (TextView) findViewById(R.id.tv_renewal_func);
        this.subscribeButton = (TextView) findViewById(R.id.no_vip_btn);
        this.subscribeButton.setOnClickListener(this);
        this.renewActionText.setOnClickListener(this);
        this.loadFailedLayout = (RelativeLayout) findViewById(R.id.load_fail_page);
        this.contentLayout = (RelativeLayout) findViewById(R.id.user_return_premium);
        this.loadingLayout = findViewById(R.id.lottie_load);
        this.loadingImage = findViewById(R.id.pb_loading);
        this.vipPackageLayout = (RelativeLayout) findViewById(R.id.orderrefund_ing);
        this.payLayout = (RelativeLayout) findViewById(R.id.orderrefund_ed);
        ((TextView) findViewById(R.id.orderrefund_success_btn)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by DeviceInfo.isClickAllowed are ignored.
        if (!DeviceInfo.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.no_vip_btn:
                // AddOrderCallback receives the reply to this order request. The audit status is
                // sent with it.
                getLoadingDialog(this).show();
                Map paramsMap = new HashMap<>();
                String safeBody = RequestSigner.encode(RequestSigner.buildParams(this).toString());
                paramsMap.put("param", RequestBody.create(MediaType.parse("text/plain"), safeBody));
                paramsMap.put("isPassAudit", RequestBody.create(MediaType.parse("text/plain"), "" + PrefsStore.getAuditStatus(this)));
                paramsMap.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "zhijwxs"));
                HttpClient.post(this, AppConstants.appHost + AppConstants.listGoodsPath, paramsMap, new AddOrderCallback(this));
                return;
            case R.id.orderrefund_success_btn:
                finish();
                return;
            case R.id.subscribe_back:
                finish();
                return;
            case R.id.tv_renewal_func:
                // The label set in loadVipInfo decides the flow. "申请退费" opens the refund reason
                // dialog, and any other label opens the cancel-renewal confirmation.
                if (this.renewActionText.getText().toString().equals("申请退费")) {
                    this.refundDialog = new SubscribeReasonDialog(this);
                    this.refundDialog.show();
                    this.refundDialog.listener = new SubscribeReasonListenerImpl(this);
                    this.refundDialog.setOnDismissListener(new DetailSubscribeDismissListener(this, 1));
                    return;
                }
                this.cancelRenewDialog = new UnsubscribeConfirmDialog(this);
                this.cancelRenewDialog.show();
                this.cancelRenewDialog.listener = new NovelSubscribeListenerImpl(this);
                this.cancelRenewDialog.setOnDismissListener(new DismissClearListener(0, this));
                return;
            default:
                return;
        }
    }

    /**
     * The purchase dialog cannot be cancelled, so it closes only through its own listener.
     */
    public static void showGoodsDialog(NovelSubscribeActivity novelSubscribeActivity, BookGoodsBean goodsBean) {
        novelSubscribeActivity.goodsConfirmDialog = new TrialPurchaseDialog(novelSubscribeActivity, goodsBean);
        novelSubscribeActivity.goodsConfirmDialog.show();
        novelSubscribeActivity.goodsConfirmDialog.setCancelable(false);
        EventTracker.getInstance(novelSubscribeActivity).reportBookOp(null, 3, 1);
        novelSubscribeActivity.goodsConfirmDialog.listener = new GoodsDialogListener(novelSubscribeActivity, goodsBean);
        novelSubscribeActivity.goodsConfirmDialog.setOnDismissListener(new DetailTabDismissListener(novelSubscribeActivity, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_novel_subscribe;
    }
}
