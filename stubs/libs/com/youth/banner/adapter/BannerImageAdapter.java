/*
 * Stand-in for the banner's BannerImageAdapter: keeps the page data, makes an ImageView holder per
 * page and hands each page's data to onBindView.
 */
package com.youth.banner.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public abstract class BannerImageAdapter<T> extends RecyclerView.Adapter<BannerImageHolder> {

    private final List<T> data;

    public BannerImageAdapter(List<T> data) {
        this.data = data;
    }

    public abstract void onBindView(BannerImageHolder holder, T data, int position, int size);

    @Override
    public BannerImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(BannerImageHolder holder, int position) {
        onBindView(holder, data.get(position), position, data.size());
    }

    @Override
    public int getItemCount() {
        // Gives the bare data count; the library adds two loop positions when there is more than
        // one item.
        return data.size();
    }
}
