/*
 * Keeps the context for the first rating prompt's listener; the class body adds nothing beyond its
 * constructor.
 */
package app.payment;

import android.content.Context;

import app.dialog.ActionDialog;

/**
 * Holds the context whose store page the rating prompt opens.
 */
public final class RateAppListenerImpl implements ActionDialog.ActionListener {
    public final Context context;

    public RateAppListenerImpl(Context context) {
        this.context = context;
    }
}
