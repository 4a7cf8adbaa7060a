/*
 * Stand-in for Matisse's selection builder (called b in this code): b(requestCode) opens the
 * system's image picker for a result, limited to the chosen types and allowing several images when
 * e(max) is above one. The grid, counting, orientation, thumbnail and engine settings belong to
 * Matisse's own picker screen, which the system picker replaces, so they change nothing here.
 */
package d.t.a;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.MimeType;

import java.util.Set;

public final class b {

    private final Activity activity;
    private final Set<MimeType> types;
    private int maxSelectable = 1;

    b(Activity activity, Set<MimeType> types) {
        this.activity = activity;
        this.types = types;
    }

    public b a(boolean countable) {
        return this;
    }

    public b e(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public b c(int gridExpectedSize) {
        return this;
    }

    public b f(int orientation) {
        return this;
    }

    public b g(float thumbnailScale) {
        return this;
    }

    public b d(Object imageEngine) {
        return this;
    }

    public void b(int requestCode) {
        String[] mimeTypes = new String[types.size()];
        int i = 0;
        for (MimeType type : types) {
            mimeTypes[i++] = type.toString();
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
