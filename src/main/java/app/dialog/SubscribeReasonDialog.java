/*
 * Collects a reason before a subscription is confirmed, then hands over to SubscribeConfirmDialog.
 * The user picks one of two preset reasons or "other", which enables a free-text field and raises
 * the soft keyboard. On submit the dialog validates the reason, closes, and posts it with param
 * and appCode to AppConstants.BASE_URL + REASON_PATH. It then opens a new SubscribeConfirmDialog
 * on the NovelSubscribeActivity held by the listener. When set, the listener must be a
 * SubscribeReasonListenerImpl, because onClick casts it to reach that activity.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import app.book.callback.DetailDialogDismissListener;
import app.book.callback.SubscribeConfirmListenerImpl;
import app.book.callback.SubscribeReasonListenerImpl;
import app.payment.AppConstants;
import app.payment.DeviceInfo;
import app.payment.RequestSigner;

import base.ProgressDialog;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;
import com.pelrimex.zhijwxs.R;

import com.pelrimex.zhijwxs.EmptyCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;

import network.HttpClient;

public final class SubscribeReasonDialog extends ProgressDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public TextView cancelButton;
    public TextView submitButton;
    public RadioGroup reasonGroup;
    public RadioButton optionFirst;
    public RadioButton optionSecond;
    public RadioButton optionOther;
    public EditText reasonInput;
    public SubscribeListener listener;
    public Context context;

    public SubscribeReasonDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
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
        return R.layout.dialog_novel_subscribe_reason;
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
        this.setCanceledOnTouchOutside(true);
        this.cancelButton = (TextView)this.findViewById(R.id.cancel_button);
        this.submitButton = (TextView)this.findViewById(R.id.submit_button);
        this.cancelButton.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.reasonGroup = (RadioGroup)this.findViewById(R.id.reason_group);
        this.optionFirst = (RadioButton)this.findViewById(R.id.option_first);
        this.optionSecond = (RadioButton)this.findViewById(R.id.option_second);
        this.optionOther = (RadioButton)this.findViewById(R.id.option_other);
        this.reasonInput = (EditText)this.findViewById(R.id.input_reason);
        // Disabled until "other" is chosen, so the field can only be edited while that option is
        // selected.
        this.reasonInput.setEnabled(false);
        this.reasonGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching to any other option disables the field again but keeps whatever text it
        // already holds.
        if (checkedId != R.id.option_other) {
            this.reasonInput.setEnabled(false);
        } else {
            this.reasonInput.setEnabled(true);
            InputMethodManager imm = (InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            this.reasonInput.requestFocus();
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT; focus is requested first so the keyboard
            // attaches to this field.
            imm.showSoftInput(this.reasonInput, 1);
        }
    }

    @Override
    public void onClick(View v) {
        if (DeviceInfo.isClickAllowed()) {
            switch(v.getId()) {
                case R.id.submit_button:
                    String subReason;
                    // Preset options win: if option_first or option_second is checked, its label
                    // text becomes the reason and the input field is ignored. Otherwise the
                    // trimmed input text is used.
                    if (this.optionFirst.isChecked()) {
                        subReason = this.optionFirst.getText().toString();
                    } else if (this.optionSecond.isChecked()) {
                        subReason = this.optionSecond.getText().toString();
                    } else {
                        subReason = this.reasonInput.getText().toString().trim();
                    }

                    // Example: "other" checked with only spaces typed trims to "" and shows the
                    // enter-a-reason toast. No option checked with an empty field shows the
                    // choose-a-reason toast. In both cases the dialog stays open.
                    if (this.optionOther.isChecked() && TextUtils.isEmpty(subReason)) {
                        Toast.makeText(this.getContext(), "请输入申请原因", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(subReason)) {
                        Toast.makeText(this.getContext(), "请选择申请原因", Toast.LENGTH_SHORT).show();
                    } else {
                        // With no listener set, a valid reason only closes the dialog; neither the
                        // request nor the follow-up dialog happens.
                        super.dismiss();
                        if (this.listener != null) {
                            SubscribeReasonListenerImpl reasonListener = (SubscribeReasonListenerImpl)this.listener;
                            if (!TextUtils.isEmpty(subReason)) {
                                NovelSubscribeActivity activity = reasonListener.activity;
                                // Unlike the confirm and unsubscribe requests, this one carries no
                                // timespan or sign part; EmptyCallback receives the response.
                                HashMap map = new HashMap<>();
                                String param = RequestSigner.encode(RequestSigner.buildParams(activity).toString());
                                map.put("param", RequestBody.create(MediaType.parse("text/plain"), param));
                                map.put("reason", RequestBody.create(MediaType.parse("text/plain"), subReason));
                                map.put("appCode", RequestBody.create(MediaType.parse("text/plain"), "YOUR_APP_CODE"));
                                HttpClient.post(activity, AppConstants.BASE_URL + AppConstants.REASON_PATH, map, new EmptyCallback());
                            }
                            // Ask for confirmation once the reason has been chosen
                            NovelSubscribeActivity activity = reasonListener.activity;
                            (activity.subscribeConfirmDialog = new SubscribeConfirmDialog(activity)).show();
                            // The new dialog is shown before its listener is assigned. That is
                            // enough because the listener is only read when its submit button is
                            // tapped. The instance is kept in activity.subscribeConfirmDialog.
                            SubscribeConfirmDialog confirmDialog = activity.subscribeConfirmDialog;
                            confirmDialog.listener = new SubscribeConfirmListenerImpl(activity);
                            // DetailDialogDismissListener receives the activity and the value 1.
                            // It runs whenever the confirmation dialog closes, whether through
                            // either button or an outside tap.
                            confirmDialog.setOnDismissListener(new DetailDialogDismissListener(activity, 1));
                        }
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

    public interface SubscribeListener {
    }
}
