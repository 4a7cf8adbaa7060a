/*
 * Stand-in for GPreview's IZoomMediaLoader: the app's way of drawing a picture, by path or URL,
 * into the preview's ImageView.
 */
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
