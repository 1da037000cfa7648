/*
 * Stand-in for Glide's MultiTransformation: applies its transformations one after another.
 */
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public final class MultiTransformation<T> implements Transformation {
    private final Transformation[] transformations;

    public MultiTransformation(Transformation... transformations) {
        // An empty list is accepted and passes the source through, whereas Glide's version throws
        // IllegalArgumentException.
        this.transformations = transformations;
    }

    @Override
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {
        for (Transformation transformation : transformations) {
            source = transformation.transform(source, outWidth, outHeight);
        }
        return source;
    }
}
