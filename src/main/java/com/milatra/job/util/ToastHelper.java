/*
 * Shows a short toast.
 */
package com.milatra.job.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    public static void show(Context context, String message) {
        // Toast.makeText needs a thread with a Looper, which in practice is the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
