/*
 * Resolves an android.resource URI against the resources of the package named as the URI's
 * authority, and wraps the drawable it finds in a DrawableHolder. Any exception on the way yields
 * null instead of an error, such as an unknown package, a non-numeric id or a missing resource.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

import engine.DecodedResource;

/**
 * Loads the drawable an android.resource URI names, as android.resource://package/id or
 * android.resource://package/type/name, or null where there is none.
 */
public final class UriDrawableLoader {
    public final Context context;

    public UriDrawableLoader(Context context) {
        this.context = context;
    }

    public DecodedResource load(Uri uri) {
        try {
            Resources resources = context.getPackageManager().getResourcesForApplication(uri.getAuthority());
            List<String> segments = uri.getPathSegments();
            int id = segments.size() == 1 ? Integer.parseInt(segments.get(0))
                    : resources.getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
            Drawable drawable = id == 0 ? null : resources.getDrawable(id, context.getTheme());
            return drawable == null ? null : new DrawableHolder(drawable);
        } catch (Exception e) {
            return null;
        }
    }
}
