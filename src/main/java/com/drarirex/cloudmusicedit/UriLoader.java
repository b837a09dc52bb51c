/*
 * Lets http and https URIs be loaded through an existing loader for UrlModel: each Uri is turned
 * into a UrlModel from its string form and passed to the delegate. The factory builds that
 * delegate for InputStream data.
 */
package com.drarirex.cloudmusicedit;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

// Handles http/https URIs by handing them as URL models to a delegate loader.
public class UriLoader<Data> implements ModelLoader<Uri,Data> {
    private static final Set<String> schemes= Collections.unmodifiableSet(
            new HashSet<String>(Arrays.asList("http", "https")));

    private final ModelLoader<UrlModel, Data> delegate;

    public UriLoader(ModelLoader<UrlModel, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        final UrlModel urlModel = new UrlModel(uri.toString());
        return delegate.buildLoadData(urlModel, width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        // The match is case-sensitive, so a scheme such as "HTTP", or a null scheme from a
        // relative URI, returns false.
        return schemes.contains(uri.getScheme());
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(multiFactory.buildModelLoader(UrlModel.class, InputStream.class));
        }

    }
}
