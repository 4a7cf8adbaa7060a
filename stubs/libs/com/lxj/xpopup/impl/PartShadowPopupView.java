/*
 * Stand-in for XPopup's PartShadowPopupView: the panel sits at the top of a dimmed area below the
 * anchor, and a tap on the dimmed part dismisses it.
 */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The panel itself takes its taps, so only the shadow dismisses.
        getChildAt(0).setClickable(true);
    }
}
