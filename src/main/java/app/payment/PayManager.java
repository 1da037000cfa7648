package app.payment;

import android.app.Activity;
import android.os.Handler;

import com.pelrimex.zhijwxs.bean.BuyOrderBean;

import app.book.callback.RecommendDismissSwitch;
import app.dialog.LoadingDialog;
import callback.ResponseCallback;
import n6.b0_2;
import n6.u_2;
import network.HttpClient;

import org.json.JSONObject;

import java.util.HashMap;

public final class PayManager {
    public static PayManager instance;
    public static Handler handler = new Handler();
    public static LoadingDialog dialog;

    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
    }

    public static void pay(final Activity activity, final int lastId, final int isAgreement, final String price, final String payId, final PayCallback callback) {
        dialog = new LoadingDialog(activity);
        dialog.setOnDismissListener(new RecommendDismissSwitch(1));
        dialog.show();

        HashMap infoMap = new HashMap();
        JSONObject deviceInfo = RequestSigner.buildParams(activity);
        String acsparam = RequestSigner.sign(deviceInfo.toString());

        infoMap.put("param", b0_2.c(u_2.b("text/plain"), acsparam));
        infoMap.put("channel", b0_2.c(u_2.b("text/plain"), "" + DeviceInfo.getChannel(activity)));
        infoMap.put("appCode", b0_2.c(u_2.b("text/plain"), "YOUR_APP_CODE"));
        infoMap.put("goodsgroupId", b0_2.c(u_2.b("text/plain"), "" + lastId));
        infoMap.put("isAgreement", b0_2.c(u_2.b("text/plain"), "" + isAgreement));
        infoMap.put("payType", b0_2.c(u_2.b("text/plain"), payId));
        infoMap.put("price", b0_2.c(u_2.b("text/plain"), price));

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public final void onSuccess(final String result) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                b5.g_2 parser = new b5.g_2();
                final BuyOrderBean buyOrderBean = (BuyOrderBean) parser.b(BuyOrderBean.class, result);
                int resultCode = buyOrderBean.getCode();
                if (resultCode == 1) {
                    callback.onOrderCreated();
                    if (buyOrderBean.getResult().getPay_type().equals("ali")) {
                        AliPayTask apt = new AliPayTask(activity, buyOrderBean, callback);
                        Thread alipayThread = new Thread(apt);
                        alipayThread.start();
                    }
                } else {
                    callback.onPayFailed();
                }
            }

            @Override
            public final void onFailure() {
                if (dialog != null) {
                    dialog.dismiss();
                }

                callback.onPayFailed();
            }
        };
        HttpClient.request(activity, AppConstants.appHost + AppConstants.addOrderPath, infoMap, responseCallback);
    }

    public interface PayCallback {
        void onOrderCreated();
        void onPaySucceeded();
        void onPayFailed();
    }
}
