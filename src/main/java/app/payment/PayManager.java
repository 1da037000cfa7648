/*
 * Creates a payment order on the server and, for Alipay orders, starts the payment. pay shows a
 * LoadingDialog and posts the encoded device parameters with goods group, agreement flag, pay type
 * and price to the add-order path. On the reply it dismisses the dialog, parses a BuyOrderBean and
 * reports through PayCallback. When the order's pay_type is "ali", an AliPayTask runs on its own
 * thread and later posts its result back through the shared handler.
 */
package app.payment;

import android.app.Activity;
import android.os.Handler;

import com.google.gson.Gson;
import com.pelrimex.zhijwxs.bean.BuyOrderBean;

import app.book.callback.RecommendDismissSwitch;
import app.dialog.LoadingDialog;
import callback.ResponseCallback;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import network.HttpClient;

import org.json.JSONObject;

import java.util.HashMap;

public final class PayManager {
    public static PayManager instance;
    /**
     * Bound to the Looper of the thread that first loads this class; PayResultHandler runs on that
     * thread when AliPayTask posts it here.
     */
    public static Handler handler = new Handler();
    /**
     * Only one dialog is tracked, so a new pay call replaces the reference and the callbacks
     * dismiss the most recent dialog.
     */
    public static LoadingDialog dialog;

    /**
     * synchronized so two threads cannot both see null and create separate instances.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
    }

    public static PayManager getInstance() {
        ensureInstance();
        return instance;
    }

    /**
     * lastId is sent as goodsgroupId and payId as payType. callback gets onOrderCreated once the
     * order exists, and for Alipay gets onPaySucceeded or onPayFailed from PayResultHandler later.
     */
    public static void pay(final Activity activity, final int lastId, final int isAgreement, final String price, final String payId, final PayCallback callback) {
        dialog = new LoadingDialog(activity);
        dialog.setOnDismissListener(new RecommendDismissSwitch(1));
        dialog.show();

        HashMap infoMap = new HashMap();
        JSONObject deviceInfo = RequestSigner.buildParams(activity);
        String acsparam = RequestSigner.encode(deviceInfo.toString());

        infoMap.put("param", RequestBody.create(MediaType.parse("text/plain"), acsparam));
        infoMap.put("channel", RequestBody.create(MediaType.parse("text/plain"), "" + DeviceInfo.getChannel(activity)));
        infoMap.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_CODE"));
        infoMap.put("goodsgroupId", RequestBody.create(MediaType.parse("text/plain"), "" + lastId));
        infoMap.put("isAgreement", RequestBody.create(MediaType.parse("text/plain"), "" + isAgreement));
        infoMap.put("payType", RequestBody.create(MediaType.parse("text/plain"), payId));
        infoMap.put("price", RequestBody.create(MediaType.parse("text/plain"), price));

        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public final void onSuccess(final String result) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                Gson parser = new Gson();
                final BuyOrderBean buyOrderBean = parser.fromJson(result, BuyOrderBean.class);
                int resultCode = buyOrderBean.getCode();
                // Code 1 means the order was created; any other code fails without starting a
                // payment. A created order whose pay_type is not "ali" gets only onOrderCreated
                // here.
                if (resultCode == 1) {
                    callback.onOrderCreated();
                    if (buyOrderBean.getResult().getPay_type().equals("ali")) {
                        AliPayTask apt = new AliPayTask(activity, buyOrderBean, callback);
                        // payV2 blocks, so the task runs on a fresh thread rather than inside this
                        // response callback.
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
        HttpClient.post(activity, AppConstants.appHost + AppConstants.addOrderPath, infoMap, responseCallback);
    }

    /**
     * Implemented by the caller of pay. For Alipay orders, onPaySucceeded and onPayFailed arrive
     * on the handler's thread.
     */
    public interface PayCallback {
        void onOrderCreated();
        void onPaySucceeded();
        void onPayFailed();
    }
}
