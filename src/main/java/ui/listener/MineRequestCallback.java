/*
 * Handles the reply to a request made from the Mine screen. A JSON reply whose code is 1 starts a
 * user-info refresh, and a successful refresh posts message 100 to the fragment's handler. Every
 * other outcome closes the static progress dialog if present and shows a retry-later toast: bad
 * JSON, any other code, a failed refresh or a failed request.
 */
package ui.listener;

import android.widget.Toast;

import com.pelrimex.zhijwxs.fragment.MineFragment;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback;
import app.payment.UserManager;

public final class MineRequestCallback implements ResponseCallback {
    public final MineActivityContext activityContext;

    public MineRequestCallback(MineActivityContext activityContext) {
        this.activityContext = activityContext;
    }

    @Override
    public final void onSuccess(String toString) {
        try {
            // optInt returns the fallback 0 when code is absent or not numeric, so such replies
            // take the failure path below.
            if (new JSONObject(toString).optInt("code", 0) == 1) {
                UserManager.getInstance().fetchUserInfo(activityContext.activity, new UserManager.UserCallback() {
                    @Override
                    public final void onSuccess() {
                        activityContext.fragment.updateHandler.sendEmptyMessage(100);
                    }

                    @Override
                    public final void onFailure() {
                        if (MineFragment.progressDialog != null) {
                            MineFragment.progressDialog.dismiss();
                        }
                        Toast.makeText(activityContext.activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();
                    }
                });
                // Returning here keeps the failure handling below from also running once the
                // refresh has started.
                return;
            }
            if (MineFragment.progressDialog != null) {
                MineFragment.progressDialog.dismiss();
            }
            Toast.makeText(activityContext.activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();
        } catch (JSONException unused) {
            if (MineFragment.progressDialog != null) {
                MineFragment.progressDialog.dismiss();
            }
            Toast.makeText(activityContext.activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure() {
        if (MineFragment.progressDialog != null) {
            MineFragment.progressDialog.dismiss();
        }
        // Transport failures show a different message text from the bad-reply cases in onSuccess.
        Toast.makeText(activityContext.activity, "网络请求异常，请稍后重试！", Toast.LENGTH_SHORT).show();
    }
}
