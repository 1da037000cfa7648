/*
 * Builds one shared TelephonyInfo whose deviceId comes from TelephonyManager, first through the
 * plain getDeviceId call and then through per-slot methods looked up by name with reflection.
 * queryGeminiString and checkGeminiState both resolve a public method taking one int slot index on
 * the runtime TelephonyManager class, and they turn any failure into
 * GeminiMethodNotFoundException. getInstance catches that exception to fall back from the
 * Gemini-named methods to the plain-named ones.
 */
package com.pelrimex.zhijwxs.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * 获取设备信息，目前获取双卡设备Id
 *
 */
public final class TelephonyInfo {

    /**
     * Thrown by both reflective helpers whenever resolving or invoking the named method fails for
     * any reason; its message is only the method name.
     */
    public static class GeminiMethodNotFoundException extends Exception {
        private static final long serialVersionUID = -996812356902545308L;

        public GeminiMethodNotFoundException(String info) {
            super(info);
        }
    }

    //双卡设备上的设备ID
    public String deviceId;

    /**
     * Set once by the first getInstance call and never reset here.
     */
    public static TelephonyInfo instance = null;

    @SuppressLint("MissingPermission")
    public static TelephonyInfo getInstance(Context context) {

        // Only the first call does the lookups, so a Context passed on a later call is ignored.
        if (instance == null) {

            instance = new TelephonyInfo();

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            //双卡设备终端的设备ID
            try {
                // If the missing permission raises SecurityException, it is printed and swallowed,
                // and deviceId stays null at this point.
                instance.deviceId = telephonyManager.getDeviceId();//单卡用这个方法
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            // A slot 0 result other than null overwrites the ID read above, and the slot 1 result
            // is not kept; if every lookup throws, deviceId keeps the single-SIM value.
            String slotId = null;
            // If slot 0 succeeds and slot 1 throws, the fallback below runs; a plain-name slot 0
            // result that returns, even null, replaces slotId, but if that call throws, the Gemini
            // slot 0 value is kept.
            try {
                //双卡设备终端的设备ID
                slotId = queryGeminiString(context, 0, "getDeviceIdGemini");//双卡用这个方法
                //双卡设备终端的设备ID//卡槽2的设备ID
                queryGeminiString(context, 1, "getDeviceIdGemini");//双卡用这个方法
            } catch (GeminiMethodNotFoundException e) {
                e.printStackTrace();

                try {
                    slotId = queryGeminiString(context, 0, "getDeviceId");
                    queryGeminiString(context, 1, "getDeviceId");
                } catch (GeminiMethodNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
            if (slotId != null) {
                instance.deviceId = slotId;
            }

            telephonyManager.getSimState();
            // This is the same Gemini-then-plain fallback used for the SIM state methods;
            // checkGeminiState returns nothing, so these calls change neither deviceId nor
            // instance.
            try {
                checkGeminiState(context, 0, "getSimStateGemini");
                checkGeminiState(context, 1, "getSimStateGemini");
            } catch (GeminiMethodNotFoundException e) {
                e.printStackTrace();

                try {
                    checkGeminiState(context, 0, "getSimState");
                    checkGeminiState(context, 1, "getSimState");
                } catch (GeminiMethodNotFoundException e1) {
                    e1.printStackTrace();
                }
            }

        }

        return instance;
    }

    /**
     * Invokes methodName(int) on the TelephonyManager with the slot index and returns the result's
     * toString, or null when the method returns null. A missing or non-public method, or an
     * exception thrown by the call, becomes GeminiMethodNotFoundException(methodName).
     */
    public static String queryGeminiString(Context context, int gemini, String methodName) throws GeminiMethodNotFoundException {
        String str = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method method;

            // getMethod throws NoSuchMethodException instead of returning null, so a missing
            // method reaches the generic catch below.
            method = Class.forName(tm.getClass().getName()).getMethod(methodName, int.class);

            if (null != method) {
                Object obj = method.invoke(tm, gemini);
                if (obj != null) {
                    str = obj.toString();
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new GeminiMethodNotFoundException(methodName);
        } catch (Exception e) {
            e.printStackTrace();
            throw new GeminiMethodNotFoundException(methodName);
        }

        return str;
    }

    /**
     * Does the same lookup and call as queryGeminiString, then parses the result as an int. It
     * reports only through its exception: a missing method, a failing call or a result that is not
     * a decimal integer (NumberFormatException) all throw GeminiMethodNotFoundException.
     */
    public static void checkGeminiState(Context context, int gemini, String methodName) throws GeminiMethodNotFoundException {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Method method;
            method = Class.forName(tm.getClass().getName()).getMethod(methodName, int.class);
            if (null != method) {
                Object obj = method.invoke(tm, gemini);
                if (obj != null) {
                    Integer.parseInt(obj.toString());
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new GeminiMethodNotFoundException(methodName);
        } catch (Exception e) {
            e.printStackTrace();
            throw new GeminiMethodNotFoundException(methodName);
        }
    }

}
