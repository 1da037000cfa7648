/*
 * Reading screen for one book chapter, drawn in a WebView from an inline HTML shell.
 * loadBookAndChapter starts the book-info and chapter-list requests. onChapterListLoaded finds the
 * current chapter and requests its text. A timer then waits for all three JSON fields to fill
 * before renderChapter injects the text through JavaScript. Scrolling near the bottom calls back
 * through JsBridge, which posts the next chapter to ChapterHandler; isLoadingNext blocks repeat
 * requests until the injected script clears it. For a paid chapter, a user who is not a VIP gets a
 * membership banner instead of the text.
 */
package com.pelrimex.zhijwxs;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.webkit.WebSettingsCompat;

import app.book.callback.ActivityCallbacks;
import app.book.callback.BookInfoCallback;
import app.book.callback.BookInfoErrorCallback;
import app.book.callback.BuyDismissListener;
import app.book.callback.CatalogDismissListener;
import app.book.callback.ChapterDetailCallback;
import app.book.callback.ChapterGoodsCallback;
import app.book.callback.ChapterPaymentCallback;
import app.book.callback.ChapterPurchaseCallback;
import app.book.callback.LineSpacingCallback;
import app.book.callback.LoadingDismissListener;
import app.book.callback.SettingsDismissListener;

import app.dialog.ChapterListDialog;
import app.dialog.LoadingDialog;
import app.dialog.PhoneLoginDialog;
import app.dialog.ReadSettingsDialog;
import app.dialog.TrialPurchaseDialog;

import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.EventTracker;
import app.payment.PrefsStore;
import app.payment.RequestSigner;
import app.payment.UserManager;

import com.pelrimex.zhijwxs.base.BaseActivity;
import com.pelrimex.zhijwxs.bean.BookGoodsBean;
import com.pelrimex.zhijwxs.bean.UserBean;
import com.pelrimex.zhijwxs.view.NovelWebView;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import network.HttpClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import webfeature.FeatureList;
import webfeature.FeatureRegistry;
import webfeature.WebFeature;

public class BookChapterReadActivity extends BaseActivity implements View.OnClickListener {
    public NovelWebView webView;
    /**
     * Raw JSON responses. An empty string means the response has not arrived yet, and the poll in
     * loadBookAndChapter renders only when all three are non-empty.
     */
    public String bookInfoJson;
    public String chapterListJson;
    public String chapterDetailJson;
    public String bookId;
    public String bookName;
    public String bookIcon;
    public String chapterTitle;
    public String chapterId;
    /**
     * The value "0" sends renderChapter through the paid-chapter path; any other value renders the
     * text directly.
     */
    public String isFree;
    public String chapterNumber;
    /**
     * When true, the poll stops early without rendering; loadBookAndChapter resets it to false.
     */
    public boolean pageLoaded;
    /**
     * Set when a next-chapter lookup starts and cleared only when the injected chapter script
     * calls toApp.initLoadingState, so repeated scroll events trigger one load at a time.
     */
    public boolean isLoadingNext;
    /**
     * Built during activity construction, so the handler is bound to that thread's looper.
     * JsBridge calls arrive on another thread and post here to get back.
     */
    public ChapterHandler messageHandler = new ChapterHandler(this);

    public RelativeLayout toolbarLayout;
    public TextView backButton;
    public TextView settingsButton;
    public TextView catalogButton;
    public View bottomBar;

    public ReadSettingsDialog settingsDialog;
    public ChapterListDialog catalogDialog;
    public TrialPurchaseDialog buyDialog;
    public PhoneLoginDialog loginDialog;
    /**
     * Static, so it is shared by every instance of this activity; ChapterHandler dismisses it on
     * message 1001.
     */
    public static LoadingDialog loadingDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_read_book;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void initData() {
        bookId = getIntent().getStringExtra("bookId");
        chapterId = getIntent().getStringExtra("chapterId");
        // When no chapter id is passed, a fixed book and chapter are used, and any passed bookId
        // is overwritten as well.
        if (TextUtils.isEmpty(chapterId)) {
            bookId = "4875";
            chapterId = "1241508";
        }
        loadBookAndChapter();
    }

