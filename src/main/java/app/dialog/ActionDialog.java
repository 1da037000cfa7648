/*
 * Shows a centered two-button dialog whose confirm button starts the app rating flow and whose
 * cancel button only closes it. initViews sizes the window and wires both buttons to onClick.
 * onClick dismisses the dialog first and then, for the confirm button, passes the listener's
 * context to DeviceInfo.rateApp. The listener is optional. When it is set, it must be a
 * RateAppListenerImpl, because onClick casts it to that type to reach its context.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.payment.DeviceInfo;
import app.payment.RateAppListenerImpl;

import base.ProgressDialog;

import com.pelrimex.zhijwxs.R;

public final class ActionDialog extends ProgressDialog implements View.OnClickListener {
    public TextView cancelButton;
    public TextView confirmButton;
    public ActionListener listener;

    public ActionDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_action;
    }

    @Override
    public void initViews() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // Tapping outside closes the dialog without running onClick, so no rating is started.
        this.setCanceledOnTouchOutside(true);
        this.cancelButton = (TextView)this.findViewById(R.id.negative_button);
        this.confirmButton = (TextView)this.findViewById(R.id.positive_button);
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.positive_button:
                // With a null listener this tap only closes the dialog.
                super.dismiss();
                if (this.listener != null) {
                    DeviceInfo.rateApp(((RateAppListenerImpl)this.listener).context);
                }
                break;
            case R.id.negative_button:
                super.dismiss();
        }

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Empty marker type; onClick reaches the context through the RateAppListenerImpl cast, not
     * through methods declared here.
     */
    public interface ActionListener {
    }
}
