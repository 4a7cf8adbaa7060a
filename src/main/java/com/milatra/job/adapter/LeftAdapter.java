/*
 * Shows a column of industry category titles from IndustryCateBean entries and highlights one
 * selected row. When the list is null or empty, it shows a single placeholder row with an "it's
 * empty here" message instead. The selection lives in selectedPosition and is drawn during
 * binding: the selected row gets a grey background and a blue divider, and every other row gets
 * white for both. A tap on a title only reports the view and position to the listener. The
 * highlight moves only when setSelectedPosition is called, which rebinds all rows.
 */
package com.milatra.job.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milatra.job.R;
import com.milatra.job.bean.IndustryCateBean;

import java.util.List;

public class LeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<IndustryCateBean> categories;
    public OnItemClickListener listener;
    /**
     * Starts at 0, so the first category is highlighted before any call to setSelectedPosition. It
     * is not checked against the list size, so a value past the end highlights no row.
     */
    public int selectedPosition = 0; // 记录选中的位置

    /**
     * The list is kept as given and has no setter, so changes to its contents show only after a
     * refresh such as setSelectedPosition.
     */
    public LeftAdapter(List<IndustryCateBean> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A callback local to this adapter, carrying the tapped title view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置选中的位置
     * @param position 要选中的位置
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is needed because both the old and the new selected rows must redraw. For
        // example, moving from 0 to 3 rebinds row 0 to white and row 3 to highlighted.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields one placeholder row; 5 categories yield 5 rows.
        return categories!=null&&categories.size()>0?categories.size():1;
    }

    @Override
    public int getItemViewType(int position) {
        if (categories != null && categories.size()>0) {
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
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public LinearLayout layout;
        public View divider;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cate_title);
            layout = itemView.findViewById(R.id.category_item);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CategoryViewHolder){
            ((CategoryViewHolder) holder).title.setText(categories.get(position).getText());

            // Both branches set both colours, because a recycled holder may still carry a previous
            // row's highlight.
            if (selectedPosition == position) {
                //被选中
                ((CategoryViewHolder) holder).layout.setBackgroundColor(Color.parseColor("#f5f5f5"));
                ((CategoryViewHolder) holder).divider.setBackgroundColor(Color.parseColor("#118fff"));
            } else {
                //未选中
                ((CategoryViewHolder) holder).layout.setBackgroundColor(Color.parseColor("#ffffff"));
                ((CategoryViewHolder) holder).divider.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            ((CategoryViewHolder) holder).title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only reports the tap; the caller must call setSelectedPosition for the
                        // highlight to follow.
                        listener.onItemClick(((CategoryViewHolder) holder).title, position);
                    }
                }
            });
        }

        if (holder instanceof EmptyViewHolder){
            ((EmptyViewHolder) holder).text.setText("这里空空的，什么也没有");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);

        // The codes match getItemViewType: 1 for category rows, 2 for the placeholder.
        if (viewType == 1) {

            view = inflater.inflate(R.layout.item_category_left, parent, false);
            viewHolder = new CategoryViewHolder(view);

        } else if (viewType == 2) {

            view = inflater.inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);

        }

        return viewHolder;
    }

}
