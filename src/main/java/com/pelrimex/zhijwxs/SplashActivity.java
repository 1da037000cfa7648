package com.pelrimex.zhijwxs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import callback.ResponseCallback;

import app.book.callback.SplashActivityCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.dialog.PrivacyAgreeClick;
import app.dialog.PrivacyDisagreeClick;
import app.dialog.SpanUtils;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import network.HttpClient;

import org.json.JSONObject;

import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.PrefsStore;

/**
 * Shows the privacy consent dialog until it is accepted. After that it fetches location and audit
 * state and moves on to MainActivity.
 */
public class SplashActivity extends Activity {
    public boolean navigated = false;
    public Handler oaidHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            // Message 1000 carries the OAID. The navigated flag makes sure enterMain runs once,
            // even if the message arrives again.
            if (msg.what == 1000) {
                if (!SplashActivity.this.navigated) {
                    SplashActivity.this.navigated = true;
                    if (msg.obj != null) {
                        String oaid = msg.obj.toString();
                        // Empty values and values listed in invalidDeviceIds are not stored.
                        if (!TextUtils.isEmpty(oaid) && !PrefsStore.invalidDeviceIds.contains(oaid)) {
                            SplashActivity.this.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("thedeviceoaid", oaid).commit();
                        }
                    }
                    SplashActivity.this.enterMain();
                }
            }
        }
    };

    /**
     * Increments the stored open count before MainActivity starts, so MainActivity.initData reads
     * the updated value.
     */
    public final void enterMain() {
        int openCount = PrefsStore.getOpenAppTimes(this);
        getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putInt("OPENAPPTIMES", openCount + 1).commit();
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(17432576, 17432577);
        finish();
    }

    /**
     * Posts the app settings request. The reply fills the location flag and the audit state.
     */
    public final void fetchLocationState() {
        Map formFields = new HashMap<>();
        String versionName = "";
        try {
            // If the lookup fails, Version is sent as an empty string.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        formFields.put("type", RequestBody.create(MediaType.parse("text/plain"), "5"));
        formFields.put("PackageName", RequestBody.create(MediaType.parse("text/plain"), getPackageName()));
        formFields.put("Version", RequestBody.create(MediaType.parse("text/plain"), versionName));
        formFields.put("Channel", RequestBody.create(MediaType.parse("text/plain"), DeviceInfo.getChannel(this)));
        formFields.put("getlocation", RequestBody.create(MediaType.parse("text/plain"), "1"));
        formFields.put("restate", RequestBody.create(MediaType.parse("text/plain"), "" + PrefsStore.getAuditStatus(this)));
        HttpClient.post(this, AppConstants.appSettingsUrl, formFields, new ResponseCallback() {
            @Override
            public final void onSuccess(String response) {
                // An empty reply changes nothing. A reply missing "state" or "location" throws,
                // and the exception is caught.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject data = new JSONObject(response);
                        int state = data.getInt("state");
                        String location = data.getString("location");
                        // True when the location text contains any of the listed city names.
                        SplashActivity.this.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putBoolean("SP_KEY_USER_LOCATION", Pattern.compile("(北京|上海|广州|深圳|杭州|天津|南京)").matcher(location).find()).apply();
                        String version = DeviceInfo.getVersionName(SplashActivity.this);
                        // The key includes the version name, so each app version keeps its own
                        // audit state.
                        SplashActivity.this.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putInt("audit" + version, state).apply();
                        PrefsStore.getAuditStatus(SplashActivity.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void onFailure() {
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A stored PRIVATE_STARTCOUNTS of true means consent was already given, so the dialog is
        // skipped.
        if (getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getBoolean("PRIVATE_STARTCOUNTS", false)) {
            fetchLocationState();
            enterMain();
        } else {
            SplashActivityCallback callback = new SplashActivityCallback(this);
            Dialog privacyDialog = new Dialog(this, R.style.MyDialogStyle);
            // The dialog cannot be dismissed by touch or back, so only the agree or disagree
            // buttons close it.
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setCancelable(false);
            privacyDialog.show();
            Window window = privacyDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setContentView(R.layout.dialog_privacy_protocol);
            window.findViewById(R.id.privacy_protocol_dialog_sure).setOnClickListener(new PrivacyAgreeClick(privacyDialog, callback));
            window.findViewById(R.id.privacy_protocol_dialog_exit).setOnClickListener(new PrivacyDisagreeClick(privacyDialog, callback));
            TextView hintText = (TextView) window.findViewById(R.id.privacy_protocol_dialog_detail);
            String hintString = getString(R.string.privacy_protocol_detail, getString(com.umeng.umzid.R.string.app_name));
            SpannableString spannable = new SpannableString(hintString);
            // Each quoted agreement title becomes a link span.
            SpanUtils.applyAgreementSpan(this, spannable, hintString, "《隐私政策》", 1);
            SpanUtils.applyAgreementSpan(this, spannable, hintString, "《服务协议》", 2);
            hintText.setText(spannable);
            // LinkMovementMethod is needed for the link spans to receive taps.
            hintText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
