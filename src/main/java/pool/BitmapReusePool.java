/*
 * One list is guarded by the pool's lock. get removes and returns the first bitmap that matches
 * width, height and config exactly, cleared to transparent; if none matches, it allocates a new
 * one. put keeps only mutable bitmaps that are not recycled.
 */
package pool;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Bitmaps given back for reuse: one of the same size and config is handed out again before a new
 * one is made.
 */
public final class BitmapReusePool {
    public final List<Bitmap> bitmaps = new ArrayList<>();

    public synchronized Bitmap get(int width, int height, Bitmap.Config config) {
        for (Bitmap bitmap : bitmaps) {
            if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
                // The loop returns right after removing, so the iterator never advances past the
                // change, which would throw ConcurrentModificationException.
                bitmaps.remove(bitmap);
                bitmap.eraseColor(0);
                return bitmap;
            }
        }
        return Bitmap.createBitmap(width, height, config);
    }

    public synchronized void put(Bitmap bitmap) {
        // eraseColor and drawing need a mutable bitmap, so immutable ones are refused.
        if (bitmap.isMutable() && !bitmap.isRecycled()) {
            bitmaps.add(bitmap);
        }
    }
}
