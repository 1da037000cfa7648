/*
 * Clears the static loading-dialog field on NovelSubscribeActivity once the dialog is dismissed,
 * so the field no longer refers to the closed dialog.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;

/**
 * 订阅加载对话框消失清理
 */
public final class SubscribeDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        NovelSubscribeActivity.sharedLoadingDialog = null;
    }
}
