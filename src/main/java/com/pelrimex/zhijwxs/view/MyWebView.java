/*
 * A WebView that acts as a JavascriptRunner, running script strings through evaluateJavascript
 * with a javascript: prefix.
 */
package com.pelrimex.zhijwxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import jsbridge.JavascriptRunner;

public class MyWebView extends WebView implements JavascriptRunner {
    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
    }

    public MyWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void runJavascript(String js) {
        // Passing null as the callback drops any value the script returns.
        evaluateJavascript("javascript:" + js,null);
    }
}
