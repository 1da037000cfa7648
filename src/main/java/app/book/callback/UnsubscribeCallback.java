/*
 * Shows the server's answer to cancelling auto-renewal and, when it reports success, loads the VIP
 * info again.
 */
package app.book.callback;

import android.widget.Toast;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback;

/**
 * Reply to cancelling the auto-renewal: the server's message, and on success the VIP info loaded
 * again so that renewal shows as off.
 */
public final class UnsubscribeCallback implements ResponseCallback {
    public final NovelSubscribeActivity activity;

    public UnsubscribeCallback(NovelSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // The toast comes first, so it shows even when code is not 1; a missing msg falls back
            // to the fixed failure text.
            Toast.makeText(activity, json.optString("msg", "取消失败，请稍后重试"), Toast.LENGTH_SHORT).show();
            // A missing code counts as 0, so only an explicit 1 triggers the reload.
            if (json.optInt("code", 0) == 1) {
                activity.loadVipInfo();
            }
        } catch (JSONException e) {
            Toast.makeText(activity, "取消失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure() {
        Toast.makeText(activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();
    }
}
