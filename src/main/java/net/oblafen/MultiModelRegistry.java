/*
 * Keeps one loader per pair of model class and data class, keyed by both class names joined with
 * "->". Appending a pair that is already present replaces the earlier loader.
 */
package net.oblafen;

import java.util.HashMap;
import java.util.Map;

/**
 * The loaders for each pair of model and data class.
 */
public final class MultiModelRegistry {
    public final Map<String, ModelLoader<?, ?>> loaders = new HashMap<>();

    public <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass, ModelLoader<Model, Data> loader) {
        loaders.put(modelClass.getName() + "->" + dataClass.getName(), loader);
    }

    @SuppressWarnings("unchecked")
    public <Model, Data> ModelLoader<Model, Data> build(Class<Model> modelClass, Class<Data> dataClass) {
        // The cast is unchecked; only append's typed signature makes the stored loader fit the
        // pair.
        ModelLoader<Model, Data> loader = (ModelLoader<Model, Data>) loaders.get(modelClass.getName() + "->" + dataClass.getName());
        if (loader == null) {
            // A missing pair fails at once with both class names, instead of returning null.
            throw new IllegalStateException("No loader of " + modelClass.getName() + " to " + dataClass.getName());
        }
        return loader;
    }
}
