/*
 * A two-button message dialog on android.app.AlertDialog: title, message, a positive and a
 * negative button each with its own listener, and whether back or an outside tap may close it
 * (yes unless setCancelable(false)). show builds and shows the dialog; dismiss closes it.
 */
package com.milatra.job.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogBuilder {

    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public void setTitleText(String title) {
        builder.setTitle(title);
    }

    public void setMessageText(String message) {
        builder.setMessage(message);
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setPositiveButton(String text, final PositiveClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                listener.onClick();
            }
        });
    }

    public void setNegativeButton(String text, final NegativeClickListener listener) {
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                listener.onClick();
            }
        });
    }

    public void show() {
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
