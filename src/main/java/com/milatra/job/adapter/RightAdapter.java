/*
 * Shows the ChildrenCateBean entries of an industry category as a list of titles. When the list is
 * null or empty, it shows one placeholder row with a "no data" message instead. The list arrives
 * through the constructor and can be swapped with setChildren, which redraws every row. A tap on a
 * title reports the view and position to the optional listener. Unlike LeftAdapter, it keeps no
 * selection state, so every row looks the same.
 */
package com.milatra.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milatra.job.R;
import com.milatra.job.bean.IndustryCateBean;

import java.util.List;

public class RightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept as given, not copied; only setChildren or a notify call makes changes visible.
     */
    public List<IndustryCateBean.ChildrenCateBean> children;
    public OnItemClickListener listener;

    public RightAdapter(List<IndustryCateBean.ChildrenCateBean> children, Context context) {
        this.children = children;
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same shape as LeftAdapter's callback but a separate interface, so a listener written for one
     * cannot be passed to the other.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setChildren(List<IndustryCateBean.ChildrenCateBean> children) {
        this.children = children;
        // A full refresh is needed because the new list may differ in length or content. Passing
        // null or an empty list switches to the single placeholder row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields one placeholder row; 6 children yield 6 rows.
        return children!=null&&children.size()>0?children.size():1;
    }

    @Override
    public int getItemViewType(int position) {
        if (children != null && children.size()>0) {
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
    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cate_child_title);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Child rows exist only when the list is non-empty, so children.get(position) never sees a
        // null list.
        if (holder instanceof ChildViewHolder){
            ((ChildViewHolder) holder).title.setText(children.get(position).getText());

            ((ChildViewHolder) holder).title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is the one captured at bind; setChildren rebinds every row,
                        // so it matches the current list.
                        listener.onItemClick(((ChildViewHolder) holder).title, position);
                    }
                }
            });
        }

        if (holder instanceof EmptyViewHolder){
            ((EmptyViewHolder) holder).text.setText("暂无数据");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);

        // The codes match getItemViewType: 1 for child rows, 2 for the placeholder.
        if (viewType == 1) {

            view = inflater.inflate(R.layout.item_category_right, parent, false);
            viewHolder = new ChildViewHolder(view);

        } else if (viewType == 2) {

            view = inflater.inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);

        }

        return viewHolder;
    }

}
