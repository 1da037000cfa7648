/*
 * Tints theme surface colors according to elevation. The constructor reads the overlay switch,
 * overlay color, accent color, surface color and display density once. compositeElevationOverlay
 * then changes only colors that match the surface color. It blends in the overlay color by a
 * fraction derived from elevation, composites a faint accent on top when one is set, and finally
 * restores the base color's original alpha.
 */
package material.elevation;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.android.material.R;

import graphics.ColorCompositing;
import theme.ThemeAttributes;
import ui.color.ColorUtils;

/**
 * 提供计算和应用海拔高程覆盖层的实用程序。
 */
public final class ElevationOverlayProvider {
    // 高程叠加的透明度系数
    private static final float OVERLAY_TRANSPARENCY_PERCENT = 4.5f;
    private static final float OVERLAY_BASE_TRANSPARENCY_PERCENT = 2f;

    // 强调色叠加使用的透明度比例
    private static final double ACCENT_ALPHA_PERCENT = 0.02;
    /**
     * round(255 * 0.02) = round(5.1) = 5, an alpha of about 2%.
     */
    public static final int ACCENT_ALPHA =
            (int) Math.round(255 * ACCENT_ALPHA_PERCENT);
    private static final int TRANSPARENT = Color.TRANSPARENT;

    // 覆盖层是否处于启用状态
    public final boolean enabled;
    // 叠加到表面上的颜色
    public final int overlayColor;
    // 叠加时附加的强调色
    public final int accentColor;
    // 海拔表面颜色
    public final int surfaceColor;

    // 显示应用程序的设备密度
    public final float displayDensity;

    public ElevationOverlayProvider(@NonNull Context context) {
        // 确定覆盖层是否启用。
        TypedValue elevationOverlayEnabled =
                ThemeAttributes.resolve(
                        context, R.attr.elevationOverlayEnabled);

        // The overlay is on only when the attribute resolves to a boolean-typed value with nonzero
        // data; a missing or differently typed attribute leaves it off.
        this.enabled =
                elevationOverlayEnabled != null
                        && elevationOverlayEnabled.type == TypedValue.TYPE_INT_BOOLEAN
                        && elevationOverlayEnabled.data != 0;

        // 获取配置值
        this.overlayColor =
                ColorUtils.resolveAttrColor(context, R.attr.elevationOverlayColor, TRANSPARENT);
        this.accentColor =
                ColorUtils.resolveAttrColor(context, R.attr.elevationOverlayAccentColor, TRANSPARENT);
        this.surfaceColor =
                ColorUtils.resolveAttrColor(context, R.attr.colorSurface, TRANSPARENT);
        this.displayDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 返回一个给定基色的颜色整数值，#AARRGGBB格式，由表面颜色叠加。
     */
    @ColorInt
    public final int compositeElevationOverlay(@ColorInt int baseColor, float elevation) {
        if (!enabled || !isThemeSurfaceColor(baseColor)) {
            // 无更改并返回
            return baseColor;
        }

        // 基色是主题表面颜色时，按高度计算覆盖。
        final float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
        final int backgroundAlpha = Color.alpha(baseColor);

        // 首先将覆盖色与不透明的表面颜色混合
        final int colorWithOverlay =
                ColorUtils.blendWithAlpha(
                        overlayAlphaFraction,
                        ColorCompositing.withAlpha(baseColor, 255),
                        overlayColor);

        final int colorWithAccentOverlay;
        // The accent step is skipped when the fraction is zero, as at zero elevation, and when the
        // accent color is transparent.
        if (overlayAlphaFraction > 0 && accentColor != TRANSPARENT) {
            // 将半透明的强调色合成到已混合的颜色上。
            final int colorWithAlpha = ColorCompositing.withAlpha(accentColor, ACCENT_ALPHA);

            final int opaqueAccentColor = ColorCompositing.composite(colorWithAlpha, colorWithOverlay);



            colorWithAccentOverlay = opaqueAccentColor;
        } else {
            colorWithAccentOverlay = colorWithOverlay;
        }

        return ColorCompositing.withAlpha(colorWithAccentOverlay, backgroundAlpha);
    }

    private boolean isThemeSurfaceColor(@ColorInt int color) {
        // The base color's alpha is replaced with 255 before the comparison, so a translucent copy
        // of an opaque surface color still counts as a match.
        return ColorCompositing.withAlpha(color, 255) == surfaceColor;
    }

    private float calculateOverlayAlphaFraction(float elevation) {
        // 需要正的显示密度和正的高度才能应用覆盖
        if (displayDensity <= 0 || elevation <= 0) {
            return 0;
        }

        // Elevation is divided by density; with density 2 and elevation 8 this gives 4.
        final float dp = elevation / displayDensity;

        // Continuing the example, 2 + 4.5 * ln(1 + 4) ≈ 2 + 4.5 * 1.609 ≈ 9.24 percent. Growth is
        // logarithmic, so doubling the elevation adds much less than double.
        final float alphaPercent =
                OVERLAY_BASE_TRANSPARENCY_PERCENT
                        + OVERLAY_TRANSPARENCY_PERCENT * (float) Math.log1p(dp);

        // The percentage is capped at 100 and then scaled to a fraction; 9.24 becomes about 0.092.
        return Math.min(alphaPercent, 100) / 100;
    }
}
