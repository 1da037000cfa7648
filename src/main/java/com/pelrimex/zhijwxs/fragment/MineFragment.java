/*
 * Builds the "Mine" profile and settings screen: it shows login state, VIP status and the unlock
 * price, and lets the user change reader font size, night mode and push settings. All taps go
 * through one onClick switch, which opens the login dialog, the goods purchase flow, customer
 * service, agreements, subscriptions or copies the device id. initView must run before onResume,
 * because onResume and refreshUserInfo write to the bound views. The static progressDialog is
 * shared by showLoadingDialog, the network callbacks, onPause and UpdateHandler. A successful
 * login refetches user info, then calls refreshUserInfo, and can chain straight into
 * loadBookGoods.
 */
package com.pelrimex.zhijwxs.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelrimex.zhijwxs.NovelSubscribeActivity;
import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.UserAgreementActivity;
import com.pelrimex.zhijwxs.base.BaseFragment;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;
import com.pelrimex.zhijwxs.bean.UserBean;

import app.book.callback.DismissClearListener;
import app.dialog.LoadingDialog;
import app.dialog.PhoneLoginDialog;
import app.dialog.ShareDialog;
import app.dialog.PushSettingDialog;
import app.dialog.TrialPurchaseDialog;

import java.util.HashMap;

import ui.listener.MineDialogDismissListener;
import ui.listener.MineLoadingDismissListener;
import ui.listener.MineSecondDialogDismissListener;
import ui.listener.MineActionDialogDismissListener;
import ui.listener.MinePurchaseCallback;
import ui.listener.MinePanelCallback;
import ui.listener.MineActivityContext;

import network.HttpClient;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import callback.ResponseCallback;
import com.google.gson.Gson;

import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.EventTracker;
import app.payment.PrefsStore;
import app.payment.ReaderPrefs;
import app.payment.RequestSigner;
import app.payment.UserManager;

/**
 * 我的
 */

public class MineFragment extends BaseFragment implements View.OnClickListener {
    public RelativeLayout subscribeLayout;
    public RelativeLayout upgradeLayout;
    public RelativeLayout exitLayout,bindPhoneLayout,userAgreementLayout,privacyLayout,customerServiceLayout;
    public RelativeLayout phoneInfoLayout;
    public ImageView copyIdButton;
    public LinearLayout loginPromptLayout;
    /**
     * Static, so one slot is shared across fragment instances; each showLoadingDialog call
     * replaces it, and every dismiss call elsewhere affects only the most recently created dialog.
     */
    public static LoadingDialog progressDialog;
    public TextView priceText,nicknameText,phoneText;
    public TextView fontLargeText,fontSmallText,fontMediumText;
    public ImageView nightModeIcon;
    public ImageView vipIcon,vipBadge,pushToggle;
    /**
     * Bound to this instance at construction; a message with what 100 dismisses the loading dialog
     * and redraws the user section.
     */
    public UpdateHandler updateHandler = new UpdateHandler(this);
    /**
     * Each of these dialog fields holds only the latest dialog opened by its branch; its listeners
     * receive MineFragment.this so they can call back into the fragment.
     */
    public TrialPurchaseDialog trialDialog;
    public PhoneLoginDialog loginDialog;
    public ShareDialog unbindDialog;
    public PushSettingDialog settingsDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {

    }

