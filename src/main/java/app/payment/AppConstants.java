/*
 * Builds every server address once at class load from BASE_URL, either as full URLs or as bare
 * paths that callers join to a host themselves.
 */
package app.payment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The book server's addresses. Every one is built from BASE_URL, which points at this machine; the
 * system property zhijwxs.server names another address there.
 */
public final class AppConstants {
    /**
     * Read once when the class loads, so setting the property later changes none of these
     * constants.
     */
    public static final String BASE_URL = System.getProperty("zhijwxs.server", "http://127.0.0.1:8086");
    /**
     * Both equal BASE_URL, so app and callback requests always go to the same host.
     */
    public static final String appHost = BASE_URL;
    public static final String callbackHost = BASE_URL;

    public static final String novelDataUrl = BASE_URL + "/noveldata.ashx";
    /**
     * Each type URL is novelDataUrl plus a query, so type 2 ends in "/noveldata.ashx?type=2".
     */
    public static final String novelDataType2Url = novelDataUrl + "?type=2";
    public static final String novelDataType3Url = novelDataUrl + "?type=3";
    public static final String novelDataType4Url = novelDataUrl + "?type=4";
    public static final String novelDataType5Url = novelDataUrl + "?type=5";
    /**
     * Same text as novelDataType3Url, so chapter list and type 3 requests go to one address.
     */
    public static final String bookChaptersUrl = novelDataType3Url;
    public static final String appSettingsUrl = BASE_URL + "/appsettings.ashx";

    /**
     * This and the constants named with Path or _PATH are bare paths a caller must prefix with a
     * host; activateUrl, reportEventUrl and reportAppListUrl already include BASE_URL.
     */
    public static final String commonInitConfigPath = "/common/initConfig";
    public static final String activateUrl = BASE_URL + "/common/activate";
    public static final String reportEventUrl = BASE_URL + "/common/reportEvent";
    public static final String reportAppListUrl = BASE_URL + "/common/reportAppList";

    public static final String userInfoPath = "/user/info";
    public static final String authCodePath = "/user/sendCode";
    public static final String checkCodePath = "/user/checkCode";
    public static final String logoutPath = "/user/logout";
    public static final String vipInfoPath = "/user/vipInfo";
    public static final String listGoodsPath = "/goods/list";
    public static final String addOrderPath = "/order/add";
    public static final String UNSUBSCRIBE_PATH = "/subscribe/unsubscribe";
    public static final String CONFIRM_PATH = "/subscribe/confirm";
    public static final String REASON_PATH = "/subscribe/reason";

    public static final String payProvider = "ali";

    /**
     * 男频 and 女频, then the categories. A new list on every call, so callers may change theirs.
     */
    public static ArrayList<String> getCategories() {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that callers may grow or
        // shrink.
        return new ArrayList<>(Arrays.asList("男频", "女频", "都市", "玄幻", "仙侠", "历史", "悬疑", "言情", "古言"));
    }
}
