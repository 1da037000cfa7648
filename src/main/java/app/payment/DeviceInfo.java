/*
 * Gathers device and install details for request fields and keeps a click debounce. Values come
 * from the package manager, secure settings, network interfaces and the zhijbookconfig
 * preferences; getHashedDeviceId first asks PrefsStore and otherwise computes an id and writes it
 * to zhijbookconfig, and rateApp writes a flag there before opening the store page. All state is
 * static, so every caller in the process shares one debounce timer and one pair of dialog fields.
 */
package app.payment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import app.dialog.ActionDialog;
import app.dialog.ActionDialogSecond;
import common.SignUtil;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * What the app knows of the device and its install, and the click debounce.
 */
public final class DeviceInfo {
    /**
     * Static, so one instance of each dialog is shared by the whole process.
     */
    public static ActionDialog actionDialog;
    public static ActionDialogSecond actionDialogSecond;
    /**
     * A click within this many milliseconds of the last allowed one is dropped.
     */
    public static final long CLICK_INTERVAL = 500;
    /**
     * -1 means no click yet, so the first call always passes.
     */
    public static long lastClickTime = -1;

    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // A dropped click does not move lastClickTime: with clicks at 1000, 1400 and 1500 ms, the
        // second is dropped (400 < 500) and the third passes (500 is not below 500).
        if (lastClickTime >= 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * The channel from the UMENG_CHANNEL meta-data of the manifest, or "" without one.
     */
    public static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // An app without meta-data, or without that key, gives ""; any other value becomes
            // text through toString.
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The MD5 of the Android id, or of a random id where there is none, kept as THE_DEVICE_ID.
     */
    public static String getHashedDeviceId(Context context) {
        // A stored id wins, so a device keeps the id from its first call for as long as PrefsStore
        // returns it.
        String stored = PrefsStore.getDeviceId(context);
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        String androidId = getAndroidId(context);
        // Without an Android id the input is a random UUID, so the result differs on every call
        // that gets this far.
        String deviceId = SignUtil.sign(TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId);
        // commit writes synchronously, so the id is saved before it is returned.
        context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("THE_DEVICE_ID", deviceId).commit();
        return deviceId;
    }

    /**
     * Apps may no longer read the IMEI, so this is empty.
     */
    public static String getImei(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        // Settings can return null, which becomes "" so callers need no null check.
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /**
     * The MD5 of the wlan0 hardware address, or "" where there is none.
     */
    public static String getHashedMacAddress(Context context) {
        try {
            // Every interface is scanned, but only one named wlan0 with a hardware address is
            // used; without one the loop ends and "" is returned.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if ("wlan0".equals(networkInterface.getName()) && address != null) {
                    StringBuilder mac = new StringBuilder();
                    for (byte b : address) {
                        // Colons go only between bytes, and %02X prints a byte as two unsigned hex
                        // digits, so the bytes 0x02 and -1 give "02:FF".
                        mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", b));
                    }
                    return SignUtil.sign(mac.toString());
                }
            }
        } catch (Exception e) {
            // Any failure while listing or reading interfaces is printed and ends in "".
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isHuaweiDevice(Context context) {
        // The constants are compared first, so a null MANUFACTURER gives false; case is ignored.
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Where target starts in text, or -1.
     */
    public static int indexOfMatch(String text, String target) {
        // Case-sensitive; for example indexOfMatch("abcabc", "ca") is 2.
        return text.indexOf(target);
    }

    /**
     * Opens the app's page in the app store (nothing happens where no store app is there) and
     * stores HAVECOMMENTED, so the rating prompt does not come again.
     */
    public static void rateApp(Context context) {
        // The flag is stored before the store is opened, so it stays set even when no store app
        // can take the intent.
        context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putBoolean("HAVECOMMENTED", true).commit();
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start
            // the page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
