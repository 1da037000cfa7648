/*
 * Shows a full-screen menu, animated in with the bottom animation, offering pay, read and open
 * choices plus a close button. Each allowed tap reports a tracking event, dismisses the menu and
 * passes a tab mode to the listener: 1 for pay, 2 for read, 3 for open, 0 for close. show() tints
 * the status bar with the theme color 300 ms later and dismiss() sets it transparent, so the tint
 * lasts only while the menu is up.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.book.callback.ActivityCallbacks;
import app.payment.DeviceInfo;
import app.payment.EventTracker;
import app.payment.StatusBarUtils;

import com.pelrimex.zhijwxs.R;

import base.ProgressDialog;

public final class MenuDialog extends ProgressDialog implements View.OnClickListener {
    public Context context;
    public RelativeLayout payOption;
    public RelativeLayout readOption;
    public ImageView openOption;
    /**
     * Set by the caller; onClick casts it to ActivityCallbacks, so it must implement that type or
     * the cast throws.
     */
    public MenuListener listener;

    public MenuDialog(Context context) {
        super(context, R.style.MatchDialog);
        this.context = context;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_main_menu;
    }

    @Override
    public final void initViews() {
        Window win = this.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
        win.setGravity(Gravity.CENTER);
        win.setWindowAnimations(R.style.BottomAnimation);
        // Back presses and outside taps cannot close the menu, so a user's close goes through
        // onClick and reaches the listener.
        this.setCancelable(false);
        this.findViewById(R.id.menu_close_btn).setOnClickListener(this);
        TextView logoLabel = (TextView) findViewById(R.id.menu_market_logo);
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift when
        // DeviceInfo.isHuaweiDevice returns true.
        logoLabel.setVisibility(DeviceInfo.isHuaweiDevice(this.context) ? View.INVISIBLE : View.VISIBLE);
        this.payOption = (RelativeLayout) findViewById(R.id.menu_option_pay);
        this.readOption = (RelativeLayout) findViewById(R.id.menu_option_read);
        this.openOption = (ImageView) findViewById(R.id.menu_option_open);
        this.payOption.setOnClickListener(this);
        this.readOption.setOnClickListener(this);
        this.openOption.setOnClickListener(this);
    }

    @Override
    public final void dismiss() {
        // Replaces the theme color set in show().
        StatusBarUtils.setStatusBarColor((Activity) this.context, Color.TRANSPARENT);
        super.dismiss();
    }

    public interface MenuListener {}

    @Override
    public final void onClick(View v) {
        // Throttled taps are ignored entirely: no event, no dismissal, no callback.
        if (!DeviceInfo.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.menu_option_pay:
                EventTracker.getInstance(this.context).reportEvent(1, EventTracker.groupPay);
                // Dismissing first resets the status bar before the listener switches tabs.
                this.dismiss();
                if (this.listener != null) {
                    ((ActivityCallbacks) listener).applyTabMode(1);
                }
                break;
            case R.id.menu_option_read:
                EventTracker.getInstance(this.context).reportEvent(1, EventTracker.groupRead);
                this.dismiss();
                if (this.listener != null) {
                    ((ActivityCallbacks) listener).applyTabMode(2);
                }
                break;
            case R.id.menu_option_open:
                EventTracker.getInstance(this.context).reportEvent(1, EventTracker.groupOpen);
                this.dismiss();
                if (this.listener != null) {
                    ((ActivityCallbacks) listener).applyTabMode(3);
                }
                break;
            case R.id.menu_close_btn:
                EventTracker.getInstance(this.context).reportEvent(1, EventTracker.groupOpen);
                this.dismiss();
                if (this.listener != null) {
                    ((ActivityCallbacks) listener).applyTabMode(0);
                }
                break;
        }
    }

    @Override
    public final void show() {
        // The theme color is applied 300 ms after showing, on the looper of the thread that calls
        // show(), unless the menu has been closed by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The check stops a late tint from landing after a quick dismissal, which would
                // otherwise leave the theme color over the transparent reset.
                if (isShowing()) {
                    StatusBarUtils.setStatusBarColor((Activity) context, context.getResources().getColor(R.color.main_theme));
                }
            }
        }, 300L);
        // The delayed task is queued before super.show(), so the 300 ms counts from this call.
        super.show();
    }

    @Override
    public final void onOpened() {

    }

    @Override
    public final void onClosed() {

    }
}
