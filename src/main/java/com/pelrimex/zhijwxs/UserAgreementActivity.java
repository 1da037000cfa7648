/*
 * Shows one agreement page in a WebView under a title bar with a back button. start picks a title
 * and an address from an index and sends both as a two-element string array extra. initView reads
 * that array back and binds the views; initData, which BaseActivity.onCreate runs after initView,
 * loads the address. The lifecycle overrides pause, resume and release the WebView.
 */
package com.pelrimex.zhijwxs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelrimex.zhijwxs.base.BaseActivity;

import app.payment.DeviceInfo;

public class UserAgreementActivity extends BaseActivity {
    public String agreementTitle, agreementUrl;
    public WebView webView;

    /**
     * Index 1 and 2 each select a fixed page, and any other value selects the auto-debit agreement
     * page. Each address ends with the package name plus .html, so for an app whose package name
     * is com.pelrimex.zhijwxs, index 1 loads privacy_com.pelrimex.zhijwxs.html.
     */
    public static void start(Context mContext, int mIndex) {
        String[] mAgreementInfo = new String[]{"", ""};
        if (mIndex == 1) {
            //隐私政策
            mAgreementInfo[0] = "";
            mAgreementInfo[1] = "http://www.agreements.example/about/privacy_" + mContext.getPackageName() + ".html";
        } else if (mIndex == 2) {
            //用户协议
            mAgreementInfo[0] = "";
            mAgreementInfo[1] = "http://www.agreements.example/about/xieyi_" + mContext.getPackageName() + ".html";
        } else {
            String mChannel = DeviceInfo.getChannel(mContext);
            // Both branches load the same page; the channel only decides whether the auto-debit
            // title is shown, which happens when the channel string is empty.
            if (!mChannel.equals("")) {
                mAgreementInfo[0] = "";
                mAgreementInfo[1] = "https://www.agreements.example/about/vip_" + mContext.getPackageName() + ".html";

            } else {
                mAgreementInfo[0] = "自动扣费协议";
                mAgreementInfo[1] = "https://www.agreements.example/about/vip_" + mContext.getPackageName() + ".html";
            }
        }
        mContext.startActivity(new Intent(mContext, UserAgreementActivity.class).putExtra("AgreementInfo", mAgreementInfo));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public final void initView() {
        setTranslucentStatusBar(true);
        // Expects the array built by start; an intent without this extra gives null here.
        String[] mAgreementInfo = getIntent().getStringArrayExtra("AgreementInfo");
        agreementTitle = mAgreementInfo[0];
        agreementUrl = mAgreementInfo[1];
        findViewById(R.id.agreement_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.agreement_title)).setText(agreementTitle);
        webView = findViewById(R.id.user_agreement);
    }

    @Override
    public final void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //取消滚动条
        webView.setHorizontalScrollBarEnabled(false);
        webView.setMapTrackballToArrowKeys(false);
        webView.loadUrl(agreementUrl);
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Blanking the page before dropping the reference stops the loaded page's scripts from
            // running on while the activity is torn down.
            webView.loadUrl("about:blank");
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (webView != null) {
            // pauseTimers and resumeTimers act on every WebView in the process, not just this one,
            // so they are kept paired across onPause and onResume.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (webView != null) {
            webView.resumeTimers();
        }
        super.onResume();
    }
}
