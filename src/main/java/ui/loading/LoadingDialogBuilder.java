/*
 * Configures and builds a themed loading dialog. The setters record optional text, colours, text
 * size, dim amount and loading type. create() inflates the layout, styles its container, label and
 * loading view from those values, and wraps the result in a Dialog. The Dialog is kept in a field,
 * so show() reuses it, while cancel() and dismiss() close it and clear the field so the next
 * show() builds it afresh. Values set after create() take effect only when create() runs again.
 */
package ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.milatra.job.R;
import com.milatra.job.loading.ZLoadingTextView;
import com.milatra.job.loading.ZLoadingView;
import com.milatra.job.loading.Z_TYPE;

import java.lang.ref.WeakReference;

public class LoadingDialogBuilder {
    /**
     * Held weakly so the builder does not keep the Context alive; once it is cleared, create() and
     * createView() throw.
     */
    public final WeakReference<Context> context;
    public final int theme;
    /**
     * -1 marks textSize, textColor and backgroundColor as unset. For the two colour ints, -1 is
     * also opaque white, so choosing white counts as unset. color defaults to 0 when setColor is
     * never called.
     */
    public float textSize = -1f;
    public int textColor = -1;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public double dimAmount = 1.0;
    public int backgroundColor = -1;
    public String text;
    public Z_TYPE loadingType;
    public int color;
    public Dialog dialog;

    public LoadingDialogBuilder(@NonNull Context context) {
        this(context, R.style.KProgressHUD);
    }

    public LoadingDialogBuilder(@NonNull Context context, int themeResId) {
        this.context = new WeakReference<>(context);
        this.theme = themeResId;
    }

    public void cancel() {
        if (dialog != null) {
            dialog.cancel();
        }
        dialog = null;
    }

    public Dialog create() {
        if (isContextNull()) throw new RuntimeException("Context is null...");
        // Any earlier Dialog is cancelled and dropped before a new one replaces it.
        if (dialog != null) cancel();
        dialog = new Dialog(context.get(), theme);
        View view = createView();
        LinearLayout mContainer = view.findViewById(R.id.container);
        // The container's background drawable takes the alpha of backgroundColor and is tinted
        // with it; for example, 0x80FF0000 gives alpha 128 and a red tint.
        if (backgroundColor != -1) {
            Drawable drawable = mContainer.getBackground();
            if (drawable != null) {
                drawable.setAlpha(Color.alpha(backgroundColor));
                drawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP);
            }
        }

        ZLoadingView loadingView = view.findViewById(R.id.loading);
        ZLoadingTextView loadingTextView = view.findViewById(R.id.loading_text);
        TextView mLabel = view.findViewById(R.id.loading_textview);

        // text
        if (textSize > 0f && !TextUtils.isEmpty(text)) {
            mLabel.setVisibility(View.VISIBLE);
            mLabel.setText(text);
            mLabel.setTextSize(textSize);
            mLabel.setTextColor(textColor == -1 ? color : textColor);

        } else if (!TextUtils.isEmpty(text)) {
            loadingTextView.setVisibility(View.VISIBLE);
            loadingTextView.setText(text);
            loadingTextView.setColorFilter(textColor == -1 ? color : textColor, PorterDuff.Mode.SRC_ATOP);
        }

        // progress
        loadingView.setLoadingBuilder(loadingType);
        // dimAmount reaches the renderer only when one is present after setLoadingBuilder.
        if (loadingView.renderer != null) {
            loadingView.renderer.setDimAmount(dimAmount);

        }
        loadingView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // dialog
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @NonNull
    public final View createView() {
        if (isContextNull()) throw new RuntimeException("Context is null...");
        return View.inflate(context.get(), R.layout.hud_progress, null);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public final boolean isContextNull() {
        return context.get() == null;
    }

    public LoadingDialogBuilder setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public LoadingDialogBuilder setDimAmount(double dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public LoadingDialogBuilder setText(String text) {
        this.text = text;
        return this;
    }

    public LoadingDialogBuilder setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        return this;
    }

    public LoadingDialogBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public LoadingDialogBuilder setLoadingType(@NonNull Z_TYPE type) {
        this.loadingType = type;
        return this;
    }

    public LoadingDialogBuilder setColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    /**
     * Reuses the kept Dialog when there is one; otherwise it builds one with create() first.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        } else {
            create().show();
        }
    }
}
