/*
 * Draws the loading animation for LoadingDrawable: a three-quarter arc turning once a second in
 * a square of 40dp. The colour comes from the colour filter the view sets; dimAmount (0 to 1,
 * default 1) scales the arc's opacity. Redraws are requested through the drawable's callback.
 */
package ui.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Holds a spinner's drawing state and draws one frame at a time. initContext reads the screen
 * density, initParams turns it into a pixel size and stroke width, and draw strokes a 270-degree
 * arc starting at the current rotation. start builds a linear, endlessly repeating animator that
 * moves rotation from 0 to 360 and asks for a redraw on each frame; stop cancels it. Every setter
 * stores its value and then requests a redraw through the callback, so nothing is redrawn until
 * setCallback has been called.
 */
public class LoadingRenderer {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private Drawable.Callback callback;
    private ValueAnimator animator;
    /**
     * Stays 1 until initContext runs, so initContext must come before initParams or the arc is
     * sized in raw pixels.
     */
    private float density = 1f;
    private float size;
    private float strokeWidth;
    private float rotation;
    private int alpha = 255;
    private double dimAmount = 1.0;

    public void setCallback(Drawable.Callback callback) {
        this.callback = callback;
    }

    public void initContext(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * At density 2 the arc's box is 80 pixels square with a 6-pixel stroke.
     */
    public void initParams(Context context) {
        size = 40 * density;
        strokeWidth = 3 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
    }

    public void draw(Canvas canvas) {
        // Half the stroke is inset on each side so the stroke's outer edge stays inside the box;
        // with size 80 and stroke 6 the bounds run from 3 to 77.
        float inset = strokeWidth / 2;
        arcBounds.set(inset, inset, size - inset, size - inset);
        // The product is truncated: alpha 255 with dimAmount 0.5 gives 127.
        paint.setAlpha((int) (alpha * dimAmount));
        canvas.drawArc(arcBounds, rotation, 270, false, paint);
    }

    public float getIntrinsicWidth() {
        return size;
    }

    public float getIntrinsicHeight() {
        return size;
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidate();
    }

    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidate();
    }

    public void setDimAmount(double dimAmount) {
        this.dimAmount = dimAmount;
        invalidate();
    }

    public void start() {
        // The animator is built once and reused, so repeated start calls add no extra update
        // listeners.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Linear over 1000 ms, so at 250 ms into a cycle the rotation is 90 degrees.
                    rotation = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void stop() {
        // Cancelling leaves rotation at its last value, so the next draw shows the arc where it
        // stopped.
        if (animator != null) {
            animator.cancel();
        }
    }

    private void invalidate() {
        if (callback != null) {
            callback.invalidateDrawable(null);
        }
    }
}
