/*
 * Looks up theme attributes with references resolved (the true argument), so the TypedValue holds
 * the final value. resolveOrThrow builds on resolve and turns an absent attribute into an error
 * that names the component and the attribute's resource name.
 */
package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Attributes of a context's theme.
 */
public final class ThemeAttributes {
    /**
     * The attribute's value, or null when the theme does not set it.
     */
    public static TypedValue resolve(Context context, int attrResId) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attrResId, value, true) ? value : null;
    }

    /**
     * The attribute's data; a theme without it is an error of the named component.
     */
    public static int resolveOrThrow(Context context, int attrResId, String component) {
        TypedValue value = resolve(context, attrResId);
        if (value == null) {
            throw new IllegalArgumentException(component + " requires a value for the attribute "
                    + context.getResources().getResourceName(attrResId) + " in its theme");
        }
        // Only the raw data word is returned, for example the ARGB int of a colour attribute.
        return value.data;
    }
}
