/*
 * Stand-in for Glide's bitmap transformation: a new bitmap drawn from the source for the target
 * size.
 */
package com.bumptech.glide.load;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source, int outWidth, int outHeight);
}
