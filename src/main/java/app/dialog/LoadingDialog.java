package app.dialog;

import android.content.Context;
import android.widget.TextView;

import app.base.BaseDialog;

public final class LoadingDialog extends BaseDialog {
    public String message;

    public LoadingDialog(Context context) {
        super(context);
        // message is read once in initView, so a new text must be set before that.
        this.message = "数据飞快加载中，稍等下...";
    }

    @Override
    public final void initView() {
        // Neither outside touches nor Back close it; the caller must dismiss it in code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ((TextView) findViewById(2131231028)).setText(message);
    }

    @Override
    public final int getLayoutId() {
        return 2131427394;
    }

    @Override
    public final void onBeforeShow() {
    }

    @Override
    public final void onAfterShow() {
    }
}
