/*
 * Stand-in for XPopup's BasePopupView: F() shows the popup in the activity's content view, just
 * below its anchor, inflating getImplLayoutId() and calling z() on the first show, then C(); o()
 * takes it away again and calls A().
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private View anchor;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    public void setAnchor(View anchor) {
        this.anchor = anchor;
    }

    public void F() {
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            z();
        }
        ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
        int[] anchorAt = new int[2];
        int[] contentAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        content.getLocationInWindow(contentAt);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = anchorAt[1] + anchor.getHeight() - contentAt[1];
        content.addView(this, params);
        C();
    }

    public void o() {
        ((ViewGroup) getParent()).removeView(this);
        A();
    }

    /**
     * Called once, after the layout is inflated on the first show.
     */
    protected void z() {
    }

    /**
     * Called after each dismiss.
     */
    protected void A() {
    }

    /**
     * Called after each show.
     */
    protected void C() {
    }
}
