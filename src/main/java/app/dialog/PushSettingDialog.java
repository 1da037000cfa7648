/*
 * Centred confirmation dialog for switching push notifications on or off. initView reads the
 * PUSHSTATE preference to pick the prompt text; confirming stores the inverted value and, when a
 * listener is set, refreshes the toggle image on the MineFragment reached through that listener.
 * Cancel and confirm both dismiss, and touching outside also closes it.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.fragment.MineFragment;

import app.base.BaseDialog;

import ui.listener.MinePanelCallback;

public final class PushSettingDialog extends BaseDialog implements View.OnClickListener {
    public TextView statusText;
    public TextView closeButton;
    public TextView toggleButton;
    public Context context;
    /**
     * Snapshot of PUSHSTATE taken in initView; onClick inverts this copy instead of reading the
     * preference again.
     */
    public boolean pushOn;
    /**
     * When set it must be a MinePanelCallback, because onClick casts it to reach the fragment;
     * when null only the preference changes.
     */
    public PushListener listener;

    public PushSettingDialog(Activity activity) {
        super(activity, R.style.DialogTransparent);
        context = activity;
    }

    @Override
    public final void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        closeButton = findViewById(R.id.tv_delect_n);
        toggleButton = findViewById(R.id.tv_delect_y);
        statusText = findViewById(R.id.push_tv);
        closeButton.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        // Defaults to true, so a user who never changed the setting counts as having push on and
        // is offered the close prompt.
        pushOn = context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getBoolean("PUSHSTATE", true);
        statusText.setText(context.getResources().getString(pushOn ? R.string.mine_close_push : R.string.mine_open_push));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delect_n:
                // Cancel leaves the preference untouched.
                super.dismiss();
                break;
            case R.id.tv_delect_y:
                // Flip the stored push setting and refresh the toggle icon in the fragment.
                boolean newState = !pushOn;
                // apply updates the in-memory preferences at once, so the read of the same file
                // through the fragment's activity just below already sees newState.
                context.getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).edit().putBoolean("PUSHSTATE", newState).apply();
                if (listener != null) {
                    MineFragment fragment = ((MinePanelCallback) listener).fragment;
                    // The icon follows the stored value rather than newState; example: pushOn
                    // true, false is stored, and me_night_close is shown.
                    fragment.pushToggle.setImageDrawable(fragment.getResources().getDrawable(fragment.getActivity().getSharedPreferences("zhijbookconfig", Context.MODE_PRIVATE).getBoolean("PUSHSTATE", true) ?
                            R.mipmap.me_night_open : R.mipmap.me_night_close));
                }
                super.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_push_setting;
    }

    @Override
    public final void onBeforeShow() {
    }

    @Override
    public final void onAfterShow() {
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @Override
    public final void show() {
        super.show();
    }

    /**
     * Has no methods; onClick treats any instance as a MinePanelCallback.
     */
    public interface PushListener {
    }
}
