/*
 * Sends analytics events to the server, chiefly funnel events. Each group key maps to an ordered
 * list of event ids, and reportEvent looks up an id by position, records it in shared preferences,
 * then posts it. Funnel progress lives in the FUNNELEVENT preference, so a step is sent at most
 * once and only after the step before it. Until REGISTERRESULT is true, steps are queued in
 * FUNNELOMITEVENT through PrefsStore instead of being sent. reportEventById posts any id directly,
 * while reportDeviceOp and reportBookOp post device and book operations to a separate endpoint.
 */
package app.payment;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;

import callback.ResponseCallback;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import network.HttpClient;

public final class EventTracker {
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully
     * constructed object visible to other threads.
     */
    public static volatile EventTracker instance;
    /**
     * Group keys are numbers held as strings, because they index eventIdsByGroup and callers pass
     * them to reportEvent.
     */
    public static String groupRegister = String.valueOf(1493);
    public static String groupSearch = String.valueOf(1492);
    public static String groupShelf = String.valueOf(1491);
    public static String groupVip = String.valueOf(1490);
    public static String groupOpen = String.valueOf(1503);
    public static String groupRead = String.valueOf(1502);
    public static String groupPay = String.valueOf(1501);
    /**
     * Taken from the first getInstance call; later calls with another context do not replace it.
     */
    public Context context;
    /**
     * Order within each array is funnel order: position 0 is the first step, and position n is
     * reported only once the id at n-1 is in FUNNELEVENT.
     */
    public final HashMap<String, int[]> eventIdsByGroup;

    public EventTracker(final Context context) {
        this.context = context;
        this.eventIdsByGroup = new HashMap<>();
        this.eventIdsByGroup.put(groupRegister, new int[]{21650, 21651, 21652, 21653, 21654, 21655, 21656, 21657, 21658, 21659});
        this.eventIdsByGroup.put(groupSearch, new int[]{21643, 21644, 21646, 21647, 21648, 21649});
        this.eventIdsByGroup.put(groupShelf, new int[]{21636, 21637, 21638, 21639, 21640, 21641, 21642});
        this.eventIdsByGroup.put(groupVip, new int[]{21631, 21632, 21633, 21634, 21635});
        this.eventIdsByGroup.put(groupOpen, new int[]{21704, 21705});
        this.eventIdsByGroup.put(groupRead, new int[]{21702, 21703});
        this.eventIdsByGroup.put(groupPay, new int[]{21700, 21701});
    }

    /**
     * Only the context of the first call is kept; once instance exists, the argument is ignored.
     */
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

