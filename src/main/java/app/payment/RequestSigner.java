/*
 * buildParams gathers the device fields into a fresh JSONObject, buildCommonInfo adds the
 * registration time and turns the object into text, and encode gives text a URL-safe Base64 form.
 */
package app.payment;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The device fields that requests carry, and the encoding of the param field that the server
 * reads back.
 */
public final class RequestSigner {
    public static JSONObject buildParams(Context context) {
        JSONObject params = new JSONObject();
        try {
            // The first call may compute and store the device id, so building params can write
            // preferences.
            params.put("deviceId", DeviceInfo.getHashedDeviceId(context));
            params.put("oaid", PrefsStore.getOaid(context));
            params.put("androidId", DeviceInfo.getAndroidId(context));
            params.put("channel", DeviceInfo.getChannel(context));
            params.put("versionName", DeviceInfo.getVersionName(context));
            params.put("versionCode", DeviceInfo.getVersionCode(context));
            params.put("packageName", context.getPackageName());
            params.put("brand", Build.BRAND);
            params.put("model", Build.MODEL);
        } catch (JSONException e) {
            // A JSONException here becomes an unchecked IllegalStateException, so callers need no
            // catch.
            throw new IllegalStateException(e);
        }
        return params;
    }

    /**
     * URL-safe Base64 of the UTF-8 text, without padding or line breaks.
     */
    public static String encode(String text) {
        // For example "a" is the byte 0x61, which standard Base64 writes as "YQ=="; without
        // padding it becomes "YQ".
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * The device fields with the registration time that the server gave.
     */
    public static String buildCommonInfo(Context context, long registerTime) throws JSONException {
        // put returns the same object, so the time is added to the fresh params and the whole
        // object becomes compact JSON text.
        return buildParams(context).put("acs_reg_time", registerTime).toString();
    }
}
