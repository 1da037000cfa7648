/*
 * Shadows WebView so that every script passed to evaluateJavascript is appended, in call order, to
 * a shared list before the usual shadow handling runs.
 */
package com.pelrimex.zhijwxs;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every script that the app hands a web view, in order: the reader draws its page with them.
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    /**
     * This list is static and nothing here clears it, so its entries outlive a test unless a
     * caller clears them.
     */
    public static final List<String> scripts = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        super.evaluateJavascript(script, callback);
    }
}
