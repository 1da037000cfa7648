/*
 * Scales dp by the system display density and rounds, so 3 dp at density 1.5 gives 4.5, which
 * rounds to 5.
 */
package util;

import android.content.res.Resources;

public final class ScreenUtils {
    /**
     * Pixels for dp on this screen, rounded.
     */
    public static int dp(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
