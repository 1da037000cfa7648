package cardview;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView$a;

@RequiresApi(21)
public final class CardViewApi21Impl {

    /**
     * Bounds are rebuilt and the background redrawn only when the radius or either padding flag
     * has changed. Padding is recomputed on every call.
     */
    public final void setRadius(CardViewDelegate delegate, float radius) {
        CardView$a cardDelegate = (CardView$a)delegate;
        RoundRectDrawable background = (RoundRectDrawable)cardDelegate.a;
        boolean useCompatPadding = cardDelegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = cardDelegate.this$0.getPreventCornerOverlap();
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

    /**
     * Without compat padding the card gets zero padding on all sides. With it, horizontal padding
     * is the radius, plus (1 - CardViewMath.COS_45) * shadowSize when corner overlap is prevented.
     */
    public final void updatePadding(CardViewDelegate delegate) {
        if (!((CardView$a)delegate).this$0.getUseCompatPadding()) {
            ((CardView$a)delegate).a(0, 0, 0, 0);
        } else {
            float radius = ((RoundRectDrawable)((CardView$a)delegate).a).radius;
            float shadowSize = ((RoundRectDrawable)((CardView$a)delegate).a).shadowSize;
            float horizontalPadding;
            if (((CardView$a)delegate).this$0.getPreventCornerOverlap()) {
                horizontalPadding = (float)((1.0D - CardViewMath.COS_45) * (double)shadowSize + (double)radius);
            } else {
                int sin45 = CardViewMath.SIN_45;
                horizontalPadding = radius;
            }

            // Rounded up so the padding covers the fractional shadow extent, for example 9.2
            // becomes 10.
            int horizontal = (int)Math.ceil((double)horizontalPadding);
            int vertical = (int)Math.ceil((double)CardViewMath.calculateVerticalPadding(radius, shadowSize, ((CardView$a)delegate).this$0.getPreventCornerOverlap()));
            ((CardView$a)delegate).a(horizontal, vertical, horizontal, vertical);
        }
    }
}
