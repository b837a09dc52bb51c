package com.drarirex.cloudmusicedit;

/**
 * Builds a model loader, taking the loaders it delegates to from the multi factory.
 */
public interface ModelLoaderFactory<Model, Data> {

    ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory);
}
