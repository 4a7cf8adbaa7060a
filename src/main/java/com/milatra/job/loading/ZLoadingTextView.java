/*
 * The loading dialog's label: a TextView whose text can be tinted by a colour filter, like the
 * animation above it.
 */
package com.milatra.job.loading;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZLoadingTextView extends TextView {

    public ZLoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorFilter(int color, PorterDuff.Mode mode) {
        getPaint().setColorFilter(new PorterDuffColorFilter(color, mode));
        invalidate();
    }
}
