/*
 * Implements the unsubscribe-confirmation dialog's listener interface and keeps the
 * NovelSubscribeActivity it was created for.
 */
package app.book.callback;

import app.dialog.UnsubscribeConfirmDialog;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;

public final class NovelSubscribeListenerImpl implements UnsubscribeConfirmDialog.UnsubscribeListener {
    public final NovelSubscribeActivity activity;

    public NovelSubscribeListenerImpl(NovelSubscribeActivity activity) {
        this.activity = activity;
    }
}
