/*
 * Dismiss listener that nulls a dialog reference on its owner once the dialog closes. The int type
 * picks the owner: 0 means target is a NovelSubscribeActivity and its cancelRenewDialog is
 * cleared; any other value means a MineFragment and its loginDialog is cleared.
 */
package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;
import com.pelrimex.zhijwxs.fragment.MineFragment;

/**
 * 对话框消失清理引用
 */
public final class DismissClearListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DismissClearListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 0:
                ((NovelSubscribeActivity) target).cancelRenewDialog = null;
                break;
            // target must be a MineFragment here, or the cast throws ClassCastException.
            default:
                ((MineFragment) target).loginDialog = null;
                break;
        }
    }
}
