/*
 * Logs a user in by phone number and SMS code inside a full-screen dialog that slides up from the
 * bottom. The send-code button validates the number, posts a signed request to the auth-code
 * endpoint, and on reply code 1 hands the button to the countdown task, which keeps it disabled
 * until the counter wraps. The login button validates number, code and the agreement box, posts a
 * signed check request, and on code 1 stores the user info, clears the exit flag and reports
 * success. show() saves the current status bar color and tints it after a delay; dismiss() puts
 * the saved color back.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.PrefsStore;
import app.payment.RequestSigner;
import app.payment.StatusBarUtils;
import app.payment.UserManager;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.UserAgreementActivity;

import java.util.HashMap;

import common.SignUtil;
import base.ProgressDialog;
import network.HttpClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneLoginDialog extends ProgressDialog implements View.OnClickListener {
    public Context context;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView sendCodeButton;
    public TextView loginButton;
    public CheckBox agreeCheckBox;
    public TextView privacyLink;
    public TextView userAgreementLink;
    public LoginListener listener;
    /**
     * Filled in by show() and written back to the status bar by dismiss(); it stays 0 if dismiss()
     * runs before any show().
     */
    public int originalStatusBarColor;

    /**
     * Seconds left in the resend wait; counts down from 60 and is reset to 60 when the wait ends.
     */
    public int countdownSeconds = 60;
    /**
     * Created on the thread that builds the dialog, so countdown ticks run on that thread's
     * looper.
     */
    public Handler handler = new Handler();
    /**
     * Each tick subtracts one and redraws. Traced from a code-1 reply: the first tick after 1 s
     * shows 59s, the tick at 60 s shows 0s, and the tick at 61 s drops to -1, which restores the
     * button and resets the counter instead of reposting.
     */
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds <= -1) {
                sendCodeButton.setClickable(true);
                countdownSeconds = 60;
                sendCodeButton.setBackground(context.getResources().getDrawable(R.drawable.shape_code_selector));
                sendCodeButton.setText("获得验证码");
                // Clears any still-queued tick; this branch does not repost, so the countdown
                // stops here.
                handler.removeCallbacks(countdownTask);
            } else {
                sendCodeButton.setClickable(false);
                sendCodeButton.setBackground(context.getResources().getDrawable(R.drawable.shape_code_unselect));
                sendCodeButton.setText(countdownSeconds + "s");
                // Reposting itself keeps the countdown going one second at a time until the reset
                // branch.
                handler.postDelayed(this, 1000L);
            }
        }
    };

    /**
     * onCancel follows a close tap and onLoginSuccess follows a stored login; each is called after
     * the dialog is dismissed.
     */
    public interface LoginListener {
        void onCancel();

        void onLoginSuccess();
    }

    public PhoneLoginDialog(Context context) {
        super(context, R.style.MatchDialog);
        this.context = context;
    }

    @Override
    public final void initViews() {
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomAnimation);
        this.findViewById(R.id.login_close_btn).setOnClickListener(this);
        this.phoneEdit = (EditText) findViewById(R.id.login_phone_edit);
        this.codeEdit = (EditText) findViewById(R.id.login_code_edit);
        this.sendCodeButton = (TextView) findViewById(R.id.login_send_code_button);
        this.loginButton = (TextView) findViewById(R.id.login_submit_button);
        this.agreeCheckBox = (CheckBox) findViewById(R.id.login_agreement_checkbox);
        this.privacyLink = (TextView) findViewById(R.id.login_privacy_link);
        this.userAgreementLink = (TextView) findViewById(R.id.login_user_agreement_link);
        this.sendCodeButton.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        this.privacyLink.setOnClickListener(this);
        this.userAgreementLink.setOnClickListener(this);
    }

    @Override
    public final void dismiss() {
        // Restores the color captured in show(); context must be an Activity here and in show().
        StatusBarUtils.setStatusBarColor((Activity) this.context, this.originalStatusBarColor);
        super.dismiss();
    }

    @Override
    public final void show() {
        Activity activity = (Activity) this.context;
        int color = activity.getResources().getColor(R.color.main_theme);
        // Below M the theme color stands in as the color to restore. The color is read before the
        // delayed change below, so dismiss() restores the earlier one; that change is skipped
        // once the dialog is closed.
        this.originalStatusBarColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? activity.getWindow().getStatusBarColor() : color;
        // The tint runs 300 ms later on the looper of the thread calling show().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing()) {
                    StatusBarUtils.setStatusBarColor((Activity) context, context.getResources().getColor(R.color.main_theme));
                }
            }
        }, 300L);
        super.show();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_phone_login;
    }

    @Override
    public final void onOpened() {

    }

    @Override
    public final void onClosed() {

    }

    @Override
    public final void onClick(View v) {
        // Taps refused by DeviceInfo.isClickAllowed are ignored before any validation or request.
        if (!DeviceInfo.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.login_close_btn:
                // Without a listener the close button does nothing; with one, the status bar is
                // restored before onCancel runs.
                if (this.listener != null) {
                    this.dismiss();
                    this.listener.onCancel();
                }
                break;
            case R.id.login_send_code_button:
                // Validation trims the input and checks only its length, so any 11 characters
                // pass; for example a 10-digit number shows the second toast and sends nothing.
                if (TextUtils.isEmpty(this.phoneEdit.getText().toString().trim())) {
                    Toast.makeText(this.context, "手机号不能为空哦！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.phoneEdit.getText().toString().trim().length() != 11) { //否则判定为输入错误
                    Toast.makeText(this.context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Moves focus to the code field, ready for the SMS code.
                this.codeEdit.requestFocus();
                // The button stays disabled while the request runs. A failure or refusal re-enables
                // it; after code 1 the countdown re-enables it 60 s later.
                this.sendCodeButton.setClickable(false);
                this.sendCodeButton.setBackground(this.context.getResources().getDrawable(R.drawable.shape_code_unselect));
                this.sendCodeButton.setText("获取中");
                // Every form part is sent as text/plain.
                HashMap<String, RequestBody> params = new HashMap<>();
                MediaType payload = MediaType.parse("text/plain");
                String num = this.phoneEdit.getText().toString().trim();
                // The millisecond timestamp is both sent as timespan and folded into the
                // signature, so the two come from this one value.
                String timespan = "" + System.currentTimeMillis();
                String appKey = this.context.getString(R.string.decode_key);
                // Signature input joins device id, number, timestamp and the decode_key string
                // with '|', in the shape <deviceId>|<num>|<timespan>|<key>, then SignUtil.sign
                // turns it into the sign field.
                String tempSign = PrefsStore.getDeviceId(this.context) + "|" + num + "|" + timespan + "|" + appKey;
                String signed = SignUtil.sign(tempSign);
                // param carries the request parameters from RequestSigner.buildParams as a string,
                // passed through RequestSigner.encode.
                String data = RequestSigner.buildParams(this.context).toString();
                data = RequestSigner.encode(data);
                params.put("appCode", RequestBody.create(payload, "YOUR_APP_CODE"));
                params.put("num", RequestBody.create(payload, num));
                params.put("param", RequestBody.create(payload, data));
                params.put("sign", RequestBody.create(payload, signed));
                params.put("timespan", RequestBody.create(payload, timespan));
                // Each callback branch below either starts the countdown or restores the button,
                // so the button is not left on the in-progress text.
                HttpClient.post(this.context, AppConstants.appHost + AppConstants.authCodePath, params, new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject respObj = new JSONObject(response);
                            // A reply without an integer code or a string msg throws JSONException
                            // and falls to the catch, which restores the button.
                            int code = respObj.getInt("code");
                            String msg = respObj.getString("msg");
                            if (code == 1) {
                                // The first tick comes one second later; until the counter wraps
                                // the button stays disabled.
                                handler.postDelayed(countdownTask, 1000L);
                            } else {
                                sendCodeButton.setClickable(true);
                                sendCodeButton.setBackground(context.getResources().getDrawable(R.drawable.shape_code_selector));
                                sendCodeButton.setText("获得验证码");
                                // A refusal whose msg contains 注销 gets the deregistered-account
                                // toast; any other refusal gets the generic code error.
                                if (msg.contains("注销")) {
                                    Toast.makeText(context, "用户已注销！！！", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    Toast.makeText(context, "获取验证码错误！！！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            Toast.makeText(context, "获取验证码错误！！！", Toast.LENGTH_SHORT).show();
                            sendCodeButton.setClickable(true);
                            sendCodeButton.setBackground(context.getResources().getDrawable(R.drawable.shape_code_selector));
                            sendCodeButton.setText("获得验证码");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Network failure restores the button at once, so the user can retry
                        // without waiting for a countdown.
                        Toast.makeText(context, "请检查您的网络，稍后重试", Toast.LENGTH_SHORT).show();
                        sendCodeButton.setClickable(true);
                        sendCodeButton.setBackground(context.getResources().getDrawable(R.drawable.shape_code_selector));
                        sendCodeButton.setText("获得验证码");
                    }
                });
                break;
            case R.id.login_submit_button:
                // Checks run in order (number present, 11 characters, code present, agreement
                // ticked), and the first that fails shows its toast and stops the login.
                if (TextUtils.isEmpty(this.phoneEdit.getText().toString().trim())) {
                    Toast.makeText(this.context, "手机号不能为空哦！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.phoneEdit.getText().toString().trim().length() != 11) { //否则判定为输入错误
                    Toast.makeText(this.context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(this.codeEdit.getText().toString().trim())) {
                    Toast.makeText(this.context, "请填写验证码！", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!this.agreeCheckBox.isChecked()) {
                    Toast.makeText(this.context, "请仔细阅读服务协议和隐私政策后勾选同意！", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, RequestBody> loginParams = new HashMap<>();
                MediaType textPlain = MediaType.parse("text/plain");
                final String phone = this.phoneEdit.getText().toString().trim();
                String smsCode = this.codeEdit.getText().toString().trim();
                String time = "" + System.currentTimeMillis();
                String secretBase = this.context.getString(R.string.decode_key);
                String device = PrefsStore.getDeviceId(this.context);
                String dataString = RequestSigner.buildParams(this.context).toString();
                dataString = RequestSigner.encode(dataString);
                // Same signing scheme as the send-code request, with the SMS code inserted after
                // the number: <deviceId>|<phone>|<code>|<time>|<key>.
                String rawSign = device + "|" + phone + "|" + smsCode + "|" + time + "|" + secretBase;
                rawSign = SignUtil.sign(rawSign);
                loginParams.put("appCode", RequestBody.create(textPlain, "YOUR_APP_CODE"));
                loginParams.put("code", RequestBody.create(textPlain, smsCode));
                loginParams.put("num", RequestBody.create(textPlain, phone));
                loginParams.put("param", RequestBody.create(textPlain, dataString));
                loginParams.put("timespan", RequestBody.create(textPlain, time));
                loginParams.put("sign", RequestBody.create(textPlain, rawSign));
                HttpClient.post(this.context, AppConstants.appHost + AppConstants.checkCodePath, loginParams, new ResponseCallback() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jo = new JSONObject(response);
                            int code = jo.getInt("code");
                            if (code == 1) {
                                // updateBoundPhone returns the string that saveUserInfo persists
                                // for the logged-in user.
                                String token = UserManager.getInstance().updateBoundPhone(phone);
                                PrefsStore.saveUserInfo(context, token);
                                // USEREXIT is cleared with a synchronous commit, so any reader
                                // after the success callback sees false.
                                context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE)
                                        .edit().putBoolean("USEREXIT", false).commit();
                                // Without a listener the login is still stored, but the dialog
                                // stays open.
                                if (listener != null) {
                                    dismiss();
                                    listener.onLoginSuccess();
                                }
                            } else {
                                // A non-1 code keeps the dialog open with its inputs, so the user
                                // can correct the code and resubmit.
                                Toast.makeText(context, "验证码错误！！！", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(context, "验证码错误！！！", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure() {
                        // Network failure only shows a toast; the login button was never disabled,
                        // so retrying needs no reset.
                        Toast.makeText(context, "请检查您的网络，稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.login_privacy_link:
                // The privacy and user-agreement links open the agreement screen with types 1 and
                // 2.
                UserAgreementActivity.start(context, 1);
                break;
            case R.id.login_user_agreement_link:
                UserAgreementActivity.start(context, 2);
                break;
        }
    }
}
