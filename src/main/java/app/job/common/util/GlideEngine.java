/*
 * The image engine handed to the image picker: it loads a picked image's Uri into an ImageView
 * through Glide.
 */
package app.job.common.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {

    public void loadImage(Context context, ImageView imageView, Uri uri) {
        Glide.with(context).load(uri).into(imageView);
    }
}
