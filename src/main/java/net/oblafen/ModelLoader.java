/*
 * handles says whether a loader accepts a model. buildLoadData then makes LoadData for that model,
 * using the width, height and options. LoadData keeps only the model, typed as Object.
 */
package net.oblafen;

import decode.DecodeOptions;

/**
 * Turns a model, such as a URI, into the data to load for it.
 */
public interface ModelLoader<Model, Data> {
    boolean handles(Model model);

    LoadData<Data> buildLoadData(Model model, int width, int height, DecodeOptions options);

    /**
     * What a loader hands back: the model that the data will be fetched for.
     */
    final class LoadData<Data> {
        public final Object model;

        public LoadData(Object model) {
            this.model = model;
        }
    }
}
