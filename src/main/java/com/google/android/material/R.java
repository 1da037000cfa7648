package com.google.android.material;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static final int colorSurface = 2130772675;
        public static final int elevationOverlayAccentColor = 2130772676;
        public static final int elevationOverlayColor = 2130772677;
        public static final int elevationOverlayEnabled = 2130772678;
    }
}
