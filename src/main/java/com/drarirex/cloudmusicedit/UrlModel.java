package com.drarirex.cloudmusicedit;

/**
 * A URL given as a string, the model of URL loaders.
 */
public class UrlModel {

    private final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
