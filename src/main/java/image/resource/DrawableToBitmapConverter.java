/*
 * Renders a drawable into a bitmap taken from the pool and returns it as a bitmap resource. The
 * size is the asked one, or the drawable's intrinsic size for any side of 0 or less. Null means
 * there is no usable size.
 */
package image.resource;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import engine.DecodedResource;
import pool.BitmapReusePool;

/**
 * Draws a drawable into a pooled bitmap of the asked size; a size of 0 or less takes the
 * drawable's own.
 */
public final class DrawableToBitmapConverter {
    public static DecodedResource convert(BitmapReusePool pool, Drawable drawable, int width, int height) {
        int outWidth = width > 0 ? width : drawable.getIntrinsicWidth();
        int outHeight = height > 0 ? height : drawable.getIntrinsicHeight();
        // A drawable without an intrinsic size, such as a plain colour, reports -1. If no size was
        // asked either, there is nothing to draw into.
        if (outWidth <= 0 || outHeight <= 0) {
            return null;
        }
        Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        // Bounds must be set before draw, because a drawable paints only inside them. The pool
        // erases reused bitmaps, so nothing from an earlier use shows through.
        drawable.setBounds(0, 0, outWidth, outHeight);
        drawable.draw(new Canvas(bitmap));
        return new BitmapResourceDecoder.BitmapResource(bitmap);
    }
}
