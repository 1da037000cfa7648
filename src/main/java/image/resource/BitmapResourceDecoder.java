/*
 * Passes an in-memory Bitmap through the decoder interface unscaled by wrapping it in a
 * BitmapResource. That wrapper reports the bitmap's byte size and does nothing on recycle.
 */
package image.resource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

import decode.DataDecoder;
import decode.DecodeOptions;
import engine.DecodedResource;
import util.BitmapUtils;

public final class BitmapResourceDecoder implements DataDecoder {
    @Override
    public final boolean handles(@NonNull Object object, @NonNull DecodeOptions options) throws IOException {
        // Any Bitmap is accepted; only the cast can reject an argument, with ClassCastException
        // for other types.
        Bitmap bitmap = (Bitmap) object;
        return true;
    }

    @Override
    public final DecodedResource decode(@NonNull Object object, int width, int height, @NonNull DecodeOptions options) throws IOException {
        // Width, height and options are ignored, so the result keeps the source bitmap's own
        // dimensions.
        return new BitmapResource((Bitmap) object);
    }

    public static final class BitmapResource implements DecodedResource {
        public final Bitmap bitmap;

        public BitmapResource(@NonNull Bitmap bitmap2) {
            this.bitmap = bitmap2;
        }

        @Override
        @NonNull
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        /**
         * Recycling does nothing, so the wrapped Bitmap stays usable by whoever supplied it.
         */
        @Override
        public final void recycle() {
        }

        @Override
        @NonNull
        public final Object get() {
            return this.bitmap;
        }

        @Override
        public final int getSize() {
            return BitmapUtils.getByteSize(this.bitmap);
        }
    }
}
