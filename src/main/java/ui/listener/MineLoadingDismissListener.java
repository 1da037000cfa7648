/*
 * On dismissal, clears the static MineFragment.progressDialog, which the payment and request
 * callbacks check for null before dismissing.
 */
package ui.listener;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.fragment.MineFragment;

public final class MineLoadingDismissListener implements DialogInterface.OnDismissListener {
    public MineLoadingDismissListener() {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MineFragment.progressDialog = null;
    }
}
