/*
 * Stand-in for Glide (com.bumptech.glide), which no registry here serves with what it needs.
 * It loads images for real: the placeholder first, the bytes fetched off the main thread, decoded,
 * transformed, and set on the ImageView on the main thread, or the error or placeholder image when
 * that fails. Only the members this app calls are here.
 */
package com.bumptech.glide;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static Glide instance;

    final ExecutorService executor = Executors.newFixedThreadPool(2);
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized RequestManager with(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        // Each call makes a new manager tied to no lifecycle, so requests go on after the activity
        // stops, unlike Glide's, which pause and clear with it.
        return new RequestManager(instance, context);
    }
}
