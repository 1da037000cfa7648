/*
 * Gives a push-setting dialog a MineFragment-holding listener; it only stores the reference.
 */
package ui.listener;

import com.pelrimex.zhijwxs.fragment.MineFragment;

import app.dialog.PushSettingDialog;

public final class MinePanelCallback implements PushSettingDialog.PushListener {
    public final MineFragment fragment;

    public MinePanelCallback(MineFragment fragment) {
        this.fragment = fragment;
    }
}
