/*
 * Both fields are static and start as null, so the stack exists only once something creates it.
 */
package manager;

import android.app.Activity;

import java.util.Stack;

/**
 * The open activities: BaseActivity adds each one, and the double-back exit finishes them all.
 */
public final class ActivityStack {
    public static ActivityStack instance;
    public static Stack<Activity> activityStack;
}
