/*
 * Renders task entries as cards showing title, fee, industry name and creation time, or one
 * placeholder row when there are none. setTasks replaces the list, while addTasks appends another
 * batch to it in place. addTasks therefore relies on setTasks having supplied a list that accepts
 * additions. Row count and view type both depend only on whether the list has items, giving either
 * all task rows (type 1) or a single placeholder (type 2). Taps on a card's content view go to the
 * optional ItemClickListener with the row's current layout position.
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
import com.milatra.job.bean.TaskCenterBean;

import com.milatra.job.listener.OnItemClickListener;
import base.support.common.util.MoneyFormatter;

import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<TaskCenterBean> tasks;
    private OnItemClickListener itemClickListener;

    public void setTasks(List<TaskCenterBean> tasks) {
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    public TaskAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Appends to the list that setTasks supplied, so that list must already be set and support
     * addAll. It then redraws every row rather than only the new range.
     */
    public void addTasks(List<TaskCenterBean> tasks) {
        this.tasks.addAll(tasks);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Type 1 inflates the task card and type 2 the shared empty-message layout. These are the
        // only values getItemViewType returns.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.task_center_item, parent, false);
            holder = new TaskViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.message_box_empty, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;

    }

    @Override
    public int getItemCount() {
        // Zero tasks still give one row for the placeholder: 0 tasks give 1 row, 10 tasks give 10.
        return tasks != null && tasks.size() > 0 ? tasks.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This makes the same test as getItemCount, so tasks.get is never reached while the list
        // is empty.
        return tasks != null && tasks.size() > 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The fee gets a ¥ prefix through MoneyFormatter. Title, industry and time are built by
        // string concatenation, so a null value appears as the text null.
        if (holder instanceof TaskViewHolder) {
            ((TaskViewHolder) holder).titleView.setText(tasks.get(position).getTitle() + "");
            ((TaskViewHolder) holder).feeView.setText("¥" + MoneyFormatter.format(tasks.get(position).getFee()));
            ((TaskViewHolder) holder).industryView.setText("所属行业：" + tasks.get(position).getTwoIndustryName());
            ((TaskViewHolder) holder).timeView.setText(tasks.get(position).getCreateTime() + "");

            ((TaskViewHolder) holder).contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Read at click time so the reported position follows any later moves of
                        // the row.
                        int layoutPosition = ((TaskViewHolder) holder).getLayoutPosition();
                        itemClickListener.onItemClick(((TaskViewHolder) holder).contentView, layoutPosition);
                    }
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
        }
    }

    /**
     * Used only for the placeholder row. The message view is looked up, but no text is set on it
     * from code.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView messageView = itemView.findViewById(R.id.message);
        }
    }

    public class TaskViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        public TextView titleView, contentView, feeView, timeView, industryView;
        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
            feeView = itemView.findViewById(R.id.fee);
            timeView = itemView.findViewById(R.id.time);
            industryView = itemView.findViewById(R.id.industry);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
