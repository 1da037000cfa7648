/*
 * Stand-in for UMeng's analytics SDK (com.umeng.commonsdk.UMConfigure), an outside service that is
 * not rebuilt here. It records that analytics were set up, and answers the OAID request as the
 * service does on a device without an OAID: with an empty id, from a background thread.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean logEnabled;
    public static boolean preInitialized;
    public static boolean initialized;

    public interface OnGetOaidListener {
        void onGetOaid(String oaid);
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        // Only a flag is set here, and nothing is reported to UMeng's servers as the SDK does.
        preInitialized = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
    }

    public static void getOaid(Context context, final OnGetOaidListener listener) {
        new Thread(() -> listener.onGetOaid("")).start();
    }
}