    /**
     * An unknown group or a position outside the group's array does nothing. Any exception is
     * printed and swallowed, so callers never see a failure.
     */
    public final void reportEvent(final int position, String group) {
        try {
            int[] eventIds = this.eventIdsByGroup.get(group);
            if (eventIds != null && position < eventIds.length && position >= 0) {
                int currentEvent = eventIds[position];
                // The stored list starts as "," and each id is appended with a trailing comma, so
                // a ",id," lookup matches whole ids only. For example, after the first two
                // register steps it reads ",21650,21651,".
                String funnelEventStr = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("FUNNELEVENT", ",");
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

                // The step is recorded before any send, so a failed request or a queued
                // unregistered step still blocks a second report of it.
                funnelEventStr += currentEvent + ",";
                // commit writes synchronously, so an immediate next call already reads the
                // extended list.
                context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putString("FUNNELEVENT", funnelEventStr).commit();
                String omittedEvents = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("FUNNELOMITEVENT", "");
                Boolean isRegister = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getBoolean("REGISTERRESULT", false);

                // Before registration has succeeded, events are kept locally instead of being sent
                if (!isRegister) {
                    if (TextUtils.isEmpty(omittedEvents)) {
                        // The first queued id is stored on its own and later ones are joined with
                        // "|", e.g. "21650" and then "21650|21651".
                        PrefsStore.saveFunnelOmitEvent(context, "" + currentEvent);
                    } else {
                        PrefsStore.saveFunnelOmitEvent(context, omittedEvents + "|" + currentEvent);
                    }
                    return;
                }

                HashMap infoMap = new HashMap();
                // RequestSigner builds the device parameters and encodes them, and they travel as
                // the acsparam part next to the event id.
                JSONObject deviceInfo = RequestSigner.buildParams(context);
                String acsparam = RequestSigner.encode(deviceInfo.toString());

                infoMap.put("key", RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_CODE"));
                infoMap.put("acsparam", RequestBody.create(MediaType.parse("text/plain"), acsparam));
                infoMap.put("eventid", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(currentEvent)));

                // ReportEventByIdCallback ignores both success and failure, so a failed send is
                // not retried.
                ResponseCallback responseCallback = new ReportEventByIdCallback(String.valueOf(currentEvent));
                HttpClient.post(context, AppConstants.reportEventUrl, infoMap, responseCallback);
                return;
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Posts the given id as it is, without reportEvent's ordering, once-only or registration
     * checks.
     */
    public final void reportEventById(final String id) {
        HashMap infoMap = new HashMap();
        JSONObject deviceInfo = RequestSigner.buildParams(context);
        String acsparam = RequestSigner.encode(deviceInfo.toString());

        infoMap.put("key", RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_CODE"));
        infoMap.put("acsparam", RequestBody.create(MediaType.parse("text/plain"), acsparam));
        infoMap.put("eventid", RequestBody.create(MediaType.parse("text/plain"), id));

        ResponseCallback responseCallback = new ReportEventByIdCallback(id);
        HttpClient.post(context, AppConstants.reportEventUrl, infoMap, responseCallback);
    }

    /**
     * Sends type "7" to novelDataUrl with the hashed device id and channel; firstShow and opType
     * go as decimal strings.
     */
    public final void reportDeviceOp(int firstShow, int opType) {
        HashMap infoMap = new HashMap();
        infoMap.put("type", RequestBody.create(MediaType.parse("text/plain"), "7"));
        infoMap.put("deviceId", RequestBody.create(MediaType.parse("text/plain"), DeviceInfo.getHashedDeviceId(context)));
        infoMap.put("firstShow", RequestBody.create(MediaType.parse("text/plain"), firstShow + ""));
        infoMap.put("opType", RequestBody.create(MediaType.parse("text/plain"), opType + ""));
        infoMap.put("channel", RequestBody.create(MediaType.parse("text/plain"), DeviceInfo.getChannel(context)));

        ResponseCallback responseCallback = new ReportDeviceOpCallback(firstShow, opType);
        HttpClient.post(context, AppConstants.novelDataUrl, infoMap, responseCallback);
    }

    /**
     * Sends type "8" to the same endpoint as reportDeviceOp; the bookId part is left out when the
     * id is null or empty.
     */
    public final void reportBookOp(String bookId, int fromType, int opType) {
        HashMap infoMap = new HashMap();
        infoMap.put("type", RequestBody.create(MediaType.parse("text/plain"), "8"));
        infoMap.put("deviceId", RequestBody.create(MediaType.parse("text/plain"), DeviceInfo.getHashedDeviceId(context)));
        if(!TextUtils.isEmpty(bookId)) infoMap.put("bookId", RequestBody.create(MediaType.parse("text/plain"), bookId + ""));
        infoMap.put("fromType", RequestBody.create(MediaType.parse("text/plain"), fromType + ""));
        infoMap.put("opType", RequestBody.create(MediaType.parse("text/plain"), opType + ""));
        infoMap.put("channel", RequestBody.create(MediaType.parse("text/plain"), DeviceInfo.getChannel(context)));

        ResponseCallback responseCallback = new ReportBookOpCallback(fromType, opType);
        HttpClient.post(context, AppConstants.novelDataUrl, infoMap, responseCallback);
    }
}
