/*
 * The tips shown before recording the declaration video, on android.app.AlertDialog with one
 * confirm button that reports to the OnConfirmListener.
 */
package app.common.core.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Wraps a single AlertDialog built once in the constructor; setCancelable, show and dismiss all
 * act on that same instance, so it can be shown again after being dismissed.
 */
public class TipDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * The four tips are joined with \n so the message shows one tip per line.
     */
    public static final String TIPS = "1. 请在光线充足、安静的环境中录制；\n"
            + "2. 请正对镜头，露出完整面部；\n"
            + "3. 请清晰朗读页面上的声明内容；\n"
            + "4. 录制时长不超过30秒。";

    private final AlertDialog dialog;
    /**
     * This may be set after construction, because the button's click handler reads the field at
     * click time; a null listener makes the click only close the dialog.
     */
    private OnConfirmListener listener;

    public TipDialog(Context context) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("录制提示")
                .setMessage(TIPS)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .create();
    }

    /**
     * With false, the back key and outside taps no longer close the dialog, which leaves the
     * confirm button as the way out.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
