/*
 * Loading this class adds FORCE_DARK to the registry's set, because the static field's initializer
 * calls register.
 */
package webfeature;

/**
 * Registers the features: FORCE_DARK, which the platform's WebView has from API 29.
 */
public final class FeatureList {
    public static final FeatureRegistry.Entry entry = FeatureRegistry.register(new WebFeature("FORCE_DARK", 29));
}
