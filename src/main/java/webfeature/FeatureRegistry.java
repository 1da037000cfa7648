/*
 * register adds a feature to one static set and returns an Entry that holds it. WebFeature does
 * not override equals, so two features with the same name are both kept.
 */
package webfeature;

import java.util.HashSet;
import java.util.Set;

/**
 * The WebView features the app knows.
 */
public final class FeatureRegistry {
    public static final Set<WebFeature> features = new HashSet<>();

    public static Entry register(WebFeature feature) {
        features.add(feature);
        return new Entry(feature);
    }

    public static final class Entry {
        public final WebFeature feature;

        public Entry(WebFeature feature) {
            this.feature = feature;
        }
    }
}
