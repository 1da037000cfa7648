/*
 * build receives the registry, so the new loader can look up the loaders it hands on to.
 */
package net.oblafen;

/**
 * Builds a loader, taking the loaders it hands on to from the registry.
 */
public interface ModelLoaderFactory<Model, Data> {
    ModelLoader<Model, Data> build(MultiModelRegistry registry);
}
