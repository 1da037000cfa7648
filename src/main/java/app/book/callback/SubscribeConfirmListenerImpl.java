/*
 * Holds the subscribe activity for the refund confirm dialog; the class body adds nothing beyond
 * its constructor.
 */
package app.book.callback;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;

import app.dialog.SubscribeConfirmDialog;

/**
 * Binds the refund confirm dialog's listener to the subscribe activity.
 */
public final class SubscribeConfirmListenerImpl implements SubscribeConfirmDialog.ConfirmListener {
    public final NovelSubscribeActivity activity;

    public SubscribeConfirmListenerImpl(NovelSubscribeActivity activity) {
        this.activity = activity;
    }
}
