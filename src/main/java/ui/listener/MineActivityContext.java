/*
 * Pairs a MineFragment with an Activity as a share-dialog listener. MineRequestCallback reads both
 * fields, for the fragment's handler and for toasts.
 */
package ui.listener;

import android.app.Activity;

import com.pelrimex.zhijwxs.fragment.MineFragment;

import app.dialog.ShareDialog;

public final class MineActivityContext implements ShareDialog.ShareListener {
    public final MineFragment fragment;
    public final Activity activity;

    public MineActivityContext(MineFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
