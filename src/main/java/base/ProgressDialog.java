/*
 * Subclasses supply the layout and fill in the hooks; the platform runs onCreate during the first
 * show, before onOpened.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * A dialog of the given theme. Its first show inflates getLayoutId() and runs the view, data and
 * listener hooks; every show ends with onOpened, every dismiss with onClosed.
 */
public abstract class ProgressDialog extends Dialog {
    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void onOpened() {
    }

    public void onClosed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the hooks, so initViews can find its views; data and then
        // listeners follow in that order.
        setContentView(getLayoutId());
        initViews();
        initData();
        initListener();
    }

    @Override
    public void show() {
        super.show();
        onOpened();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // onClosed runs after every dismiss call, even when the dialog was not showing.
        onClosed();
    }
}
