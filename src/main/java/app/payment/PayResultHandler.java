/*
 * Handles the outcome of an Alipay payment on the handler's thread. It shows the SDK memo as a
 * toast. On success it marks the cached user as VIP, tells the caller and refreshes the user info
 * from the server; any other status reports failure.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelrimex.zhijwxs.bean.PayResult;
import com.pelrimex.zhijwxs.bean.UserBean;

public final class PayResultHandler implements Runnable {
    public final PayResult result;
    public final Activity activity;
    public final String resultStatus;
    public final PayManager.PayCallback callback;

    public PayResultHandler(final PayResult result, final Activity activity, final String resultStatus, final PayManager.PayCallback callback) {
        this.result = result;
        this.activity = activity;
        this.resultStatus = resultStatus;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The memo is shown only when it is non-empty.
        String credentials = this.result.getMemo();
        if (!TextUtils.isEmpty(credentials)) {
            Toast.makeText(this.activity, this.result.getMemo(), Toast.LENGTH_SHORT).show();
        }

        // "9000" is the status of a successful payment
        if (TextUtils.equals(this.resultStatus, "9000")) {
            // The cached THEUSERINFO JSON gets isVip set to 1 and is written back, so VIP shows at
            // once, before fetchUserInfo brings the server's copy.
            UserManager um = UserManager.getInstance();
            String jsonString;
            try {
                // um.context is set only by UserManager.getUserInfo; if that has not run, this
                // throws and the fallback JSON below is used.
                String userTxt = um.context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getString("THEUSERINFO", null);
                Gson parser = new Gson();
                UserBean userBean = parser.fromJson(userTxt, UserBean.class);
                UserBean.ResultBean userBeanResultBean1 = userBean.getResult();
                userBeanResultBean1.setIsVip(1);
                userBean.setResult(userBeanResultBean1);
                jsonString = parser.toJson(userBean);
            } catch (Exception ignore) {
                ignore.printStackTrace();
                // Used when the cache is missing or cannot be parsed: a minimal user with isVip
                // and vipType set to 1 and the other fields empty.
                jsonString = "{\"code\":1,\"msg\":null,\"result\":{\"phoneNum\":\"\",\"isbindPhone\":0,\"regTime\":\"\",\"isVip\":1,\"vipType\":1,\"vipExpireTime\":\"\"}}";
            }
            PrefsStore.saveUserInfo(this.activity, jsonString);

            this.callback.onPaySucceeded();

            // With a null callback the refresh only updates storage or shows a toast; nothing is
            // called back.
            UserManager.getInstance().fetchUserInfo(this.activity, null);
        } else {
            this.callback.onPayFailed();
        }
    }
}
