/*
 * The loading dialog's animation view: an ImageView showing a LoadingDrawable over the renderer
 * chosen by setLoadingBuilder. The animation runs while the view is attached to a window.
 */
package com.milatra.job.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import ui.loading.LoadingDrawable;
import ui.loading.LoadingRenderer;

public class ZLoadingView extends ImageView {

    public LoadingRenderer renderer;
    public LoadingDrawable drawable;

    public ZLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null type leaves the view without a renderer; ARC_ROTATE, the one type, draws a rotating
     * arc.
     */
    public void setLoadingBuilder(Z_TYPE type) {
        if (drawable != null) {
            drawable.stop();
        }
        if (type == null) {
            renderer = null;
            drawable = null;
            setImageDrawable(null);
            return;
        }
        renderer = new LoadingRenderer();
        drawable = new LoadingDrawable(renderer);
        drawable.attachContext(getContext());
        setImageDrawable(drawable);
        if (isAttachedToWindow()) {
            drawable.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (drawable != null) {
            drawable.stop();
        }
        super.onDetachedFromWindow();
    }
}