    /**
     * Binds every view to a field and registers this fragment as the click listener, so onClick
     * must handle every id listed here; the phone info layout, nickname, phone and VIP views get
     * no listener and are display only.
     */
    @Override
    public void initView(View view) {
        setTranslucentStatusBar(view);
        TextView titleTxt = view.findViewById(R.id.title_txt);

        upgradeLayout = view.findViewById(R.id.upgrade_layout);
        upgradeLayout.setOnClickListener(this);
        fontLargeText = view.findViewById(R.id.set_font_large);
        fontMediumText = view.findViewById(R.id.set_font_middle);
        fontSmallText = view.findViewById(R.id.set_font_small);
        nightModeIcon = view.findViewById(R.id.set_night_state_bg);
        subscribeLayout = view.findViewById(R.id.book_subscribe_layout);
        copyIdButton = view.findViewById(R.id.copy_device_id);
        loginPromptLayout = view.findViewById(R.id.wechat_login_layout);
        phoneInfoLayout = view.findViewById(R.id.phone_login_result_layout);
        nicknameText = view.findViewById(R.id.login_phone_nickname);
        phoneText = view.findViewById(R.id.user_login_phone);
        vipIcon = view.findViewById(R.id.mine_vip_icon);
        vipBadge = view.findViewById(R.id.phone_vip_state_bg);
        bindPhoneLayout = view.findViewById(R.id.bind_phone_layout);
        exitLayout = view.findViewById(R.id.log_out_layout);
        privacyLayout = view.findViewById(R.id.privacy_agreement_layout);
        userAgreementLayout = view.findViewById(R.id.user_agreement_layout);
        customerServiceLayout = view.findViewById(R.id.customer_service_layout);
        priceText = view.findViewById(R.id.recharge_hint_txt);
        pushToggle = view.findViewById(R.id.set_push_state_bg);
        pushToggle.setOnClickListener(this);
        copyIdButton.setOnClickListener(this);
        loginPromptLayout.setOnClickListener(this);
        subscribeLayout.setOnClickListener(this);
        fontLargeText.setOnClickListener(this);
        fontMediumText.setOnClickListener(this);
        fontSmallText.setOnClickListener(this);
        nightModeIcon.setOnClickListener(this);
        bindPhoneLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        userAgreementLayout.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);
    }

    /**
     * Creates a new dialog on every call and stores it in the static field before returning it
     * unshown, so the caller must call show() itself.
     */
    public static LoadingDialog showLoadingDialog(Activity context) {
        progressDialog = new LoadingDialog(context);
        progressDialog.setOnDismissListener(new MineLoadingDismissListener());
        return progressDialog;
    }

    /**
     * Shows the loading dialog, then posts three text/plain parts to the goods list endpoint: the
     * signed and encoded request params, the audit status and the app code; both callbacks dismiss
     * the loading dialog first.
     */
    public void loadBookGoods() {
        showLoadingDialog(getActivity()).show();
        HashMap params = new HashMap<>();
        // RequestSigner builds the parameter object, and its toString() form is what gets encoded
        // into the "param" part.
        Object info = RequestSigner.buildParams(getActivity());
        String encoded = RequestSigner.encode(info.toString());
        params.put("param", RequestBody.create(MediaType.parse("text/plain"), encoded));
        // Concatenating with an empty string turns the audit status into the text body sent to the
        // server.
        params.put("isPassAudit", RequestBody.create(MediaType.parse("text/plain"), "" + PrefsStore.getAuditStatus(getActivity())));
        params.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "zhijwxs"));
        HttpClient.post(getActivity(), AppConstants.appHost + AppConstants.listGoodsPath, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Gson parser = new Gson();
                BookGoodsBean result = parser.fromJson(response, BookGoodsBean.class);
                // Only code 1 with goods opens the purchase dialog. Any other answer shows the
                // server-error toast.
                if (result.getCode() == 1 && !result.getResult().isEmpty()) {
                    // The dialog is shown before setCancelable(false), so back presses and outside
                    // taps cannot close it; closing goes through the purchase callback or dismiss
                    // listener set just below.
                    trialDialog = new TrialPurchaseDialog(getActivity(), result);
                    trialDialog.show();
                    trialDialog.setCancelable(false);
                    // Records the purchase dialog opening through EventTracker.
                    EventTracker.getInstance(getActivity()).reportBookOp(null, 2, 1);
                    trialDialog.listener = new MinePurchaseCallback(MineFragment.this);
                    trialDialog.setOnDismissListener(new MineActionDialogDismissListener(MineFragment.this));
                    // Only the first item's price is stored through PrefsStore; further goods in
                    // the list do not affect the stored amount.
                    if (result.getResult().get(0) != null) {
                        PrefsStore.saveMoneyNumber(getActivity(), "" + result.getResult().get(0).getPrice());
                    }
                } else {
                    Toast.makeText(getActivity(), "服务器加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(getActivity(), "请检查网络，并重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads FICTION_FONTSEIZE from fiction_config, defaulting to 20, and gives the matching button
     * the testbg background while the other two get text_case_btn. For example, with nothing saved
     * the value is 20 and the medium button is highlighted; 25 highlights large; any other value,
     * such as the 15 written by the small button, falls to the last branch and highlights small.
     */
    public void updateFontSizeButtons() {
        SharedPreferences settings = getActivity().getSharedPreferences("fiction_config",
                Activity.MODE_PRIVATE);
        int fontSize = settings.getInt("FICTION_FONTSEIZE", 20);
        if (fontSize == 25) {
            fontLargeText.setBackground(getResources().getDrawable(R.drawable.testbg));
            fontMediumText.setBackground(getResources().getDrawable(R.drawable.text_case_btn));
            fontSmallText.setBackground(getResources().getDrawable(R.drawable.text_case_btn));
        } else if (fontSize == 20) {
            fontLargeText.setBackground(getResources().getDrawable(R.drawable.text_case_btn));
            fontMediumText.setBackground(getResources().getDrawable(R.drawable.testbg));
            fontSmallText.setBackground(getResources().getDrawable(R.drawable.text_case_btn));
        } else {
            fontLargeText.setBackground(getResources().getDrawable(R.drawable.text_case_btn));
            fontMediumText.setBackground(getResources().getDrawable(R.drawable.text_case_btn));
            fontSmallText.setBackground(getResources().getDrawable(R.drawable.testbg));
        }
    }

    /**
     * Dismisses the shared loading dialog so it does not stay on screen after the fragment leaves
     * the foreground, for example when customer service opens another app.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Resyncs every indicator from storage each time the fragment returns, because the font, night
     * mode, push and login values may have changed on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateFontSizeButtons();
        Boolean nightMode = PrefsStore.isNightMode(getActivity());
        //设置夜间模式的状态
        Drawable icon;
        if (nightMode) {
            icon = getResources().getDrawable(R.drawable.phone_night_on);
            nightModeIcon.setImageDrawable(icon);
        } else {
            icon = getResources().getDrawable(R.drawable.phone_night_off);
            nightModeIcon.setImageDrawable(icon);
        }
        //刷新充值信息
        refreshUserInfo();
        //设置推送按钮状态
        boolean isPushOpen = getActivity().getSharedPreferences("zhijbookconfig", Activity.MODE_PRIVATE).getBoolean("PUSHSTATE", true);
        Drawable pushDrawable;
        if (isPushOpen) {
            pushDrawable = getResources().getDrawable(R.drawable.phone_night_on);
        } else {
            pushDrawable = getResources().getDrawable(R.drawable.phone_night_off);
        }

        pushToggle.setImageDrawable(pushDrawable);
    }

    /**
     * Fills the price line from MONEYNUMBER (default "0.01"), then picks one of two layouts: the
     * phone info layout only when a user exists, has isbindPhone 1 and PrefsStore.isUserExit is
     * false; otherwise it shows the login prompt.
     */
    public void refreshUserInfo() {
        //获取充值金额
        priceText.setText(getActivity().getSharedPreferences("zhijbookconfig", Activity.MODE_PRIVATE).getString("MONEYNUMBER", "0.01") + " 元，解锁全部付费内容 ");
        //获取登陆结果
        UserBean.ResultBean user = UserManager.getInstance().getUserInfo(getActivity());
        if (user != null && user.getIsbindPhone() == 1 && !PrefsStore.isUserExit(getActivity())) {
            loginPromptLayout.setVisibility(View.GONE);
            phoneInfoLayout.setVisibility(View.VISIBLE);
            // For numbers longer than 10 characters, the nickname takes characters 7 to 10. For
            // example, 12345678901 gives "阅读达人_8901"; shorter numbers are used whole.
            nicknameText.setText("阅读达人_" + (user.getPhoneNum().length() > 10 ? new StringBuffer().append(user.getPhoneNum().substring(7, 11)).toString() : user.getPhoneNum()));
            int vip = user.getIsVip();
            vipIcon.setVisibility(vip == 1 ? View.VISIBLE : View.GONE);
            // Masks characters 3 to 6 with "****", so 12345678901 displays as "123****8901";
            // numbers of 10 characters or fewer are shown unmasked.
            phoneText.setText(user.getPhoneNum().length() > 10 ? new StringBuffer().append(user.getPhoneNum().substring(0, 3)).append(user.getPhoneNum().substring(3, 7).replace(user.getPhoneNum().substring(3, 7), "****")).append(user.getPhoneNum().substring(7, 11)).toString() : user.getPhoneNum());
        } else {
            loginPromptLayout.setVisibility(View.VISIBLE);
            phoneInfoLayout.setVisibility(View.GONE);
            // In the logged-out layout the VIP state is shown through vipBadge instead of vipIcon;
            // a null user counts as non-VIP.
            vipBadge.setVisibility(user != null && user.getIsVip() == 1 ? View.VISIBLE : View.GONE);
        }

        // The upgrade entry is hidden for VIP users in either layout and shown when there is no
        // user.
        upgradeLayout.setVisibility(user != null && user.getIsVip() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns early if a login dialog is already showing, so repeated taps do not stack dialogs.
     * When purchaseAfter is true, a successful login also starts loadBookGoods.
     */
    public void showLoginDialog(boolean purchaseAfter) {
        if (loginDialog != null && loginDialog.isShowing()) return;
        loginDialog = new PhoneLoginDialog(getActivity());
        loginDialog.show();
        loginDialog.listener = new PhoneLoginDialog.LoginListener() {
            @Override
            public void onLoginSuccess() {
                UserManager.getInstance().fetchUserInfo(getActivity(), new UserManager.UserCallback() {
                    @Override
                    public void onSuccess() {
                        refreshUserInfo();
                    }

                    @Override
                    public void onFailure() {

                    }
                });
                // loadBookGoods starts right after the fetch is issued, without waiting for
                // fetchUserInfo to finish or succeed.
                if (purchaseAfter) {
                    loadBookGoods();
                }
            }

            @Override
            public void onCancel() {

            }
        };
        loginDialog.setOnDismissListener(new DismissClearListener(1, MineFragment.this));
    }

    /**
     * Returns before any branch runs when DeviceInfo.isClickAllowed reports false.
     */
    @Override
    public void onClick(View v) {
        if (!DeviceInfo.isClickAllowed()) {
            return;
        }
        Intent intent;
        switch (v.getId()) {
            case R.id.upgrade_layout://升级会员
                if (UserManager.getInstance().deactivated) {
                    Toast.makeText(getActivity(), "账号已注销！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // && binds tighter than ||, so goods load directly when audit status is 1 or when
                // a user with a bound phone exists; otherwise the user logs in first and the
                // purchase continues after a successful login.
                if (PrefsStore.getAuditStatus(getActivity()) == 1 || UserManager.getInstance().getUserInfo(getActivity()) != null && UserManager.getInstance().getUserInfo(getActivity()).getIsbindPhone() == 1) {
                    loadBookGoods();
                } else {
                    showLoginDialog(true);
                }
                break;
            case R.id.wechat_login_layout://登录
                showLoginDialog(false);
                break;
            case R.id.bind_phone_layout://更换手机号
                if (UserManager.getInstance().deactivated) {
                    Toast.makeText(getActivity(), "账号已注销！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every case shares the switch's single block scope, so this variable is also
                // reused by the logout and copy-id cases below.
                UserBean.ResultBean user = UserManager.getInstance().getUserInfo(getActivity());
                if (user != null && user.getIsbindPhone() == 1) {
                    Activity ctx = getActivity();
                    unbindDialog = new ShareDialog(ctx);
                    unbindDialog.listener = new MineActivityContext(MineFragment.this, ctx);
                    unbindDialog.show();
                    unbindDialog.setOnDismissListener(new MineDialogDismissListener(MineFragment.this));
                } else {
                    Toast.makeText(getActivity(), "您还未登录账号！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.log_out_layout://退出登陆
                // Logging out only writes USEREXIT as true and redraws; the cached user info stays
                // in UserManager, and refreshUserInfo then shows the logged-out layout through the
                // isUserExit check.
                if (UserManager.getInstance().deactivated || PrefsStore.isUserExit(getActivity())) {
                    Toast.makeText(getActivity(), "您还未登录账号！", Toast.LENGTH_SHORT).show();
                } else {
                    user = UserManager.getInstance().getUserInfo(getActivity());
                    if (user != null && user.getIsbindPhone() == 1) {
                        // commit() writes synchronously, so the refreshUserInfo call on the next
                        // line already sees the flag.
                        getActivity().getSharedPreferences("zhijbookconfig", Activity.MODE_PRIVATE).edit().putBoolean("USEREXIT", true).commit();
                        refreshUserInfo();
                    } else {
                        Toast.makeText(getActivity(), "您还未登录账号！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.customer_service_layout://客服
                // The loading dialog opened here is not dismissed in this branch; it closes when
                // onPause runs or another dismiss reaches the shared dialog.
                showLoadingDialog(getActivity()).show();
                Context mActivity = getActivity();
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, mActivity.getResources().getString(R.string.wx_app_id));
                if (api.isWXAppInstalled()) {
                    // The customer service request is sent only when the installed app reports at
                    // least this API level; below it, nothing further happens.
                    if (api.getWXAppSupportAPI() >= 671090490) {
                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                        req.corpId = "YOUR_CORP_ID";
                        req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID";
                        api.sendReq(req);
                    }
                } else {
                    Toast.makeText(mActivity, "请先安装微信！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.privacy_agreement_layout://隐私政策
                UserAgreementActivity.start(getActivity(), 1);
                break;
            case R.id.user_agreement_layout://用户协议
                UserAgreementActivity.start(getActivity(), 2);
                break;
            case R.id.set_push_state_bg://消息推送
                settingsDialog = new PushSettingDialog(getActivity());
                settingsDialog.show();
                settingsDialog.listener = new MinePanelCallback(MineFragment.this);
                settingsDialog.setOnDismissListener(new MineSecondDialogDismissListener(MineFragment.this));
                break;
            case R.id.set_night_state_bg://夜间模式
                // The new value is the inverse of the current PrefsStore reading; commit() saves
                // it synchronously before the value is read back to choose the icon.
                boolean nightModeOn = !PrefsStore.isNightMode(getActivity());
                getActivity().getSharedPreferences("zhijbookconfig", Activity.MODE_PRIVATE).edit().putBoolean("NOVELNIGHTMODE", nightModeOn).commit();
                Boolean nightMode = PrefsStore.isNightMode(getActivity());
                //设置夜间模式的状态
                Drawable icon;
                if (nightMode) {
                    icon = getResources().getDrawable(R.drawable.phone_night_on);
                    nightModeIcon.setImageDrawable(icon);
                } else {
                    icon = getResources().getDrawable(R.drawable.phone_night_off);
                    nightModeIcon.setImageDrawable(icon);
                }
                break;
            case R.id.set_font_small://小号字体
                // Each size button writes a line height and font size pair (small 120/15, middle
                // 160/20, large 200/25), and then updateFontSizeButtons rereads the stored size to
                // move the highlight.
                ReaderPrefs.setLineHeight(getActivity(), 120);
                ReaderPrefs.setFontSize(getActivity(), 15);
                updateFontSizeButtons();
                break;
            case R.id.set_font_middle://中号字体
                ReaderPrefs.setLineHeight(getActivity(), 160);
                ReaderPrefs.setFontSize(getActivity(), 20);
                updateFontSizeButtons();
                break;
            case R.id.set_font_large://大号字体
                ReaderPrefs.setLineHeight(getActivity(), 200);
                ReaderPrefs.setFontSize(getActivity(), 25);
                updateFontSizeButtons();
                break;
            case R.id.book_subscribe_layout://我的订阅
                if (UserManager.getInstance().deactivated) {
                    Toast.makeText(getActivity(), "账号已注销，可联系客服处理！", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent = new Intent(getActivity(), NovelSubscribeActivity.class);
                startActivity(intent);
                break;
            // A login prompt appears when the user has no bound phone or has logged out, but the
            // hashed device id is copied in either case; with no user at all, no prompt appears.
            case R.id.copy_device_id:
                user = UserManager.getInstance().getUserInfo(getActivity());
                if ((user != null && user.getIsbindPhone() != 1) || PrefsStore.isUserExit(getActivity())) {
                    showLoginDialog(false);
                }
                ClipboardManager mClipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("novel", DeviceInfo.getHashedDeviceId(getActivity()));
                mClipboardManager.setPrimaryClip(mClipData);
                break;
            default:
                break;
        }
    }

    /**
     * A static nested class, so it reaches the fragment only through the reference passed in, and
     * the shared progressDialog through the static field.
     */
    public static final class UpdateHandler extends Handler {
        private final MineFragment fragment;

        UpdateHandler(MineFragment f) {
            fragment = f;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                fragment.refreshUserInfo();
            }
        }
    }
}
