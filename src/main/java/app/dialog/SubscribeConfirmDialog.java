/*
 * Asks the user to confirm a subscription and, on confirm, sends the signed confirm request. The
 * submit button closes the dialog and switches the listener's NovelSubscribeActivity into its
 * loading state. It then posts text/plain parts for param, timespan, sign and appCode to
 * AppConstants.BASE_URL + CONFIRM_PATH, with SubscribeConfirmCallback taking the response. The
 * cancel button only closes the dialog. When set, the listener must be a
 * SubscribeConfirmListenerImpl, because onClick casts it to reach the activity.
 */
package app.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.book.callback.SubscribeConfirmCallback;
import app.book.callback.SubscribeConfirmListenerImpl;
import app.payment.AppConstants;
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

public final class SubscribeConfirmDialog extends ProgressDialog implements View.OnClickListener {
    public TextView cancelButton;
    public TextView confirmButton;
    public ConfirmListener listener;

    public SubscribeConfirmDialog(NovelSubscribeActivity activity) {
        super(activity, R.style.CustomDialogStyle);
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
        // initViews looks up cancel_button and submit_button, so this layout must contain both
        // ids.
        return R.layout.dialog_novel_unsubscribe_reason;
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
        // An outside tap closes the dialog without sending anything and without touching the
        // activity's views.
        this.setCanceledOnTouchOutside(true);
        this.cancelButton = (TextView)this.findViewById(R.id.cancel_button);
        this.confirmButton = (TextView)this.findViewById(R.id.submit_button);
        this.cancelButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.submit_button:
                super.dismiss();
                if (this.listener != null) {
                    NovelSubscribeActivity activity = ((SubscribeConfirmListenerImpl)this.listener).activity;
                    // These views are switched before the request is posted; nothing in this
                    // dialog switches them back.
                    activity.loadingLayout.setVisibility(View.VISIBLE);
                    activity.loadingImage.setVisibility(View.VISIBLE);
                    activity.contentLayout.setVisibility(View.GONE);
                    HashMap map = new HashMap<>();
                    // The same timestamp string feeds both the signed text and the timespan part,
                    // so the two always agree. Example: user "u1" at 123 ms gives the signed text
                    // "u1|123|" followed by the confirm_sign_key string.
                    String timespan = "" + System.currentTimeMillis();
                    String key = activity.getString(R.string.confirm_sign_key);
                    // Request signature over user, timestamp and key
                    String sign = SignUtil.sign(PrefsStore.getUserId(activity) + "|" + timespan + "|" + key);
                    // param is the RequestSigner.buildParams result, converted to a string and
                    // passed through RequestSigner.encode.
                    String param = RequestSigner.encode(RequestSigner.buildParams(activity).toString());
                    map.put("param", RequestBody.create(MediaType.parse("text/plain"), param));
                    map.put("timespan", RequestBody.create(MediaType.parse("text/plain"), timespan));
                    map.put("sign", RequestBody.create(MediaType.parse("text/plain"), sign));
                    map.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_CODE"));
                    HttpClient.post(activity, AppConstants.BASE_URL + AppConstants.CONFIRM_PATH, map, new SubscribeConfirmCallback(activity));
                }
                break;
            case R.id.cancel_button:
                super.dismiss();
        }

    }

    @Override
    public void show() {
        super.show();
    }

    public interface ConfirmListener {
    }
}
