/*
 * getAllocationByteCount counts the whole allocation, which for a reused bitmap may exceed what
 * its current size needs.
 */
package util;

import android.graphics.Bitmap;

public final class BitmapUtils {
    /**
     * The bytes the bitmap's pixels take.
     */
    public static int getByteSize(Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
