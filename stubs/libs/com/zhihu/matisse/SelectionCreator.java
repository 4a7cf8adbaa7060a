/*
 * Stand-in for Matisse's SelectionCreator: forResult(requestCode) opens the system's image picker
 * for a result, limited to the chosen types and allowing several images when maxSelectable is
 * above one. The grid, counting, orientation, thumbnail and engine settings belong to
 * Matisse's own picker screen, which the system picker replaces, so they change nothing here.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.Set;

public final class SelectionCreator {

    private final Activity activity;
    private final Set<MimeType> types;
    private int maxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> types) {
        this.activity = activity;
        this.types = types;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int gridExpectedSize) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float thumbnailScale) {
        return this;
    }

    public SelectionCreator imageEngine(Object imageEngine) {
        return this;
    }

    public void forResult(int requestCode) {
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
