/*
 * Clears the fragment's unbindDialog reference when the dialog is dismissed, so the fragment no
 * longer points at the closed dialog.
 */
package ui.listener;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.fragment.MineFragment;

public final class MineDialogDismissListener implements DialogInterface.OnDismissListener {
    public final MineFragment fragment;

    public MineDialogDismissListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        fragment.unbindDialog = null;
    }
}
