/*
 * Stand-in for Glide: with(...).load(model).apply(options).into(view) puts a drawable id, a local
 * file path, File or Uri, or an http(s) URL into an ImageView. Files and URLs are read and decoded
 * off the main thread, and the picture is set on the main thread.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Glide {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private Object model;
    private RequestOptions options;

    private Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public static Glide with(View view) {
        return new Glide(view.getContext());
    }

    public Glide load(Object model) {
        this.model = model;
        return this;
    }

    public Glide apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(final ImageView view) {
        if (model instanceof Integer) {
            int id = (Integer) model;
            Bitmap bitmap = options == null ? null : BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap == null) {
                view.setImageResource(id);
            } else {
                view.setImageBitmap(options.transform(bitmap));
            }
            return;
        }
        // Each call reads on a new thread with no cache, and an earlier load into the same view is
        // not cancelled, so a slower one can land last; Glide caches and clears a view's previous
        // request.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = decode();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    return;
                }
                final Bitmap picture = options == null ? bitmap : options.transform(bitmap);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(picture);
                    }
                });
            }
        }).start();
    }

    private Bitmap decode() throws IOException {
        if (model instanceof File) {
            return BitmapFactory.decodeFile(((File) model).getPath());
        }
        if (model instanceof Uri) {
            Uri uri = (Uri) model;
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                return download(uri.toString());
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
        if (model instanceof String) {
            String source = (String) model;
            if (source.startsWith("http://") || source.startsWith("https://")) {
                return download(source);
            }
            return BitmapFactory.decodeFile(source);
        }
        // Other models, such as a Bitmap or byte array that Glide itself accepts, give null here
        // and leave the view unchanged.
        return null;
    }

    private static Bitmap download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return BitmapFactory.decodeStream(in);
        } finally {
            connection.disconnect();
        }
    }
}
