/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk.app), a billing service that is not rebuilt here.
 * It answers unpaid, with the result Alipay gives when the user cancels. Only a test's own call to
 * setPaidForTests(true) makes it pay: it then calls the notify address that the order body names,
 * as the provider's servers would, and answers success (resultStatus 9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class PayTask {
    private static boolean paidForTests;

    /**
     * The activity is ignored, and no payment screen is shown over it as Alipay's task does.
     */
    public PayTask(Activity activity) {
    }

    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /**
     * Blocks like the real task; call it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // showLoading is ignored, and no user ever confirms or cancels.
        Map<String, String> result = new HashMap<>();
        if (!paidForTests) {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
            return result;
        }
        Uri order = Uri.parse("?" + orderInfo);
        String tradeNo = order.getQueryParameter("out_trade_no");
        try {
            notifyPaid(order.getQueryParameter("notify_url"), tradeNo);
        } catch (IOException e) {
            result.put("resultStatus", "6002");
            result.put("result", "");
            result.put("memo", "网络连接出错");
            return result;
        }
        result.put("resultStatus", "9000");
        result.put("result", "{\"out_trade_no\":\"" + tradeNo + "\",\"trade_status\":\"TRADE_SUCCESS\"}");
        result.put("memo", "");
        return result;
    }

    private static void notifyPaid(String notifyUrl, String tradeNo) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        byte[] form = ("out_trade_no=" + URLEncoder.encode(tradeNo, "UTF-8") + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form);
        }
        int status = connection.getResponseCode();
        connection.disconnect();
        if (status / 100 != 2) {
            throw new IOException("notify answered " + status);
        }
    }
}
