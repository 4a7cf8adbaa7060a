/*
 * Stand-in for the banner's BannerImageHolder: a holder whose item view is its ImageView.
 */
package com.youth.banner.holder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BannerImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public BannerImageHolder(ImageView view) {
        super(view);
        this.imageView = view;
    }
}
