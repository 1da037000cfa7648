/*
 * Decodes Uris with the android.resource scheme into bitmap-backed resources. handles accepts only
 * that scheme. decode then loads the Drawable through the drawable loader and converts it to a
 * bitmap at the requested width and height, using the bitmap pool. A null from the loader becomes
 * a null result.
 */
package image.resource;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import decode.DataDecoder;
import decode.DecodeOptions;
import drawable.DrawableHolder;
import drawable.UriDrawableLoader;
import engine.DecodedResource;
import pool.BitmapReusePool;

public final class AndroidResourceUriDecoder implements DataDecoder {
    public final BitmapReusePool bitmapPool;
    public final UriDrawableLoader drawableProvider;

    public AndroidResourceUriDecoder(UriDrawableLoader drawableProvider2, BitmapReusePool bitmapPool2) {
        this.drawableProvider = drawableProvider2;
        this.bitmapPool = bitmapPool2;
    }

    @Override
    public final boolean handles(@NonNull Object object, @NonNull DecodeOptions options) throws IOException {
        // The argument must be a Uri, or the cast throws ClassCastException. Calling equals on the
        // literal makes a Uri with no scheme return false rather than throw.
        return "android.resource".equals(((Uri) object).getScheme());
    }

    @Override
    @Nullable
    public final DecodedResource decode(@NonNull Object object, int width, int height, @NonNull DecodeOptions options) throws IOException {
        Uri uri = (Uri) object;
        DecodedResource drawableResource = this.drawableProvider.load(uri);
        if (drawableResource == null) {
            return null;
        }
        // The loader's result is cast to DrawableHolder, and its get() is cast to Drawable; either
        // cast fails at runtime if the types differ.
        return DrawableToBitmapConverter.convert(this.bitmapPool, (Drawable) ((DrawableHolder) drawableResource).get(), width, height);
    }
}
