/*
 * Stand-in for GPreview's loader registry (called a in this code): a() is the one registry, and
 * c(loader) registers the loader that draws the preview's pictures.
 */
package d.n;

import com.previewlibrary.loader.IZoomMediaLoader;

public final class a {

    private static final a INSTANCE = new a();

    private IZoomMediaLoader loader;

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }

    public void c(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
