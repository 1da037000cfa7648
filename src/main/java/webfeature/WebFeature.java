/*
 * Holds a feature name and a minimum API level. isSupported compares that level with the device's
 * SDK_INT, so a minSdk of 29 gives true on API 29 and later.
 */
package webfeature;

import android.os.Build;

/**
 * A WebView feature and the first platform level whose WebView has it.
 */
public final class WebFeature {
    private final String name;
    private final int minSdk;

    public WebFeature(String name, int minSdk) {
        this.name = name;
        this.minSdk = minSdk;
    }

    public String getName() {
        return name;
    }

    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= minSdk;
    }
}
