/*
 * Keeps the current user's info, cached as JSON in the THEUSERINFO preference. getUserInfo parses
 * that cache and also records the context that updateBoundPhone and PayResultHandler read later.
 * fetchUserInfo posts the encoded device parameters to the user-info path and stores the reply.
 * When the server reports the account as deactivated, it clears the cache instead.
 * updateBoundPhone returns updated JSON without saving it.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelrimex.zhijwxs.bean.UserBean;

import java.util.HashMap;

import callback.ResponseCallback;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import network.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserManager {
    public static UserManager instance;
    /**
     * Set only by getUserInfo, and null until that has been called.
     */
    public Context context;
    /**
     * Becomes true when the server answers with code 0 and the deactivation message; nothing in
     * this class resets it.
     */
    public Boolean deactivated = false;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed: Gson yields null for null
     * input, so getResult throws into the catch.
     */
    public final UserBean.ResultBean getUserInfo(Context context) {
        this.context = context;

        String userTxt = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("THEUSERINFO", null);
        try {
            Gson parser = new Gson();
            UserBean userBean = parser.fromJson(userTxt, UserBean.class);
            return userBean.getResult();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        return null;
    }

    public final void fetchUserInfo(final Activity activity, final UserCallback callback) {

        HashMap infoMap = new HashMap();
        JSONObject deviceInfo = RequestSigner.buildParams(activity);
        String acsparam = RequestSigner.encode(deviceInfo.toString());

        infoMap.put("param", RequestBody.create(MediaType.parse("text/plain"), acsparam));
        infoMap.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_CODE"));

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public final void onSuccess(final String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing code reads as 0 and a missing msg as empty, so a reply without
                    // them falls to the failure branch.
                    int code = jsonObject.optInt("code", 0);
                    String msg = jsonObject.optString("msg", "");
                    if (code == 1) {
                        // The whole raw reply is stored, so the cache keeps the code, msg and
                        // result shape that getUserInfo parses.
                        PrefsStore.saveUserInfo(activity, result);

                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else if (code == 0 && msg.contains("用户已注销")) {
                        deactivated = true;

                        PrefsStore.saveUserInfo(activity, "");

                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        Toast.makeText(activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();

                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                } catch (JSONException ignore) {
                    Toast.makeText(activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();

                    if (callback != null) {
                        callback.onFailure();
                    }

                    ignore.printStackTrace();
                }
            }

            @Override
            public final void onFailure() {
                Toast.makeText(activity, "网络请求失败，请稍后重试...", Toast.LENGTH_SHORT).show();

                if (callback != null) {
                    callback.onFailure();
                }
            }
        };
        HttpClient.post(activity, AppConstants.appHost + AppConstants.userInfoPath, infoMap, responseCallback);
    }

    /**
     * Reads context, so getUserInfo must have run before; otherwise the fallback JSON is returned.
     * Nothing is written here, and the returned string is the only result.
     */
    public final String updateBoundPhone(final String phoneNum) {
        String jsonString;
        try {
            String userTxt = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("THEUSERINFO", null);
            Gson parser = new Gson();
            UserBean userBean = parser.fromJson(userTxt, UserBean.class);
            UserBean.ResultBean userBeanResultBean1 = userBean.getResult();
            userBeanResultBean1.setPhoneNum(phoneNum);
            userBeanResultBean1.setIsbindPhone(1);
            userBean.setResult(userBeanResultBean1);
            jsonString = parser.toJson(userBean);
        } catch (Exception ignore) {
            ignore.printStackTrace();
            // Fallback when the cache is missing or cannot be parsed: a non-VIP user with only the
            // phone number and the bind flag set.
            jsonString = "{\"code\":1,\"msg\":null,\"result\":{\"phoneNum\":\"" + phoneNum + "\",\"isbindPhone\":1,\"regTime\":\"\",\"isVip\":0,\"vipType\":0,\"vipExpireTime\":\"\"}}";
        }

        return jsonString;
    }

    /**
     * onSuccess also covers the deactivated case; onFailure follows a failed request, a non-JSON
     * reply or any other code.
     */
    public interface UserCallback {
        void onSuccess();
        void onFailure();
    }
}
