/*
 * Shows service providers by name in a RecyclerView, or one placeholder row when the list is null
 * or empty. setProviders replaces the whole list and redraws every row. getItemCount and
 * getItemViewType both test the same condition, so either every row is a provider row (type 1) or
 * the only row is the placeholder (type 2). onCreateViewHolder inflates the layout for that type.
 * onBindViewHolder fills it and passes taps on a name to the optional ItemClickListener.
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
import com.milatra.job.bean.ServiceBean;

import com.milatra.job.listener.OnItemClickListener;

import java.util.List;

public class ServiceProviderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter keeps the caller's list reference. Null and empty are both valid and mean the
     * placeholder row is shown.
     */
    private List<ServiceBean> providers;
    private OnItemClickListener itemClickListener;

    public void setProviders(List<ServiceBean> providers) {
        this.providers = providers;
        notifyDataSetChanged();
    }

    public ServiceProviderAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(context);

        // Types come only from getItemViewType, so 1 and 2 are the only values that reach this
        // point.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.job_list_item, parent, false);
            holder = new ProviderViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.message_box_empty, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;

    }

    @Override
    public int getItemCount() {
        // An empty or null list still yields one row so the placeholder can appear: 0 providers
        // give 1 row, 3 providers give 3.
        return providers != null && providers.size() > 0 ? providers.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This makes the same check as getItemCount, so a provider row is never asked to bind
        // against an empty list.
        return providers != null && providers.size() > 0 ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProviderViewHolder) {
            ((ProviderViewHolder) holder).nameView.setText("" + providers.get(position).getProviderName());
            ((ProviderViewHolder) holder).nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reads the position at click time rather than the bound position, so a
                        // row that moved after binding reports where it sits now.
                        int layoutPosition = ((ProviderViewHolder) holder).getLayoutPosition();
                        itemClickListener.onItemClick(((ProviderViewHolder) holder).nameView, layoutPosition);
                    }
                }
            });
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).messageView.setText("这里空空的，什么也没有");
        }
    }


    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public TextView messageView;

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            messageView = itemView.findViewById(R.id.message);
        }
    }

    public class ProviderViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public ProviderViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
        }
    }


}
