/*
 * Shows a list of image source strings in a RecyclerView, one image row per string, or a single
 * placeholder row when the list is null or empty. setItems swaps the list and redraws everything.
 * getItemCount and getItemViewType use the same emptiness test, so the row count and the view type
 * always agree. onCreateViewHolder inflates a layout for each view type, and onBindViewHolder
 * fills it and forwards image taps to the optional listener with the row position.
 */
package com.milatra.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milatra.job.R;

import com.milatra.job.listener.OnItemClickListener;

import java.util.List;

public class ImageGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to get a LayoutInflater and also passed into the chained call on each bind.
     */
    public Context context;
    public List<String> items;
    public OnItemClickListener listener;

    public ImageGalleryAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list reference is kept as given, not copied, so later edits to it show only after
     * another notify call.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, the placeholder; for example, a list of 4
        // strings gives 4 rows.
        return items!=null&&items.size()>0?items.size():1;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size()>0) {
            return 1;
        } else {
            return 2;
        }
    }




    //emptyView
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public TextView text;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.empty_text);
        }
    }

    //itemView
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Image rows exist only when the list is non-empty, so items.get(position) here never
        // meets a null list.
        if (holder instanceof ImageViewHolder) {

            // Each bind passes this row's string and the holder's ImageView to the chained calls,
            // so a recycled holder receives the new row's string.
            com.bumptech.glide.Glide.with(context).load(items.get(position))
                    .into(((ImageViewHolder) holder).image);

            ((ImageViewHolder) holder).image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at tap time, so a listener set or cleared after
                    // binding still takes effect.
                    if (listener != null) {
                        listener.onItemClick(((ImageViewHolder) holder).image, position);
                    }
                }
            });
        }

        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).text.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);

        // The codes match getItemViewType: 1 for image rows, 2 for the placeholder.
        if (viewType == 1) {

            view = inflater.inflate(R.layout.item_image_area, parent, false);
            viewHolder = new ImageViewHolder(view);

        } else if (viewType == 2) {

            view = inflater.inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }

        return viewHolder;
    }
}
