/*
 * Stand-in for androidx.cardview's RoundRectDrawable: a card's background, a rounded rectangle of
 * one colour.
 */
package cardview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RoundRectDrawable extends Drawable {
    public float radius;
    public float shadowSize;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsF = new RectF();

    public RoundRectDrawable(int color, float radius, float shadowSize) {
        paint.setColor(color);
        this.radius = radius;
        this.shadowSize = shadowSize;
    }

    /**
     * Draws within the given bounds, or the drawable's own when null.
     */
    public void updateBounds(Rect bounds) {
        Rect area = bounds == null ? getBounds() : bounds;
        // Keeps the bounds as given, while androidx insets them by the shadow padding when compat
        // padding is on; radius alone shapes the drawing, and shadowSize, useCompatPadding and
        // preventCornerOverlap are never read.
        boundsF.set(area.left, area.top, area.right, area.bottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
