/*
 * Stand-in for GPreview's loader registry: getInstance() is the one registry, and init(loader)
 * registers the loader that draws the preview's pictures.
 */
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public final class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
