package com.drarirex.cloudmusicedit;

/**
 * Gives the loader for a model class and a data class.
 */
public interface MultiModelLoaderFactory {

    <Model, Data> ModelLoader<Model, Data> buildModelLoader(Class<Model> modelClass, Class<Data> dataClass);
}
