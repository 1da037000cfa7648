/*
 * onSuccess and onFailure both call showContent before anything else, so the page leaves the
 * loading state whatever the outcome; only onSuccess reads the reply's code and msg.
 */
package app.book.callback;

import android.view.View;
import android.widget.Toast;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;

import org.json.JSONException;
import org.json.JSONObject;

import callback.ResponseCallback;

/**
 * Reply to the refund confirmation: the loading views give way to the content again, and an
 * accepted refund shows the refund-in-progress state with the server's message.
 */
public final class SubscribeConfirmCallback implements ResponseCallback {
    public final NovelSubscribeActivity activity;

    public SubscribeConfirmCallback(NovelSubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String response) {
        showContent();
        try {
            JSONObject json = new JSONObject(response);
            // A missing code counts as 0, so only an explicit 1 switches the views; the toast
            // below shows either way.
            if (json.optInt("code", 0) == 1) {
                activity.vipPackageLayout.setVisibility(View.VISIBLE);
                activity.renewActionText.setVisibility(View.GONE);
            }
            // The server's msg is shown on acceptance and refusal alike; without msg the fixed
            // failure text is used.
            Toast.makeText(activity, json.optString("msg", "申请失败，请稍后重试"), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            // A reply that is not JSON leaves the views as showContent set them.
            Toast.makeText(activity, "申请失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure() {
        showContent();
        Toast.makeText(activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();
    }

    public final void showContent() {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingImage.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
