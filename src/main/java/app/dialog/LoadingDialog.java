/*
 * Loading dialog that the user cannot cancel, built on BaseDialog: getLayoutId supplies the layout
 * and initView writes the message field into the loading text view.
 */
package app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.pelrimex.zhijwxs.R;

import app.base.BaseDialog;

public final class LoadingDialog extends BaseDialog {
    public String message;

    public LoadingDialog(Context context) {
        super(context);
        // initView reads message, so a different text must be set before initView runs to be
        // shown.
        this.message = "数据飞快加载中，稍等下...";
    }

    @Override
    public final void initView() {
        // Neither a back press nor an outside touch closes it, so the owner must dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((TextView) findViewById(R.id.loading_text)).setText(message);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public final void onBeforeShow() {
    }

    @Override
    public final void onAfterShow() {
    }
}
