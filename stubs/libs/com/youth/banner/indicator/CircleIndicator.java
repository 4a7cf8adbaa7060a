/*
 * Stand-in for the banner's CircleIndicator: a plain view the banner places at its bottom.
 */
package com.youth.banner.indicator;

import android.content.Context;
import android.view.View;

public class CircleIndicator extends View {

    public CircleIndicator(Context context) {
        super(context);
    }
}
