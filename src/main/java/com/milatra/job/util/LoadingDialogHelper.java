/*
 * Shows and closes the one loading dialog of the app, built by LoadingDialogBuilder (a white
 * rotating arc, with an optional text under it). A new show closes the dialog still up. dismiss
 * may be called from any thread: off the main thread it is posted to it.
 */
package com.milatra.job.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.milatra.job.loading.Z_TYPE;

import ui.loading.LoadingDialogBuilder;

public class LoadingDialogHelper {

    public static LoadingDialogBuilder builder;

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String text) {
        if (builder != null) {
            builder.dismiss();
        }
        builder = new LoadingDialogBuilder(context)
                .setLoadingType(Z_TYPE.ARC_ROTATE)
                .setColor(Color.WHITE)
                .setText(text);
        builder.show();
    }

    public static void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        if (builder != null) {
            builder.dismiss();
            builder = null;
        }
    }
}
