/*
 * Lays out a strip of chosen images followed by one extra upload-icon tile. setImageUrls must
 * supply the URL list before the RecyclerView asks for a count, because getItemCount and
 * onBindViewHolder read that list directly. While fewer than three images are held, a trailing
 * cell shows the upload icon and hides its delete button. Real images load through Glide and show
 * a delete button. Taps on the image and on the delete button go to two separate listener
 * interfaces. removeItem drops a URL from the shared list and redraws.
 */
package com.milatra.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.milatra.job.R;

import java.util.List;

public class ShowImageHeaderAdapter extends RecyclerView.Adapter<ShowImageHeaderAdapter.ImageViewHolder> {

    public ShowImageHeaderAdapter(Context context) {
        this.context = context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }
    public void removeItem(int position) {
        // Removes the entry from the caller's own list, because the adapter holds that list by
        // reference.
        imageUrls.remove(position);
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface DeleteListener {
        void onDelete(View view, int position);
    }

    private DeleteListener deleteListener;

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private Context context;
    private List<String> imageUrls;

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_uploading_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The cell whose index equals the list size is the upload tile: with 0 images it is
        // position 0, with 2 images it is position 2.
        if (imageUrls.size() == 0 || imageUrls.size() == position) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.image.setImageResource(R.drawable.icon_upload_image);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            Glide.with(context).load(imageUrls.get(position)).into(holder.image);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position captured at bind time. The upload tile reports a
                    // position equal to the image count, which lets the listener tell it apart
                    // from an image.
                    itemClickListener.onItemClick(holder.image, position);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    // The tile's delete button is hidden, so in practice this fires only for real
                    // image cells.
                    deleteListener.onDelete(holder.deleteButton, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The upload tile is added only below three images: 2 URLs give 3 cells, and 3 URLs give 3
        // cells with no tile.
        return imageUrls.size() < 3 ? imageUrls.size() + 1 : imageUrls.size();
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteButton;
        public ImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            deleteButton = itemView.findViewById(R.id.delete_bu);
            image = itemView.findViewById(R.id.image);
        }

    }
}
