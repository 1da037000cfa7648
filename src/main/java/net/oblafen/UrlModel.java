/*
 * Holds a URL string as a model; toString gives the string back unchanged.
 */
package net.oblafen;

/**
 * A URL to fetch, as its string.
 */
public final class UrlModel {
    public final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return url;
    }
}
