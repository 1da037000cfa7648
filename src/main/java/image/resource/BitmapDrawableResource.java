/*
 * Wraps an already decoded Bitmap resource so it can be handed out as a BitmapDrawable built with
 * the given Resources. Size, recycling and initialization all defer to the wrapped resource.
 */
package image.resource;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import engine.DecodedResource;
import engine.InitializableResource;
import util.Checks;

public final class BitmapDrawableResource implements DecodedResource, InitializableResource {
    public final DecodedResource<Bitmap> bitmapResource;
    public final Resources resources;

    /**
     * Both arguments are checked for null before assignment, so a null fails here rather than at
     * first use.
     */
    public BitmapDrawableResource(@NonNull Resources resources2, @NonNull DecodedResource<Bitmap> bitmapResource) {
        Checks.checkNotNull(resources2);
        this.resources = resources2;
        Checks.checkNotNull(bitmapResource);
        this.bitmapResource = bitmapResource;
    }

    @Override
    public final void initialize() {
        // Initialization is forwarded only when the wrapped resource supports it; otherwise this
        // does nothing.
        if (bitmapResource instanceof InitializableResource) {
            ((InitializableResource) bitmapResource).initialize();
        }
    }

    @Override
    public final int getSize() {
        return this.bitmapResource.getSize();
    }

    @Override
    @NonNull
    public final Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    @Override
    public final void recycle() {
        this.bitmapResource.recycle();
    }

    @Override
    @NonNull
    public final Object get() {
        // Each call builds a new BitmapDrawable over the same wrapped Bitmap, so drawables
        // returned by separate calls share one Bitmap.
        return new BitmapDrawable(this.resources, (Bitmap) this.bitmapResource.get());
    }
}
