/*
 * Handles the registration response for MainActivity. On code "1" it records registration in the
 * "zhijbookconfig" preferences, takes the material id and test flag from the result, signals the
 * UI handler, re-reports funnel events saved earlier and clears them, then passes the result on
 * for register-time reporting.
 */
package app.book.callback;

import android.content.Context;
import android.widget.Toast;

import app.payment.EventTracker;
import app.payment.PrefsStore;

import com.pelrimex.zhijwxs.MainActivity;

import callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册回调
 */
public final class RegisterCallback implements ResponseCallback {
    public final MainActivity activity;

    public RegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String text) {
        try {
            JSONObject json = new JSONObject(text);
            String code = json.getString("code");
            // A missing code or result key throws JSONException, caught below, so nothing is
            // saved.
            String result = json.getString("result");
            if ("1".equals(code)) {
                activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE)
                        .edit().putBoolean("REGISTERRESULT", true).commit();
                JSONObject resultJson = new JSONObject(result);
                activity.bookId = resultJson.getString("material_id");
                JSONObject registerValue = resultJson.getJSONObject("registerValue");
                int testFlag = registerValue.getInt("testFlag");
                activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE)
                        .edit().putInt("USERABTEST", testFlag).apply();
                activity.uiHandler.sendEmptyMessage(107);
                String omitEvents = activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE)
                        .getString("FUNNELOMITEVENT", "");
                // Stored ids are joined by "|", so "a|b" gives ["a", "b"]; an empty stored string
                // splits to [""], giving one report with an empty id.
                String[] eventIds = omitEvents.split("\\|");
                // 补报之前暂存的事件
                for (String eventId : eventIds) {
                    EventTracker.getInstance(activity).reportEventById(eventId);
                }
                // Clearing after the loop keeps each stored id from being reported again on a
                // later registration.
                PrefsStore.saveFunnelOmitEvent(activity, "");
                activity.reportRegisterTime(resultJson);
            }
        } catch (JSONException e) {
            // A parse failure stops the remaining steps; only steps already done persist.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        Toast.makeText(activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();
    }
}
