/*
 * Lets subclasses build their views in initView and run code just before and just after every
 * show.
 */
package app.base;

import android.content.Context;

import base.ProgressDialog;

/**
 * A ProgressDialog whose views are set up in initView, with hooks around each show.
 */
public abstract class BaseDialog extends ProgressDialog {
    public BaseDialog(Context context) {
        this(context, 0);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }

    public abstract void initView();

    public void onBeforeShow() {
    }

    public void onAfterShow() {
    }

    @Override
    public final void initViews() {
        initView();
    }

    @Override
    public void show() {
        // On the first show the views do not exist yet here, because super.show creates the dialog
        // and runs initView; onAfterShow runs after onOpened.
        onBeforeShow();
        super.show();
        onAfterShow();
    }
}
