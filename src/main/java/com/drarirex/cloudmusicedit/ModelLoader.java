package com.drarirex.cloudmusicedit;

/**
 * Turns a model (a Uri, a URL, ...) into the means of loading its data.
 */
public interface ModelLoader<Model, Data> {

    /**
     * What a loader hands back for one model: a key naming the source, and where its data is read.
     */
    class LoadData<Data> {
        public final Object sourceKey;
        public final Source<Data> source;

        public LoadData(Object sourceKey, Source<Data> source) {
            this.sourceKey = sourceKey;
            this.source = source;
        }
    }

    /**
     * The load data for the model at the wanted size, or null when it cannot be loaded.
     */
    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    /**
     * Whether this loader can load the model.
     */
    boolean handles(Model model);
}
