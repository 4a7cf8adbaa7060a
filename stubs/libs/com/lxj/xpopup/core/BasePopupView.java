/*
 * Stand-in for XPopup's BasePopupView: show() puts the popup in the activity's content view, just
 * below its anchor, inflating getImplLayoutId() and calling onCreate() on the first show, then
 * onShow(); dismiss() takes it away again and calls onDismiss().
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

    public void show() {
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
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
        onShow();
    }

    public void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        onDismiss();
    }

    /**
     * Called once, after the layout is inflated on the first show.
     */
    protected void onCreate() {
    }

    /**
     * Called after each dismiss.
     */
    protected void onDismiss() {
    }

    /**
     * Called after each show.
     */
    protected void onShow() {
    }
}
