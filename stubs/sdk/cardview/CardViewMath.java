/*
 * Stand-in for the padding arithmetic of androidx.cardview: how far a card's content keeps from
 * its edges so that neither the shadow nor a rounded corner covers it.
 */
package cardview;

public final class CardViewMath {
    public static final double COS_45 = Math.cos(Math.toRadians(45));
    public static final double SIN_45 = Math.sin(Math.toRadians(45));

    /**
     * The shadow below a card reaches half again as far as at its sides; a rounded corner that must
     * not overlap the content adds what the corner cuts off.
     */
    public static float calculateVerticalPadding(float radius, float shadowSize, boolean addPaddingForCorners) {
        float padding = shadowSize * 1.5f;
        return addPaddingForCorners ? (float) (padding + (1 - COS_45) * radius) : padding;
    }
}
