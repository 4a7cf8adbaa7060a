/*
 * Stand-in for Glide's RequestOptions: carries the bitmap transformation a load applies.
 */
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Holds one RoundedCorners only; Glide's RequestOptions also carries placeholders, cache and size
 * options.
 */
public class RequestOptions {

    private final RoundedCorners transformation;

    private RequestOptions(RoundedCorners transformation) {
        this.transformation = transformation;
    }

    public static RequestOptions bitmapTransform(RoundedCorners transformation) {
        return new RequestOptions(transformation);
    }

    public Bitmap transform(Bitmap bitmap) {
        return transformation.transform(bitmap);
    }
}
