/*
 * WebViewClient whose onPageFinished only calls the default implementation.
 */
package com.pelrimex.zhijwxs;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ReadWebViewClient extends WebViewClient {
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }
}
