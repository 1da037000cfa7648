package com.pelrimex.zhijwxs;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import callback.ResponseCallback;

import com.pelrimex.zhijwxs.base.BaseActivity;
import com.pelrimex.zhijwxs.bean.BookChapterBean;
import com.pelrimex.zhijwxs.bean.LocalAppBean;
import com.pelrimex.zhijwxs.bean.UserBean;
import com.pelrimex.zhijwxs.fragment.BookshelfFragment;
import com.pelrimex.zhijwxs.fragment.HomeFragment;
import com.pelrimex.zhijwxs.fragment.MineFragment;

import app.dialog.MenuDialog;

import app.book.callback.ActivityCallbacks;
import app.book.callback.RegisterCallback;
import app.book.callback.ReportAppListCallback;
import app.book.callback.ShelfDismissListener;

import manager.ActivityStack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import network.HttpClient;

import org.json.JSONObject;

import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.EventTracker;
import app.payment.PrefsStore;
import app.payment.RequestSigner;
import app.payment.UserManager;

/**
 * Hosts the three main tabs. It can open a recommendation page only after user info has loaded,
 * the popup is allowed and device registration is done.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    public RadioGroup tabGroup;
    public RadioButton homeTab;
    public RadioButton bookshelfTab;
    public RadioButton mineTab;
    public ArrayList fragments;
    /**
     * popupAllowed and registerDone start true, so only the steps initData actually starts can
     * hold the popup back. loadReady always waits for user info.
     */
    public boolean loadReady = false;
    public boolean popupAllowed = true;
    public boolean registerDone = true;
    public String bookId;
    public int sexId = 0;
    public UserManager userStateManager;
    public HomeFragment homeFragment;
    public boolean backPressed;
    public MenuDialog menuDialog;
    public static ArrayList recentItems = new ArrayList<>();

    public Handler uiHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 101 clears the double-back flag and 102 opens the popup page. 104, 105 and 107 each
            // set one readiness flag and then retry the popup.
            switch (msg.what) {
                case 101:
                    MainActivity.this.backPressed = false;
                    return;
                case 102:
                    int useabtest = MainActivity.this.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getInt("USERABTEST", 0);
                    Intent intent;
                    // A stored USERABTEST of 1 opens the paid page with no extras. Any other value
                    // opens the recommend page with the current bookId and sexId.
                    if (useabtest == 1) {
                        intent = new Intent(MainActivity.this, BookPaidActivity.class);
                    } else {
                        intent = new Intent(MainActivity.this, BookRecommendActivity.class);
                        intent.putExtra("bookId", MainActivity.this.bookId);
                        intent.putExtra("sexId", MainActivity.this.sexId);
                    }
                    // Request code 103 is matched in onActivityResult.
                    MainActivity.this.startActivityForResult(intent, 103);
                    return;
                case 104:
                    MainActivity.this.popupAllowed = true;
                    MainActivity.tryShowRecommend(MainActivity.this);
                    return;
                case 105:
                    MainActivity.this.loadReady = true;
                    MainActivity.tryShowRecommend(MainActivity.this);
                    return;
                case 107:
                    MainActivity.this.registerDone = true;
                    MainActivity.tryShowRecommend(MainActivity.this);
                    return;
                default:
                    return;
            }
        }
    };

    // Opens the recommendation page for non-VIP users once all three startup steps have finished
    public static void tryShowRecommend(MainActivity mainActivity) {
        if (mainActivity.loadReady && mainActivity.popupAllowed && mainActivity.registerDone) {
            UserBean.ResultBean bean = mainActivity.userStateManager.getUserInfo(mainActivity);
            // Missing user info shows no popup, the same as a VIP user.
            if (bean != null && bean.getIsVip() != 1) {
                mainActivity.uiHandler.sendEmptyMessage(102);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initView() {
        this.tabGroup = (RadioGroup) findViewById(R.id.radio_group);
        this.homeTab = (RadioButton) findViewById(R.id.rb_home);
        this.bookshelfTab = (RadioButton) findViewById(R.id.rb_bookshelf);
        this.mineTab = (RadioButton) findViewById(R.id.rb_mine);
        FrameLayout content = (FrameLayout) findViewById(R.id.fragment_page);
        this.tabGroup.setOnCheckedChangeListener(this);
        // Index order 0 home, 1 bookshelf, 2 mine is relied on by showTab.
        this.fragments = new ArrayList<>();
        this.homeFragment = new HomeFragment();
        this.fragments.add(0, this.homeFragment);
        this.fragments.add(1, new BookshelfFragment());
        this.fragments.add(2, new MineFragment());
        // Home is the tab shown first.
        showTab(R.id.rb_home);
        EventTracker.getInstance(this).reportEvent(0, EventTracker.groupShelf);
        EventTracker.getInstance(this).reportEvent(0, EventTracker.groupVip);
        EventTracker.getInstance(this).reportEvent(0, EventTracker.groupSearch);
    }

    @Override
    public final void initData() {
        int openAppTimes = PrefsStore.getOpenAppTimes(this);
        // Only the earliest launches (stored count at most 1) report these events and show the
        // dialog. They also block the popup until message 104 arrives.
        if (openAppTimes <= 1) {
            EventTracker.getInstance(this).reportEvent(0, EventTracker.groupOpen);
            EventTracker.getInstance(this).reportEvent(0, EventTracker.groupPay);
            EventTracker.getInstance(this).reportEvent(0, EventTracker.groupRead);
            this.popupAllowed = false;
            this.menuDialog = new MenuDialog(this);
            this.menuDialog.show();
            this.menuDialog.setOnDismissListener(new ShelfDismissListener(0, this));
            this.menuDialog.listener = new ActivityCallbacks(this);
        }
        // Registration repeats on each launch until REGISTERRESULT is stored as true. While it
        // runs, registerDone stays false and holds back the popup.
        if (!getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getBoolean("REGISTERRESULT", false)) {
            this.registerDone = false;
            Map paramsMap = new HashMap<>();
            String body = RequestSigner.encode(RequestSigner.buildParams(this).toString());
            paramsMap.put("acsparam", RequestBody.create(MediaType.parse("text/plain"), body));
            paramsMap.put("key", RequestBody.create(MediaType.parse("text/plain"), "zhijwxs"));
            paramsMap.put("localtestid", RequestBody.create(MediaType.parse("text/plain"), "1107"));
            MediaType textPlain = MediaType.parse("text/plain");
            EventTracker eventTracker = EventTracker.getInstance(this);
            StringBuilder countIds = new StringBuilder("");
            // Joins group ids with commas, and the trailing comma is cut below. For example,
            // groups "g1" and "g2" give "g1,g2,", which is sent as "g1,g2".
            for (String groupId : eventTracker.eventIdsByGroup.keySet()) {
                countIds.append(groupId).append(",");
            }
            paramsMap.put("countIds", RequestBody.create(textPlain, countIds.substring(0, countIds.length() - 1)));
            paramsMap.put("userCode", RequestBody.create(MediaType.parse("text/plain"), DeviceInfo.getHashedDeviceId(this)));
            paramsMap.put("channel", RequestBody.create(MediaType.parse("text/plain"), DeviceInfo.getChannel(this)));
            paramsMap.put("versioncode", RequestBody.create(MediaType.parse("text/plain"), "" + DeviceInfo.getVersionCode(this)));
            paramsMap.put("oaidmd5", RequestBody.create(MediaType.parse("text/plain"), PrefsStore.getOaid(this)));
            paramsMap.put("macmd5", RequestBody.create(MediaType.parse("text/plain"), DeviceInfo.getHashedMacAddress(this)));
            paramsMap.put("brand", RequestBody.create(MediaType.parse("text/plain"), "" + Build.BRAND));
            paramsMap.put("model", RequestBody.create(MediaType.parse("text/plain"), "" + Build.MODEL));
            HttpClient.post(this, AppConstants.callbackHost + AppConstants.commonInitConfigPath, paramsMap, new RegisterCallback(this));
        }
        this.userStateManager = UserManager.getInstance();
        // Only success marks loadReady. On failure the popup never opens during this run.
        this.userStateManager.fetchUserInfo(this, new UserManager.UserCallback() {
            @Override
            public final void onSuccess() {
                MainActivity.this.uiHandler.sendEmptyMessage(105);
            }

            @Override
            public final void onFailure() {
            }
        });
        String deviceId = DeviceInfo.getHashedDeviceId(this);
        String oaid = PrefsStore.getOaid(this);
        String imei = DeviceInfo.getImei(this);
        String androidId = DeviceInfo.getAndroidId(this);
        String macAddr = DeviceInfo.getHashedMacAddress(this);
        // The app list report runs on a background thread unless ReportAppListState is already
        // true.
        if (!getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getBoolean("ReportAppListState", false)) {
            Executors.newCachedThreadPool().execute(() -> {
                // The installed apps go out once; ReportAppListCallback marks them reported.
                ArrayList<LocalAppBean> apps = new ArrayList<>();
                for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
                    String name = info.applicationInfo == null ? info.packageName : "" + info.applicationInfo.loadLabel(getPackageManager());
                    apps.add(new LocalAppBean(name, info.packageName, "" + info.firstInstallTime));
                }
                Map appParams = new HashMap<>();
                appParams.put("param", RequestBody.create(MediaType.parse("text/plain"), RequestSigner.encode(RequestSigner.buildParams(this).toString())));
                appParams.put("applist", RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(apps)));
                HttpClient.post(this, AppConstants.reportAppListUrl, appParams, new ReportAppListCallback(this));
            });
        }
    }

    /**
     * Sends registerValue.acs_reg_time from the JSON inside the common info. A missing field
     * throws, is caught and printed, and nothing is posted.
     */
    public final void reportRegisterTime(JSONObject rootJson) {
        try {
            JsonObject commonInfo = new JsonObject();
            commonInfo.addProperty("commonInfo", RequestSigner.buildCommonInfo(this, rootJson.getJSONObject("registerValue").getLong("acs_reg_time")));
            String body = RequestSigner.encode(commonInfo.toString());
            Map paramsMap = new HashMap<>();
            paramsMap.put("param", RequestBody.create(MediaType.parse("text/plain"), body));
            paramsMap.put("key", RequestBody.create(MediaType.parse("text/plain"), "zhijwxs"));
            // The reply is ignored.
            HttpClient.post(this, AppConstants.activateUrl, paramsMap, new EmptyCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        showTab(checkedId);
    }

    /**
     * Shows the chosen tab and hides the other two, so hidden fragments keep their state. An
     * unknown id commits an empty transaction.
     */
    public final void showTab(int checkedId) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        switch (checkedId) {
            case R.id.rb_bookshelf:
                this.homeTab.setSelected(false);
                this.bookshelfTab.setSelected(true);
                this.mineTab.setSelected(false);
                // A fragment is added only once, because adding one that is already added throws
                // IllegalStateException.
                if (!((Fragment) this.fragments.get(1)).isAdded()) {
                    transaction.add(R.id.fragment_page, (Fragment) this.fragments.get(1));
                }
                transaction.hide((Fragment) this.fragments.get(0));
                transaction.show((Fragment) this.fragments.get(1));
                transaction.hide((Fragment) this.fragments.get(2));
                break;
            case R.id.rb_home:
                this.homeTab.setSelected(true);
                this.bookshelfTab.setSelected(false);
                this.mineTab.setSelected(false);
                if (!((Fragment) this.fragments.get(0)).isAdded()) {
                    transaction.add(R.id.fragment_page, (Fragment) this.fragments.get(0));
                }
                transaction.show((Fragment) this.fragments.get(0));
                transaction.hide((Fragment) this.fragments.get(1));
                transaction.hide((Fragment) this.fragments.get(2));
                break;
            case R.id.rb_mine:
                this.homeTab.setSelected(false);
                this.bookshelfTab.setSelected(false);
                this.mineTab.setSelected(true);
                if (!((Fragment) this.fragments.get(2)).isAdded()) {
                    transaction.add(R.id.fragment_page, (Fragment) this.fragments.get(2));
                }
                transaction.hide((Fragment) this.fragments.get(0));
                transaction.hide((Fragment) this.fragments.get(1));
                transaction.show((Fragment) this.fragments.get(2));
                break;
        }
        transaction.commit();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the popup page returned result 106 and a bookId is set.
        if (requestCode == 103 && resultCode == 106 && !TextUtils.isEmpty(this.bookId)) {
            PrefsStore.addFunnelBookId(this, this.bookId);
            // The value reported is the number of stored funnel ids minus one. For example,
            // "a|b|c" splits into 3 parts and reports 2.
            String[] ids = PrefsStore.getFunnelBookIds(this).split("\\|");
            EventTracker.getInstance(this).reportEvent(ids.length - 1, EventTracker.groupRegister);
            Map paramsMap = new HashMap<>();
            paramsMap.put("bookId", RequestBody.create(MediaType.parse("text/plain"), "" + this.bookId));
            HttpClient.post(this, AppConstants.bookChaptersUrl, paramsMap, new ResponseCallback() {
                @Override
                public final void onSuccess(String response) {
                    BookChapterBean bookChapterBean = new Gson().fromJson(response, BookChapterBean.class);
                    // Opens a book only when the code is "A00000" and its first volume has at
                    // least one chapter. Otherwise the reply is dropped.
                    if (bookChapterBean.getCode().equals("A00000") && bookChapterBean.getData().getVolumes().size() != 0 && ((BookChapterBean.DataBean.VolumesBean) bookChapterBean.getData().getVolumes().get(0)).getChapters().size() != 0) {
                        // The search event is skipped when user info is missing or the user is a
                        // VIP.
                        if (!(UserManager.getInstance().getUserInfo(MainActivity.this) == null || UserManager.getInstance().getUserInfo(MainActivity.this).getIsVip() == 1)) {
                            EventTracker.getInstance(MainActivity.this).reportEvent(1, EventTracker.groupSearch);
                        }
                        Intent intent = new Intent(MainActivity.this, BookChapterReadActivity.class);
                        intent.putExtra("bookId", "" + MainActivity.this.bookId);
                        // Reading starts at the first chapter of the first volume.
                        intent.putExtra("chapterId", "" + ((BookChapterBean.DataBean.VolumesBean.ChaptersBean) ((BookChapterBean.DataBean.VolumesBean) bookChapterBean.getData().getVolumes().get(0)).getChapters().get(0)).getChapterId());
                        MainActivity.this.startActivity(intent);
                    }
                }

                @Override
                public final void onFailure() {
                }
            });
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // If the filter panel was open, back only closes it.
        boolean isFilterShowing = homeFragment.filterPanel.getVisibility() == View.VISIBLE;
        homeFragment.filterPanel.setVisibility(View.GONE);
        if (isFilterShowing) {
            return false;
        }
        // The first press arms the flag and shows a hint. Message 101 disarms the flag after 2000
        // ms, so only a second press within that window exits.
        if (!this.backPressed) {
            this.backPressed = true;
            Toast.makeText(this, getResources().getString(R.string.common_exit), Toast.LENGTH_SHORT).show();
            this.uiHandler.sendEmptyMessageDelayed(101, 2000);
            return false;
        }
        // Second back press within two seconds: close every tracked activity
        if (ActivityStack.instance == null) {
            ActivityStack.instance = new ActivityStack();
        }
        try {
            List activities = ActivityStack.activityStack;
            if (activities != null) {
                int size = activities.size();
                for (int i = 0; i < size; i++) {
                    if (ActivityStack.activityStack.get(i) != null) {
                        ((Activity) ActivityStack.activityStack.get(i)).finish();
                    }
                }
                ActivityStack.activityStack.clear();
            }
        } catch (Exception e) {
        }
        // This activity is finished as well, whether or not it is in the tracked list.
        finish();
        return false;
    }
}
