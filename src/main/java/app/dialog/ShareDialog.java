/*
 * Centred confirmation dialog whose confirm button sends a logout request. It shows a loading
 * dialog from MineFragment, builds a signed multipart form of four text parts and posts it to the
 * logout path, with MineRequestCallback handling the reply. Cancel only dismisses; confirm
 * dismisses right after starting the request, whether or not a listener is set.
 */
package app.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.BaseDialog;
import network.HttpClient;
import app.payment.AppConstants;
import app.payment.PrefsStore;
import app.payment.RequestSigner;
import common.SignUtil;

import com.pelrimex.zhijwxs.R;
import com.pelrimex.zhijwxs.fragment.MineFragment;

import ui.listener.MineActivityContext;
import ui.listener.MineRequestCallback;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;

public final class ShareDialog extends BaseDialog implements View.OnClickListener {
    public TextView cancelButton;
    public TextView confirmButton;
    /**
     * When set it must be a MineActivityContext, which onClick casts to reach the activity; when
     * null, confirm sends nothing and only dismisses.
     */
    public ShareListener listener;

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
        cancelButton = findViewById(R.id.tv_delect_n);
        confirmButton = findViewById(R.id.tv_delect_y);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delect_n:
                super.dismiss();
                break;
            case R.id.tv_delect_y:
                ShareListener shareListener = listener;
                if (shareListener != null) {
                    MineActivityContext client = (MineActivityContext) shareListener;
                    // This class never dismisses the loading dialog; MineRequestCallback receives
                    // the client and so the activity.
                    MineFragment.showLoadingDialog(client.activity).show();
                    // Signed multipart request: sign = hash(deviceId|timespan|payload).
                    HashMap paramMap = new HashMap();
                    MediaType mediaType = MediaType.parse("text/plain");
                    // One millisecond timestamp string feeds both the signature and the timespan
                    // part, so the two always match.
                    String timespan = "" + System.currentTimeMillis();
                    // The signed payload is the logout_key string resource, not the param part
                    // sent below.
                    String logoutPayload = client.activity.getString(R.string.logout_key);
                    String logoutSign = SignUtil.sign(PrefsStore.getDeviceId(client.activity) + "|" + timespan + "|" + logoutPayload);
                    // The param part carries RequestSigner's encoding of the parameters built from
                    // the activity.
                    String logoutPost = RequestSigner.encode(RequestSigner.buildParams(client.activity).toString());
                    paramMap.put("appCode", RequestBody.create(mediaType, "YOUR_APP_CODE"));
                    paramMap.put("param", RequestBody.create(mediaType, logoutPost));
                    paramMap.put("sign", RequestBody.create(mediaType, logoutSign));
                    paramMap.put("timespan", RequestBody.create(mediaType, timespan));
                    // The full address is the plain concatenation of appHost and logoutPath.
                    HttpClient.post(client.activity, AppConstants.appHost + AppConstants.logoutPath, paramMap, new MineRequestCallback(client));
                }
                super.dismiss();
                break;
            default:
                break;
        }
    }

    public ShareDialog(Activity context) {
        super(context, R.style.DialogTransparent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.logout_dialog_layout;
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
     * Has no methods; onClick treats any instance as a MineActivityContext.
     */
    public interface ShareListener {
    }
}
