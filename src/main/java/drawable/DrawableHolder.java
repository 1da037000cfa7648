/*
 * Wraps a drawable as a DecodedResource that gives fixed answers. Its class is always Drawable,
 * its size is always 1 rather than a byte count, and recycle does nothing because the holder owns
 * no pixels to free.
 */
package drawable;

import android.graphics.drawable.Drawable;

import engine.DecodedResource;

/**
 * A loaded drawable as a resource. Its size is not known, and it owns nothing to release.
 */
public final class DrawableHolder implements DecodedResource<Drawable> {
    public final Drawable drawable;

    public DrawableHolder(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
        return Drawable.class;
    }

    @Override
    public Drawable get() {
        return drawable;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
