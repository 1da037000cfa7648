/*
 * Extends MyWebView to report taps, long vertical drags and reaching the top through a
 * TapListener. onTouchEvent records the raw down position and classifies the gesture on release,
 * and onScrollChanged reports whenever the page lands at scroll position zero. Both still pass
 * events on to WebView. The listener receives 1 for a tap or top-of-page and 2 for a drag.
 */
package com.pelrimex.zhijwxs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.Nullable;

public class NovelWebView extends MyWebView {

    /**
     * Must be set through setMyOnClick before the page is touched or scrolled.
     */
    public TapListener listener;

    public interface TapListener{
        void onTap(int how);
    }

    public Context context;
    // 记录手指按下时的横坐标。
    public float downX;
    // 记录手指按下时的纵坐标。
    public float downY;

    public NovelWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NovelWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public NovelWebView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires on every scroll change that ends at the top, with the same code 1 a tap sends, so
        // the argument cannot tell the two apart.
        if (getScrollY() == 0) {
            listener.onTap(1);
        }
    }

    // 处理拖动和点击事件
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // 当用户手指按下时，记录按下时的坐标。
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                break;
            // 当手指离开时，根据横纵坐标的差值来判断用户执行的动作。
            case MotionEvent.ACTION_UP:
                float upX = event.getRawX();
                float upY = event.getRawY();
                // Movement under 10 raw pixels on both axes counts as a tap; this threshold is in
                // pixels, while the drag threshold below is in dp.
                if (Math.abs(upX - downX) < 10 && Math.abs(upY - downY) < 10) {
                    // 点击
                    listener.onTap(1);
                }
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // 60dp 换算成像素
                int dragDistance = (int)(dm.density * 60 + 0.5f);
                // A tap moves less than 10 pixels vertically, so it cannot also count as a drag; a
                // drag reports 2 only when the page is scrolled more than 60 pixels, compared
                // without any dp conversion.
                if (Math.abs((int)(upY - downY)) > dragDistance){
                    if (getScrollY() > 60){
                        // 拖动
                        listener.onTap(2);
                    }
                }
                break;
            default:
                break;
        }
        // Returning the WebView result keeps its own scrolling and click handling working.
        return super.onTouchEvent(event);
    }

    public void setMyOnClick(TapListener listener){
        this.listener = listener;
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
    }
}
