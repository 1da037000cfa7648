/*
 * Lets Uri models with an http or https scheme be loaded by wrapping each one as a UrlModel and
 * handing it to a loader for UrlModel. Factory obtains that loader from the registry as a
 * UrlModel-to-InputStream loader.
 */
package net.oblafen;

import android.net.Uri;

import androidx.annotation.NonNull;

import decode.DecodeOptions;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader<Data> implements ModelLoader {
    public static final Set<String> SCHEMES;

    static {
        SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
                new String[]{"http", "https"}
        )));
    }

    public final ModelLoader<UrlModel, Data> urlLoader;

    public UriLoader(ModelLoader<UrlModel, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        Uri uri = (Uri) model;
        // The scheme lookup is case-sensitive, so "HTTP" does not match. A Uri without a scheme
        // yields null, which the set does not contain, so it returns false too.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull DecodeOptions options) {
        Uri uri = (Uri) model;
        // The whole Uri string, query included, becomes the URL.
        UrlModel urlModel = new UrlModel(uri.toString());
        return urlLoader.buildLoadData(urlModel, width, height, options);
    }

    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public final @NonNull ModelLoader<Uri, InputStream> build(MultiModelRegistry r) {
            return new UriLoader<>(r.build(UrlModel.class, InputStream.class));
        }
    }
}
