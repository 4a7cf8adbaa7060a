/*
 * Adapts a LoadingRenderer into an animatable Drawable. Drawing, sizing, alpha, colour filter and
 * start/stop are all forwarded to the renderer. The renderer's redraw and scheduling requests are
 * routed back through this drawable so its host view refreshes. attachContext gives the renderer
 * its context first and then lets it set its parameters from that context.
 */
package ui.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class LoadingDrawable extends Drawable  implements Animatable {

    public final LoadingRenderer state;

    public LoadingDrawable(LoadingRenderer state) {
        this.state = state;
        // Without this callback, the renderer's invalidations would not reach the view hosting
        // this drawable.
        this.state.setCallback(new Callback() {
            @Override public void invalidateDrawable(Drawable who) {
                invalidateSelf();
            }

            @Override public void scheduleDrawable(Drawable who, Runnable what, long when) {
                scheduleSelf(what, when);
            }

            @Override public void unscheduleDrawable(Drawable who, Runnable what) {
                unscheduleSelf(what);
            }
        });
    }

    public void attachContext(Context c) {
        if (state != null) {
            state.initContext(c);
            this.state.initParams(c);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Nothing is drawn until the bounds cover a non-empty area.
        if (bounds.isEmpty()) return;
        state.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        // The renderer's float size is truncated; for example, 48.9 becomes 48.
        return (int) state.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) state.getIntrinsicHeight();
    }

    @Override
    public boolean isRunning() {
        return state.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        state.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        state.setColorFilter(cf);
    }

    @Override
    public void start() {
        state.start();
    }

    @Override
    public void stop() {
        state.stop();
    }
}
