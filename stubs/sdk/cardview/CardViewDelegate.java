/*
 * Stand-in for androidx.cardview's CardViewDelegate, which no registry here serves: what a card
 * lets its implementation read and set.
 */
package cardview;

import android.graphics.drawable.Drawable;

public interface CardViewDelegate {
    Drawable getCardBackground();

    boolean getUseCompatPadding();

    boolean getPreventCornerOverlap();

    void setShadowPadding(int left, int top, int right, int bottom);
}