    @Override
    public final void initView() {
        setTranslucentStatusBar(true);

        webView = ((NovelWebView) findViewById(R.id.webView));
        // Resumes this view and the WebView JavaScript timers, which the setTimeout calls in the
        // injected scripts depend on.
        webView.onResume();
        webView.resumeTimers();

        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbarLayout);
        backButton = (TextView) findViewById(R.id.backButton);
        settingsButton = (TextView) findViewById(R.id.settingsButton);
        catalogButton = (TextView) findViewById(R.id.catalogButton);
        bottomBar = findViewById(R.id.viewBottomBar);

        backButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        catalogButton.setOnClickListener(this);

        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach JsBridge as toApp, which the banner onclick and the injected scroll
        // and chapter scripts call.
        webView.addJavascriptInterface(new BookChapterReadActivity.JsBridge(), "toApp");
        webView.setWebViewClient(new ReadWebViewClient());
        // The listener consumes every long press, so the WebView's default long-press handling
        // does not run.
        webView.setOnLongClickListener(new ReadLongClickListener());
        webView.setMyOnClick(new NovelWebView.TapListener() {
            @Override
            public void onTap(int how) {
                // Code 2 hides the toolbar and code 1 shows it; any other code leaves it
                // unchanged.
                if (how == 2) {
                    toolbarLayout.setVisibility(View.GONE);
                }
                if (how == 1) {
                    toolbarLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        applyReadingTheme();
        loadReaderPage();
    }

    @Override
    public void onClick(View v) {
        // Returns early when DeviceInfo.isClickAllowed is false, which also blocks opening a
        // dialog.
        if (!DeviceInfo.isClickAllowed()) return;
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.settingsButton:
                // Each tap builds a new dialog and replaces the reference held in the field.
                settingsDialog = new ReadSettingsDialog(this);
                settingsDialog.listener = new LineSpacingCallback(this);
                settingsDialog.show();
                settingsDialog.setOnDismissListener(new SettingsDismissListener(this));
                break;
            case R.id.catalogButton:
                catalogDialog = new ChapterListDialog(this);
                // The catalog gets the raw chapter-list JSON, which is an empty string if the list
                // has not arrived.
                catalogDialog.chapterJson = chapterListJson;
                catalogDialog.listener = new ChapterPurchaseCallback(this);
                catalogDialog.show();
                catalogDialog.setOnDismissListener(new CatalogDismissListener(this, 0));
                break;
        }
    }

    public final void loadReaderPage() {
        // The body style attribute is left open here and closed in fullHtml. With the
        // fiction_config defaults it reads "line-height:160%;font-size:20px;".
        String baseHtml = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "  <meta charset=\"utf-8\">\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n" +
                "\n" +
                "  <title></title>\n" +
                "  <style>body{word-wrap:break-word;word-break:break-all;margin:0px;padding:0px 15px;text-align:justify;text-justify:inter-ideograph;}p{padding:0px;margin:0px;text-indent:1em;margin-top:1em}div{margin-top:1em}div:first-child{margin-top:.3em}span{font-size:.75em;display:block;line-height:100%;margin-bottom:.75em;}img{max-width:90%;}</style>\n" +
                "</head>\n" +
                "<body style=\"line-height:" + getSharedPreferences("fiction_config", Context.MODE_PRIVATE).getInt("FICTION_LINEHEIGHT", 160) + "%;" +
                "font-size:" + getSharedPreferences("fiction_config", Context.MODE_PRIVATE).getInt("FICTION_FONTSEIZE", 20) + "px;";

        getSharedPreferences("fiction_config", Context.MODE_PRIVATE).getInt("FICTION_TEXTCOLORTYPE", 1);
        // The page always uses the same background and text colours.
        String bgStyle = "background:#F0D79C;color:#422808";

        // The shell holds an empty #bookInfo div and a #messagediv showing the loading text,
        // pushed down by margin-top:100%. It also holds a hidden #input_chapterId that the
        // injected scripts use to track the chapter now shown.
        String fullHtml = baseHtml + bgStyle + "\"><div id=\"bookInfo\" style=\"text-align:justify;margin:0px\"></div><div id=\"messagediv\" style=\"text-align:center;font-size:.85em;padding-bottom:1.5em;margin-top:100%;color:#9A8764\">正在加载中...</div><input id=\"input_chapterId\" type=\"hidden\" value=\"\"/></body></html>";
        webView.loadDataWithBaseURL(null, fullHtml, "text/html", "utf-8", null);
    }

    public final void loadBookAndChapter() {
        // Clearing the fields first keeps the poll from seeing data left from an earlier load.
        bookInfoJson = "";
        chapterListJson = "";
        chapterDetailJson = "";
        bookName = "";
        bookIcon = "";
        chapterTitle = "";
        isFree = "";
        pageLoaded = false;
        isLoadingNext = false;

        HttpClient.get(this,
                AppConstants.novelDataType2Url + "&bookid=" + bookId,
                new BookInfoCallback(this),
                new BookInfoErrorCallback(this));

        // If the catalog request fails, chapterListJson stays empty, so the poll runs out without
        // rendering.
        HttpClient.get(this,
                AppConstants.novelDataType3Url + "&bookid=" + bookId,
                json -> onChapterListLoaded(json),
                error -> Toast.makeText(this, "获取小说目录出错，请稍后重试...", Toast.LENGTH_SHORT).show());

        // Poll until all three responses have arrived, the page is loaded, or the attempts run out.
        final Timer timer = new Timer();
        // The first tick runs after 100 ms and the rest every 50 ms, so 100 ticks give up after
        // about 100 + 99 × 50 = 5050 ms.
        timer.schedule(new TimerTask() {
            // Only the timer thread touches this counter.
            int tickCount = 0;

            @Override
            public void run() {
                tickCount++;
                if (pageLoaded || tickCount >= 100 ||
                        ((!TextUtils.isEmpty(bookInfoJson) && !TextUtils.isEmpty(chapterListJson)) && !TextUtils.isEmpty(chapterDetailJson))) {
                    timer.cancel();
                    // Checked again because the stop may come from pageLoaded or the tick limit;
                    // rendering happens only when all three responses are present. The timer
                    // thread hands rendering to the UI thread.
                    if ((!TextUtils.isEmpty(bookInfoJson) && !TextUtils.isEmpty(chapterListJson)) && !TextUtils.isEmpty(chapterDetailJson)) {
                        runOnUiThread(() -> renderChapter(BookChapterReadActivity.this));
                    }
                }
            }
        }, 100, 50);
    }

    private void onChapterListLoaded(String json) {
        chapterListJson = json;
        // A null result, either chapter not found or bad JSON, means no detail request is sent,
        // and the poll then times out.
        String[] chapterInfo = findChapterInfo(chapterId, false);
        if (chapterInfo != null) {
            isFree = chapterInfo[1];
            chapterTitle = chapterInfo[2];
            chapterNumber = chapterInfo[3];
            // The detail request carries the hashed device id and the chapter's free flag.
            String detailUrl = AppConstants.novelDataType4Url +
                    "&bookid=" + bookId +
                    "&chapterId=" + chapterId +
                    "&deviceId=" + DeviceInfo.getHashedDeviceId(this) +
                    "&isFree=" + isFree;
            HttpClient.get(this, detailUrl, new ChapterDetailCallback(this), new ActivityCallbacks(this));
        }
    }

    /**
     * Returns {chapterId, free, title, chapterNumber}. With findNext false it returns the matching
     * chapter. With true it returns the next chapter in the same volume, else the first chapter of
     * the next volume, else four empty strings to mark the end of the book. Returns null if the id
     * is not found or the JSON cannot be read.
     */
    public final String[] findChapterInfo(String chapterId, boolean findNext) {
        try {
            JSONArray volumeChapters = new JSONArray();
            JSONObject chapterListObj = new JSONObject(chapterListJson);
            JSONArray volumes = chapterListObj.getJSONObject("data").getJSONArray("volumes");
            int volumeIndex = -1;
            int chapterIndex = -1;
            for (int i = 0; i < volumes.length(); i++) {
                JSONObject volume = volumes.getJSONObject(i);
                JSONArray chapters = volume.getJSONArray("chapters");
                for (int j = 0; j < chapters.length(); j++) {
                    if (chapters.getJSONObject(j).getString("chapterId").equals(chapterId)) {
                        volumeIndex = i;
                        volumeChapters = chapters;
                        chapterIndex = j;
                        // Setting i past the end together with break leaves both loops after the
                        // first match.
                        i = volumes.length();
                        break;
                    }
                }
            }
            if (volumeIndex > -1 && chapterIndex > -1) {
                if (!findNext) {
                    JSONObject ch = volumeChapters.getJSONObject(chapterIndex);
                    return new String[]{ch.getString("chapterId"), ch.getString("free"), ch.getString("title"), ch.getString("chapterNumber")};
                }
                if (volumeChapters.length() - 1 > chapterIndex) {
                    JSONObject ch = volumeChapters.getJSONObject(chapterIndex + 1);
                    return new String[]{ch.getString("chapterId"), ch.getString("free"), ch.getString("title"), ch.getString("chapterNumber")};
                }
                // Example: volumes [[a, b], [c]] and current b with findNext gives c; current c
                // gives the four empty strings.
                if (volumes.length() - 1 > volumeIndex) {
                    // A following volume with no chapters throws here, and the catch turns that
                    // into null.
                    JSONObject ch = volumes.getJSONObject(volumeIndex + 1).getJSONArray("chapters").getJSONObject(0);
                    return new String[]{ch.getString("chapterId"), ch.getString("free"), ch.getString("title"), ch.getString("chapterNumber")};
                }
                return new String[]{"", "", "", ""};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void applyReadingTheme() {
        // Reading the entry makes sure the feature list is initialised.
        FeatureRegistry.Entry featureEntry = FeatureList.entry;
        // Collects the registered features named FORCE_DARK and throws if there are none.
        Collection collection = Collections.unmodifiableSet(FeatureRegistry.features);
        HashSet matchingFeatures = new HashSet<>();
        for (WebFeature feature : (Collection<WebFeature>) collection) {
            if (feature.getName().equals("FORCE_DARK")) {
                matchingFeatures.add(feature);
            }
        }
        if (matchingFeatures.isEmpty()) {
            throw new RuntimeException("Unknown feature FORCE_DARK");
        }
        boolean nightModeSupported = false;
        Iterator iterator = matchingFeatures.iterator();
        while (iterator.hasNext()) {
            if (((WebFeature) iterator.next()).isSupported()) {
                nightModeSupported = true;
                break;
            }
        }
        // If no matching feature is supported, nothing is changed and the layout's own colours and
        // icons stay.
        if (nightModeSupported) {
            // Night mode gives dark bars, forced-dark WebView rendering, light "yc" icons and a
            // non-translucent status bar. The other branch turns force-dark off and restores light
            // bars with dark icons.
            if (PrefsStore.isNightMode(this)) {
                int statusBarColor = getResources().getColor(R.color.color_mainYC);
                Window window = getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                window.setNavigationBarColor(statusBarColor);
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_ON);
                bottomBar.setBackgroundColor(getResources().getColor(R.color.color_mainYC));
                toolbarLayout.setBackgroundColor(getResources().getColor(R.color.color_mainYC));
                settingsButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.bottom_menu_readsetting_yc), null, null);
                settingsButton.setTextColor(getResources().getColor(R.color.text_colorGreyYC));
                catalogButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.bottom_menu_book_catalog_yc), null, null);
                catalogButton.setTextColor(getResources().getColor(R.color.text_colorGreyYC));
                backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_back_white_yc), null, null, null);
                backButton.setTextColor(getResources().getColor(R.color.text_colorGreyYC));
                setTranslucentStatusBar(false);
            } else {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettings.FORCE_DARK_OFF);
                int statusBarColor = getResources().getColor(R.color.color_whiteYC);
                Window window = getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                window.setNavigationBarColor(statusBarColor);
                bottomBar.setBackgroundColor(getResources().getColor(R.color.color_whiteYC));
                toolbarLayout.setBackgroundColor(getResources().getColor(R.color.color_whiteYC));
                settingsButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.bottom_menu_readsetting_nt), null, null);
                settingsButton.setTextColor(getResources().getColor(R.color.color_mainYC));
                catalogButton.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.bottom_menu_book_catalog_nt), null, null);
                catalogButton.setTextColor(getResources().getColor(R.color.color_mainYC));
                backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.btn_back_black_yc), null, null, null);
                backButton.setTextColor(getResources().getColor(R.color.color_mainYC));
                setTranslucentStatusBar(true);
            }
        }
    }

    public final class JsBridge {
        @JavascriptInterface
        public void buyVipUser(String chapterId) {
            if (DeviceInfo.isClickAllowed()) {
                submitBuyRequest(BookChapterReadActivity.this, null);
            }
        }

        @JavascriptInterface
        public void initLoadingState() {
            // Called by the script renderChapter injects, after the chapter text has been
            // appended, so the next scroll may load again.
            isLoadingNext = false;
        }

        @JavascriptInterface
        public void loadNextChapterContent(String chapterId) {
            if (!isLoadingNext) {
                isLoadingNext = true;
                // If the lookup returns null, isLoadingNext stays true and later scroll events do
                // nothing. The end-of-book result of empty strings is still posted, and
                // ChapterHandler shows the end text for it.
                String[] chapterInfo = findChapterInfo(chapterId, true);
                if (chapterInfo != null) {
                    if (chapterInfo[1].equals("0")) {
                        Message msg = messageHandler.obtainMessage();
                        msg.obj = chapterInfo;
                        msg.what = 1000;
                        messageHandler.sendMessage(msg);
                    } else {
                        Message msg = messageHandler.obtainMessage();
                        msg.obj = chapterInfo;
                        msg.what = 1000;
                        messageHandler.sendMessage(msg);
                    }
                }
            }
        }
    }

    public static void submitBuyRequest(BookChapterReadActivity activity, String voucherNumber) {
        // The event is reported only for a logged-in user who is not a VIP.
        if (UserManager.getInstance().getUserInfo(activity) != null && UserManager.getInstance().getUserInfo(activity).getIsVip() != 1) {
            EventTracker.getInstance(activity).reportEvent(2, EventTracker.groupSearch);
        }
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setOnDismissListener(new LoadingDismissListener());
        loadingDialog.show();

        // Sends three text/plain parts: the encoded RequestSigner parameters, the audit status and
        // the app code.
        HashMap<String, RequestBody> signedParams = new HashMap<>();
        String signature = RequestSigner.buildParams(activity).toString();
        String encryptedParam = RequestSigner.encode(signature);
        signedParams.put("param", RequestBody.create(MediaType.parse("text/plain"), encryptedParam));
        signedParams.put("isPassAudit", RequestBody.create(MediaType.parse("text/plain"), "" + PrefsStore.getAuditStatus(activity)));
        signedParams.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "zhijwxs"));

        String requestUrl = AppConstants.appHost + AppConstants.listGoodsPath;
        ChapterGoodsCallback callback = new ChapterGoodsCallback(activity, voucherNumber);
        // ChapterGoodsCallback receives the voucher number passed in, which may be null.
        HttpClient.post(activity, requestUrl, signedParams, callback);
    }

    public static void renderChapter(BookChapterReadActivity activity) {
        String isFree = activity.isFree;
        try {
            if (isFree.equals("0")) {
                PrefsStore.getReadBookHistory(activity);
                UserBean.ResultBean userInfo = UserManager.getInstance().getUserInfo(activity);
                // && binds tighter than ||, so the banner shows when a logged-in user who is not a
                // VIP has zero free VIP chapters left, or whenever deactivated is true. A null
                // user with deactivated false falls through and the chapter renders.
                if (userInfo != null && userInfo.getIsVip() != 1
                        && activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getInt("FREEVIPREADCHAPTERNUM", 0) == 0
                        || UserManager.getInstance().deactivated) {
                    // The chapter id is quoted as a JSON string and then HTML-encoded, so it fits
                    // inside the onclick attribute.
                    String bannerHtml = "------开通会员，继续阅读------<img style='width:100%;padding:0px;margin:15px 0px 0px' src='https://static.example/images/individual_kthy_banner_h5.png' onclick='toApp.buyVipUser(" + TextUtils.htmlEncode(JSONObject.quote(activity.chapterId)) + ")'/>";
                    // After 500 ms the message div is replaced by the banner and the chapter id is
                    // stored. The return skips saving read history and the text.
                    activity.webView.runJavascript("setTimeout(function(){var msgDiv=document.querySelector(\"#messagediv\");msgDiv.style.marginTop=\"10px\";msgDiv.innerHTML=" + JSONObject.quote(bannerHtml) + ";document.querySelector(\"#input_chapterId\").value=" + JSONObject.quote(activity.chapterId) + ";},500);");
                    return;
                }
                PrefsStore.saveReadHistory(activity, activity.bookId, activity.bookName, activity.bookIcon, activity.chapterId, activity.chapterTitle);
                // Each paid chapter read uses one free VIP chapter, clamped at zero; for example 3
                // becomes 2 and 0 stays unchanged. commit writes synchronously.
                if (activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getInt("FREEVIPREADCHAPTERNUM", 0) > 0) {
                    int remainingChapters = activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getInt("FREEVIPREADCHAPTERNUM", 0) - 1;
                    if (remainingChapters <= 0) remainingChapters = 0;
                    activity.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putInt("FREEVIPREADCHAPTERNUM", remainingChapters).commit();
                }
            } else {
                PrefsStore.saveReadHistory(activity, activity.bookId, activity.bookName, activity.bookIcon, activity.chapterId, activity.chapterTitle);
            }
            JSONObject chapterData = new JSONObject(activity.chapterDetailJson).getJSONObject("data");
            // Straight double quotes become curly quotes before HTML encoding.
            String title = TextUtils.htmlEncode(chapterData.getString("title").replaceAll("\"", "“"));
            // Each newline becomes a paragraph break.
            String content = TextUtils.htmlEncode(chapterData.getString("content").replaceAll("\"", "”")).replaceAll("\\n", "</p><p>");
            // Blank lines would leave empty paragraphs, so they are removed; "a\n\nb" gives
            // "<p>a</p><p></p><p>b</p>" and then "<p>a</p><p>b</p>".
            String htmlContent = ("<p style='text-indent:0;text-align:center;font-weight:bold'>" + title + "</p><p>" + content + "</p>").replaceAll("<p></p>", "");
            // After 500 ms the chapter div is inserted before #messagediv, which again reads as
            // loading. The hidden chapter id is updated and initLoadingState re-enables
            // next-chapter loads.
            activity.webView.runJavascript("setTimeout(function(){var divObj=document.createElement(\"div\");divObj.setAttribute(\"class\",\"chapterContent\");divObj.innerHTML=" + JSONObject.quote(htmlContent) + ";var msgDiv=document.querySelector(\"#messagediv\");document.body.insertBefore(divObj,msgDiv);msgDiv.style.marginTop=\"10px\";msgDiv.innerHTML=\"正在加载中...\";document.querySelector(\"#input_chapterId\").value=" + JSONObject.quote(activity.chapterId) + ";toApp.initLoadingState();},500);");
            // The 1000 ms delay runs after the 500 ms insert. The listener is added only when
            // there is exactly one chapterContent div, meaning the first render, so it is not
            // added again. It fires once the view bottom plus half a view reaches the body height;
            // with innerHeight 800 that is scrollY ≥ offsetHeight − 1200.
            activity.webView.runJavascript("setTimeout(function(){if(document.querySelectorAll(\".chapterContent\").length==1){window.addEventListener(\"scroll\", function() {if (window.innerHeight*1.5 + window.scrollY >= document.body.offsetHeight) {toApp.loadNextChapterContent(document.querySelector('#input_chapterId').value);}});}},1000);");
        } catch (Exception e) {
            // A malformed detail response is only logged, and the page keeps showing the loading
            // text.
            e.printStackTrace();
        }
    }

    public static void showGoodsDialog(BookChapterReadActivity activity, BookGoodsBean goodsBean, String voucherNumber) {
        activity.buyDialog = new TrialPurchaseDialog(activity, goodsBean);
        activity.buyDialog.show();
        // Back presses and outside taps cannot close the purchase dialog.
        activity.buyDialog.setCancelable(false);
        EventTracker.getInstance(activity).reportBookOp(activity.bookId, 1, 1);
        activity.buyDialog.listener = new ChapterPaymentCallback(activity, goodsBean, voucherNumber);
        activity.buyDialog.setOnDismissListener(new BuyDismissListener(0, activity));
    }
}
