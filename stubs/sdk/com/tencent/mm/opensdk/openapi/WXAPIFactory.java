/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.opensdk), a sign-in and messaging
 * service that is not rebuilt here.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context);
    }
}
