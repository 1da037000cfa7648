/*
 * Keeps a card's rounded background and its shadow padding in step with the card's radius and
 * padding flags on API 21 and later. setRadius copies the radius and the delegate's two flags into
 * the RoundRectDrawable, refreshing the drawable only when one of them differs. It then always
 * calls updatePadding, which derives the padding from the radius and shadow size stored in the
 * drawable.
 */
package cardview;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class CardViewApi21Impl {

    public final void setRadius(CardViewDelegate delegate, float radius) {
        RoundRectDrawable background = (RoundRectDrawable) delegate.getCardBackground();
        boolean useCompatPadding = delegate.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.getPreventCornerOverlap();
        // Comparing before writing avoids a bounds update and a redraw when nothing has changed.
        if (radius != background.radius || background.useCompatPadding != useCompatPadding
                || background.preventCornerOverlap != preventCornerOverlap) {
            background.radius = radius;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        this.updatePadding(delegate);
    }

    public final void updatePadding(CardViewDelegate delegate) {
        if (!delegate.getUseCompatPadding()) {
            // Without compat padding, the card reserves no inset for its shadow.
            delegate.setShadowPadding(0, 0, 0, 0);
        } else {
            float radius = ((RoundRectDrawable) delegate.getCardBackground()).radius;
            float shadowSize = ((RoundRectDrawable) delegate.getCardBackground()).shadowSize;
            float horizontalPadding;
            // With overlap prevention, the side padding adds a share of the shadow size on top of
            // the radius; without it, the side padding is just the radius.
            if (delegate.getPreventCornerOverlap()) {
                horizontalPadding = (float)((1.0D - CardViewMath.COS_45) * (double)shadowSize + (double)radius);
            } else {
                horizontalPadding = radius;
            }

            // Rounded up to whole pixels. For example, a radius of 8.3 without overlap prevention
            // gives 9 on each side.
            int horizontal = (int)Math.ceil((double)horizontalPadding);
            int vertical = (int)Math.ceil((double)CardViewMath.calculateVerticalPadding(radius, shadowSize, delegate.getPreventCornerOverlap()));
            delegate.setShadowPadding(horizontal, vertical, horizontal, vertical);
        }
    }
}
