/*
 * Template base for the app's activities: onCreate sets the layout from getLayoutId, registers the
 * activity in the shared ActivityStack, and then calls initView and initData in that order.
 * onDestroy unregisters the activity. setTranslucentStatusBar lets subclasses draw under a
 * transparent status bar and sizes a placeholder view to the status bar's height.
 */
package com.pelrimex.zhijwxs.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelrimex.zhijwxs.BookApplication;
import com.pelrimex.zhijwxs.R;

import java.util.Stack;

import app.payment.StatusBarUtils;

import manager.ActivityStack;

/**
 * 说明: Activity基类
 */
public abstract class BaseActivity extends Activity {
    /**
     * 布局id
     */
    public abstract int getLayoutId();

    /**
     * 视图初始化
     */
    public abstract void initView();

    /**
     * 数据初始化
     */
    public abstract void initData();

    /**
     * 设置状态栏样式可见
     *
     * @param isDarkIcon 是否深色图标
     */
    public final void setTranslucentStatusBar(boolean isDarkIcon) {
        {
            View decorView = getWindow().getDecorView();
            // The flags are ORed into the current ones, so the flags set in onCreate stay; this
            // relies on onCreate having run first.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        }
        StatusBarUtils.setStatusBarDarkIcon(this, isDarkIcon);
        // The current layout must contain base_activity_status_layout as a RelativeLayout, so this
        // only works after setContentView, for example from initView.
        ViewGroup.LayoutParams layoutParams = ((RelativeLayout) findViewById(R.id.base_activity_status_layout)).getLayoutParams();
        Resources mResources = BookApplication.appContext.getResources();
        // The height is read by name from the platform's status_bar_height dimension and written
        // into the placeholder's existing params object.
        layoutParams.height = mResources.getDimensionPixelSize(mResources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only from API 24 up; this call replaces the existing flags rather than adding to
        // them.
        if (Build.VERSION.SDK_INT > 23)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        setContentView(getLayoutId());
        // 将当前Activity加入Activity栈
        if (ActivityStack.instance == null) {
            ActivityStack.instance = new ActivityStack();
        }
        if (ActivityStack.activityStack == null) {
            ActivityStack.activityStack = new Stack<>();
        }
        ActivityStack.activityStack.add(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // 从Activity栈中移除当前Activity
        if (ActivityStack.instance == null) {
            ActivityStack.instance = new ActivityStack();
        }
        if (ActivityStack.activityStack != null) {
            ActivityStack.activityStack.remove(this);
            finish();
        }
        super.onDestroy();
    }
}
