/*
 * Stand-in for GPreview's GPreviewBuilder: start() shows the chosen picture of the list in a
 * dialog, drawn by the loader registered with ZoomMediaLoader, with a "position/count" label for
 * the Number indicator.
 */
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.List;

public final class GPreviewBuilder {

    public enum IndicatorType {
        Number
    }

    private final Activity activity;
    private List<? extends IThumbViewInfo> data;
    private int index;
    private boolean closeOnTap;
    private boolean fullscreen;
    private IndicatorType type;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        this.data = data;
        return this;
    }

    /**
     * The position in the list to show.
     */
    public GPreviewBuilder setCurrentIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * Whether a tap on the picture closes the preview.
     */
    public GPreviewBuilder setSingleFling(boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
        return this;
    }

    /**
     * Whether the preview covers the whole screen, status bar included.
     */
    public GPreviewBuilder setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    /**
     * Only the picture at the current index is shown, in a dialog, with no swiping to the others;
     * GPreview itself opens its own preview activity with a pager over the whole list.
     */
    public void start() {
        final Dialog dialog = new Dialog(activity, fullscreen
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout content = new FrameLayout(activity);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        content.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (type == IndicatorType.Number) {
            TextView number = new TextView(activity);
            number.setTextColor(Color.WHITE);
            number.setText((index + 1) + "/" + data.size());
            content.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        if (closeOnTap) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentView(content);
        ZoomMediaLoader.getInstance().getLoader().displayImage(activity, data.get(index).getUrl(), imageView);
        dialog.show();
    }
}
