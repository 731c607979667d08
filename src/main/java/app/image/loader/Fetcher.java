/*
 * Contract for image fetching: a Factory makes a Fetcher from a SourceResult, LoadOptions and an
 * ImageLoader, and fetch takes a Continuation and returns Object.
 */
package app.image.loader;

import app.fetch2.SourceResult;

import app.lifecycle.LoadOptions;

import coroutines.Continuation;

import imageloader.ImageLoader;

public interface Fetcher {
    Object fetch(Continuation continuation);

    public interface Factory {
        Fetcher create(SourceResult sourceResult, LoadOptions options, ImageLoader imageLoader);
    }
}
