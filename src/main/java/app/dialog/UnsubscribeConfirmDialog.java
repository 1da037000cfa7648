/*
 * Asks the user to confirm unsubscribing and, on confirm, sends the signed unsubscribe request.
 * When DeviceInfo.isClickAllowed() permits, the submit button closes the dialog. It then posts
 * param, timespan, sign and appCode as text/plain parts to AppConstants.BASE_URL +
 * UNSUBSCRIBE_PATH, with UnsubscribeCallback receiving the response. Cancel only closes the
 * dialog. When set, the listener must be a NovelSubscribeListenerImpl, because onClick casts it to
 * reach its NovelSubscribeActivity.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.book.callback.NovelSubscribeListenerImpl;
import app.book.callback.UnsubscribeCallback;
import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.PrefsStore;
import app.payment.RequestSigner;

import base.ProgressDialog;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;
import com.pelrimex.zhijwxs.R;

import common.SignUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;

import network.HttpClient;

public final class UnsubscribeConfirmDialog extends ProgressDialog implements View.OnClickListener {
    public TextView cancelButton;
    public TextView confirmButton;
    public UnsubscribeListener listener;

    public UnsubscribeConfirmDialog(Context context) {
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
        return R.layout.dialog_novel_unsubscribe_confirm;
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
        // Tapping outside closes the dialog and sends no request.
        this.setCanceledOnTouchOutside(true);
        this.cancelButton = (TextView)this.findViewById(R.id.cancel_button);
        this.confirmButton = (TextView)this.findViewById(R.id.submit_button);
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on either button do nothing at all unless DeviceInfo.isClickAllowed() returns true.
        if (DeviceInfo.isClickAllowed()) {
            switch(v.getId()) {
                case R.id.submit_button:
                    // The dialog closes before the request is built, and with no listener set the
                    // tap ends here. Unlike SubscribeConfirmDialog, the activity's loading views
                    // are left untouched.
                    super.dismiss();
                    if (this.listener != null) {
                        NovelSubscribeActivity activity = ((NovelSubscribeListenerImpl)this.listener).activity;
                        HashMap map = new HashMap<>();
                        // One timestamp string is used for both the signed text and the timespan
                        // part. Example: user "u1" at 123 ms signs "u1|123|" followed by the
                        // unsubscribe_sign_key string, a separate resource from the one used to
                        // confirm.
                        String timespan = "" + System.currentTimeMillis();
                        String key = activity.getString(R.string.unsubscribe_sign_key);
                        // Request signature over user, timestamp and key
                        String sign = SignUtil.sign(PrefsStore.getUserId(activity) + "|" + timespan + "|" + key);
                        String param = RequestSigner.encode(RequestSigner.buildParams(activity).toString());
                        map.put("param", RequestBody.create(MediaType.parse("text/plain"), param));
                        map.put("timespan", RequestBody.create(MediaType.parse("text/plain"), timespan));
                        map.put("sign", RequestBody.create(MediaType.parse("text/plain"), sign));
                        map.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_CODE"));
                        HttpClient.post(activity, AppConstants.BASE_URL + AppConstants.UNSUBSCRIBE_PATH, map, new UnsubscribeCallback(activity));
                    }
                    break;
                case R.id.cancel_button:
                    super.dismiss();
            }

        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Empty marker type; onClick reaches the activity through the NovelSubscribeListenerImpl cast.
     */
    public interface UnsubscribeListener {
    }
}
