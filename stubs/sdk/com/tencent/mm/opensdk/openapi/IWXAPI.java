/*
 * Stand-in for the WeChat SDK's IWXAPI. It looks for the WeChat app on the device; WeChat is not
 * installed on this machine, so it says so and sends nothing.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;

public final class IWXAPI {
    private final Context context;

    IWXAPI(Context context) {
        this.context = context;
    }

    public boolean isWXAppInstalled() {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int getWXAppSupportAPI() {
        // This is always 0, even when WeChat is installed, while the SDK reports the installed
        // WeChat's API level.
        return 0;
    }

    public boolean sendReq(WXOpenCustomerServiceChat.Req req) {
        return false;
    }
}
