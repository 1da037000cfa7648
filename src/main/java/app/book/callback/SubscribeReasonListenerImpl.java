/*
 * Holds the subscribe activity for the refund reason dialog; the class body adds nothing beyond
 * its constructor.
 */
package app.book.callback;

import com.pelrimex.zhijwxs.NovelSubscribeActivity;

import app.dialog.SubscribeReasonDialog;

/**
 * Binds the refund reason dialog's listener to the subscribe activity.
 */
public final class SubscribeReasonListenerImpl implements SubscribeReasonDialog.SubscribeListener {
    public final NovelSubscribeActivity activity;

    public SubscribeReasonListenerImpl(NovelSubscribeActivity activity) {
        this.activity = activity;
    }
}
