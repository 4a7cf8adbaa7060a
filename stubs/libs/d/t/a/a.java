/*
 * Stand-in for Matisse's entry point (called a in this code): c(activity) starts a selection for
 * that activity, a(types) picks the image types, and f(data) reads the picked images back from the
 * result.
 */
package d.t.a;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class a {

    private final Activity activity;

    private a(Activity activity) {
        this.activity = activity;
    }

    public static a c(Activity activity) {
        return new a(activity);
    }

    public b a(Set<MimeType> types) {
        return new b(activity, types);
    }

    /**
     * The picked images of a result: every entry of its clip data, or else its data URI.
     */
    public static List<Uri> f(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
