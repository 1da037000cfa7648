/*
 * Stand-in for the WeChat SDK's customer-service chat request.
 */
package com.tencent.mm.opensdk.modelbiz;

public final class WXOpenCustomerServiceChat {
    public static final class Req {
        public String corpId;
        public String url;
    }
}
