/*
 * Stand-in for Glide's DownsampleStrategy: how much a decoded image is scaled for its target.
 */
package com.bumptech.glide.load.resource.bitmap;

public abstract class DownsampleStrategy {
    /** Scales so that the image covers the target on both sides. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.max(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight);
        }
    };

    /** Scales down, never up, so that the image fits inside the target. */
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy() {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
            return Math.min(1f, Math.min(requestedWidth / (float) sourceWidth, requestedHeight / (float) sourceHeight));
        }
    };

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight);
}
