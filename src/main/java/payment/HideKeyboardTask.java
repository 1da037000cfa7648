/*
 * A Runnable that asks the activity's input method manager to hide the keyboard for the view's
 * window. Because it is a Runnable, it can be posted to run later, for example once the view is
 * attached.
 */
package payment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard that the view's window shows.
 */
public final class HideKeyboardTask implements Runnable {
    public final Activity activity;
    public final View view;

    public HideKeyboardTask(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A view not attached to a window has a null token, and then nothing is hidden. Flags 0
        // hide the keyboard whether or not the user opened it explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
