/*
 * Keeps the context for the second rating prompt's listener; the class body adds nothing beyond
 * its constructor.
 */
package app.payment;

import android.content.Context;

import app.dialog.ActionDialogSecond;

/**
 * Holds the context whose store page the second rating prompt opens.
 */
public final class RateAppSecondListenerImpl implements ActionDialogSecond.ActionSecondListener {
    public final Context context;

    public RateAppSecondListenerImpl(Context context) {
        this.context = context;
    }
}
