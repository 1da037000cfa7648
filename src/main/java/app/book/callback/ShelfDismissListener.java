package app.book.callback;

import android.content.DialogInterface;

import com.pelrimex.zhijwxs.MainActivity;
import com.pelrimex.zhijwxs.fragment.BookshelfFragment;

/**
 * The constructor takes key before target. Key 0 needs a MainActivity and clears menuDialog.
 * Other keys need a BookshelfFragment and clear its history dialog.
 */
public final class ShelfDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int key;

    public ShelfDismissListener(int key, Object target) {
        this.key = key;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (key) {
            case 0:
                ((MainActivity) target).menuDialog = null;
                break;
            default:
                ((BookshelfFragment) target).historyDialog = null;
        }
    }
}
