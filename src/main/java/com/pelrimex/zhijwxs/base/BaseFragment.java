/*
 * Fragment counterpart of BaseActivity: the final onCreateView inflates getLayoutId and stores the
 * root in rootView. It then runs initView with that root and initData before returning the root.
 * setTranslucentStatusBar applies the same transparent status bar to the host activity, always
 * with dark icons.
 */
package com.pelrimex.zhijwxs.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pelrimex.zhijwxs.BookApplication;
import com.pelrimex.zhijwxs.R;

import app.payment.StatusBarUtils;

/**
 * 说明: 基Fragment
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;//fragment级别的根试图

    public final void setTranslucentStatusBar(View v) {
        // Needs the fragment to be attached, since the window and resources come from the host
        // activity; v must contain base_activity_status_layout as a RelativeLayout.
        Activity mActivity = getActivity();
        {
            View decorView = mActivity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            mActivity.getWindow().setStatusBarColor(mActivity.getResources().getColor(android.R.color.transparent));
        }
        StatusBarUtils.setStatusBarDarkIcon(getActivity(), true);
        ViewGroup.LayoutParams layoutParams = ((RelativeLayout) v.findViewById(R.id.base_activity_status_layout)).getLayoutParams();
        Resources mResources = BookApplication.appContext.getResources();
        layoutParams.height = mResources.getDimensionPixelSize(mResources.getIdentifier("status_bar_height", "dimen", "android"));
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    /**
     * 在onCreateView()方法中进行布局的绑定
     */
    public abstract int getLayoutId();

    /**
     * 进行View的赋值
     */
    public abstract void initView(View v);

    /**
     * 初始化数据等内容
     */
    public abstract void initData();
}
