/*
 * Stores the application and its context in static fields, then pre-initialises UMConfigure with
 * the app key and channel. Full initialisation runs only when the PRIVATE_STARTCOUNTS flag is
 * already true.
 */
package com.pelrimex.zhijwxs;

import android.app.Application;
import android.content.Context;

import app.payment.DeviceInfo;

import com.umeng.commonsdk.UMConfigure;

public class BookApplication extends Application {

    public static BookApplication instance;
    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();
        BookApplication.appContext = this.getApplicationContext();
        BookApplication.instance = this;

        UMConfigure.setLogEnabled(true);
        UMConfigure.preInit(this, appContext.getString(R.string.umeng_appkey), DeviceInfo.getChannel(this));

        // A missing flag reads as false, so in that case only preInit has run.
        if (this.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getBoolean("PRIVATE_STARTCOUNTS", false)) {
            UMConfigure.init(this, appContext.getString(R.string.umeng_appkey), DeviceInfo.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }
}
