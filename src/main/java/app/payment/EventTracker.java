package app.payment;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import callback.ResponseCallback;
import n6.b0_2;
import n6.u_2;
import network.HttpClient;
import report.ReportCallback;

public final class EventTracker {
    public static volatile EventTracker instance;
    public static String groupRegister = String.valueOf(1493);
    public static String groupSearch = String.valueOf(1492);
    public static String groupShelf = String.valueOf(1491);
    public static String groupVip = String.valueOf(1490);
    public static String groupOpen = String.valueOf(1503);
    public static String groupRead = String.valueOf(1502);
    public static String groupPay = String.valueOf(1501);
    public Context context;
    public final HashMap<String, int[]> eventIdsByGroup;

    public EventTracker(final Context context) {
        WeakReference<Context> mContextWeakRef = new WeakReference<>(context);
        this.context = mContextWeakRef.get();
        this.eventIdsByGroup = new HashMap<>();
        this.eventIdsByGroup.put(groupRegister, new int[]{21650, 21651, 21652, 21653, 21654, 21655, 21656, 21657, 21658, 21659});
        this.eventIdsByGroup.put(groupSearch, new int[]{21643, 21644, 21646, 21647, 21648, 21649});
        this.eventIdsByGroup.put(groupShelf, new int[]{21636, 21637, 21638, 21639, 21640, 21641, 21642});
        this.eventIdsByGroup.put(groupVip, new int[]{21631, 21632, 21633, 21634, 21635});
        this.eventIdsByGroup.put(groupOpen, new int[]{21704, 21705});
        this.eventIdsByGroup.put(groupRead, new int[]{21702, 21703});
        this.eventIdsByGroup.put(groupPay, new int[]{21700, 21701});
    }

    public static EventTracker getInstance(final Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }

        return instance;
    }

    public final void reportEvent(final int position, String group) {
        try {
            int[] eventIds = this.eventIdsByGroup.get(group);
            if (eventIds != null && position < eventIds.length && position >= 0) {
                int currentEvent = eventIds[position];
                String funnelEventStr = context.getSharedPreferences("zhijbookconfig", 0).getString("FUNNELEVENT", ",");
                boolean allowCurrent;
                if (!funnelEventStr.contains("," + currentEvent + ",")) {
                    allowCurrent = true;
                } else {
                    allowCurrent = false;
                }

                // Each funnel step is reported once, and only after the step before it
                if (!allowCurrent || (position > 0 && !funnelEventStr.contains("," + eventIds[position - 1] + ","))) {
                    return;
                }

                funnelEventStr += currentEvent + ",";
                context.getSharedPreferences("zhijbookconfig", 0).edit().putString("FUNNELEVENT", funnelEventStr).commit();
                String facusStr = context.getSharedPreferences("zhijbookconfig", 0).getString("FUNNELOMITEVENT", "");
                Boolean isRegister = context.getSharedPreferences("zhijbookconfig", 0).getBoolean("REGISTERRESULT", false);

                // Before registration has succeeded, events are kept locally instead of being sent
                if (!isRegister) {
                    if (TextUtils.isEmpty(facusStr)) {
                        PrefsStore.saveFunnelOmitEvent(context, "" + currentEvent);
                    } else {
                        PrefsStore.saveFunnelOmitEvent(context, facusStr + "|" + currentEvent);
                    }
                    return;
                }

                HashMap infoMap = new HashMap();
                JSONObject deviceInfo = RequestSigner.buildParams(context);
                String acsparam = RequestSigner.sign(deviceInfo.toString());

                infoMap.put("key", b0_2.c(u_2.b("text/plain"), "YOUR_APP_CODE"));
                infoMap.put("acsparam", b0_2.c(u_2.b("text/plain"), acsparam));
                infoMap.put("eventid", b0_2.c(u_2.b("text/plain"), String.valueOf(currentEvent)));

                ResponseCallback responseCallback = new ReportCallback(currentEvent);
                HttpClient.request(context, AppConstants.reportEventUrl, infoMap, responseCallback);
                return;
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public final void reportEventById(final String id) {
        HashMap infoMap = new HashMap();
        JSONObject deviceInfo = RequestSigner.buildParams(context);
        String acsparam = RequestSigner.sign(deviceInfo.toString());

        infoMap.put("key", b0_2.c(u_2.b("text/plain"), "YOUR_APP_CODE"));
        infoMap.put("acsparam", b0_2.c(u_2.b("text/plain"), acsparam));
        infoMap.put("eventid", b0_2.c(u_2.b("text/plain"), id));

        ResponseCallback responseCallback = new ReportEventByIdCallback(id);
        HttpClient.request(context, AppConstants.reportEventUrl, infoMap, responseCallback);
    }

    public final void reportDeviceOp(int firstShow, int opType) {
        HashMap infoMap = new HashMap();
        infoMap.put("type", b0_2.c(u_2.b("text/plain"), "7"));
        infoMap.put("deviceId", b0_2.c(u_2.b("text/plain"), DeviceInfo.getHashedDeviceId(context)));
        infoMap.put("firstShow", b0_2.c(u_2.b("text/plain"), firstShow + ""));
        infoMap.put("opType", b0_2.c(u_2.b("text/plain"), opType + ""));
        infoMap.put("channel", b0_2.c(u_2.b("text/plain"), DeviceInfo.getChannel(context)));

        ResponseCallback responseCallback = new ReportDeviceOpCallback(firstShow, opType);
        HttpClient.request(context, "https://api.example/noveldata.ashx", infoMap, responseCallback);
    }

    public final void reportBookOp(String bookId, int fromType, int opType) {
        HashMap infoMap = new HashMap();
        infoMap.put("type", b0_2.c(u_2.b("text/plain"), "8"));
        infoMap.put("deviceId", b0_2.c(u_2.b("text/plain"), DeviceInfo.getHashedDeviceId(context)));
        if(!TextUtils.isEmpty(bookId)) infoMap.put("bookId", b0_2.c(u_2.b("text/plain"), bookId + ""));
        infoMap.put("fromType", b0_2.c(u_2.b("text/plain"), fromType + ""));
        infoMap.put("opType", b0_2.c(u_2.b("text/plain"), opType + ""));
        infoMap.put("channel", b0_2.c(u_2.b("text/plain"), DeviceInfo.getChannel(context)));

        ResponseCallback responseCallback = new ReportBookOpCallback(fromType, opType);
        HttpClient.request(context, "https://api.example/noveldata.ashx", infoMap, responseCallback);
    }
}
