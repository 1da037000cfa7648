/*
 * Stand-in for androidx.webkit.WebSettingsCompat, which no registry here serves: it hands the
 * force-dark mode on to the platform's WebSettings.
 */
package androidx.webkit;

import android.webkit.WebSettings;

public final class WebSettingsCompat {
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        // Calls the platform method directly; androidx first checks that the feature is supported
        // and throws UnsupportedOperationException when it is not.
        settings.setForceDark(forceDarkMode);
    }
}
