/*
 * Small helpers for color values: scaling or blending alpha, and reading theme color attributes.
 */
package ui.color;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import graphics.ColorCompositing;

import theme.ThemeAttributes;

public final class ColorUtils {
    @ColorInt
    public static int multiplyAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Scales the existing alpha by alpha/255 using integer division: alpha 200 with alpha 128
        // gives 25600/255 = 100.
        return ColorCompositing.withAlpha(color, (Color.alpha(color) * alpha) / 255);
    }

    @ColorInt
    public static int resolveAttrColor(@NonNull Context context, @AttrRes int attrResId, @ColorInt int fallbackColor) {
        TypedValue typedValue = ThemeAttributes.resolve(context, attrResId);
        // Returns the resolved value's data as the color, and the fallback when the attribute does
        // not resolve.
        return typedValue != null ? typedValue.data : fallbackColor;
    }

    @ColorInt
    public static int resolveViewAttrColor(@NonNull View view, @AttrRes int attrResId) {
        return ThemeAttributes.resolveOrThrow(view.getContext(), attrResId, view.getClass().getCanonicalName());
    }

    @ColorInt
    public static int blendWithAlpha(@FloatRange(from = 0.0d, to = 1.0d) float ratio, @ColorInt int backgroundColor, @ColorInt int overlayColor) {
        // The overlay's alpha is scaled by ratio and rounded, and the overlay is then composited
        // over the background: ratio 0.5 on an opaque overlay gives alpha 128.
        return ColorCompositing.composite(ColorCompositing.withAlpha(overlayColor, Math.round(Color.alpha(overlayColor) * ratio)), backgroundColor);
    }
}
