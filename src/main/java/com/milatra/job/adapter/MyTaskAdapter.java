/*
 * Lists the user's bidding tasks from MyTaskBean entries, or one placeholder row when the list is
 * null or empty. Each task row shows a title, a formatted fee, an industry and a bidding time. The
 * bean's string status codes then decide which of the bidding, success and review sections, the
 * status icon and the action button are visible, and what they say. setItems replaces the list and
 * addItems appends a page to it; both redraw every row. The action button reports taps to the
 * optional ItemClickListener with the row's position read at tap time.
 */
package com.milatra.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.milatra.job.R;
import com.milatra.job.bean.MyTaskBean;

import com.milatra.job.listener.OnItemClickListener;
import base.support.common.util.MoneyFormatter;

import java.util.List;

public class MyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept as given, and addItems writes into this same list, so it must be a mutable list
     * supplied through setItems.
     */
    public List<MyTaskBean> items;
    public OnItemClickListener listener;

    public MyTaskAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<MyTaskBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Precondition: setItems must already have been given a non-null list that supports addAll.
     * For example, 10 items plus 10 more gives 20 rows after the refresh.
     */
    public void addItems(List<MyTaskBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields one placeholder row; 8 tasks yield 8 rows.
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


        /**
         * The placeholder keeps no view references and onBindViewHolder sets nothing on it, so it
         * shows whatever the item_empty layout holds.
         */
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView text = itemView.findViewById(R.id.empty_text);
        }
    }

    //itemView
    public class TaskViewHolder extends RecyclerView.ViewHolder {

        /**
         * The three LinearLayouts are whole sections that binding shows or hides by status; the
         * TextViews inside them get their text from the status codes.
         */
        public TextView title;
        public TextView actionButton;
        public TextView fee;
        public TextView subcontractTime;
        public TextView industryName;
        public ImageView statusIcon;
        public LinearLayout successLayout;
        public LinearLayout biddingLayout;
        public LinearLayout reviewLayout;
        public TextView completionText;
        public TextView settlementText;
        public TextView biddingStatusText;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            actionButton = itemView.findViewById(R.id.action_button);
            fee = itemView.findViewById(R.id.fee);
            subcontractTime = itemView.findViewById(R.id.subcontract_time);
            industryName = itemView.findViewById(R.id.industry_name);
            statusIcon = itemView.findViewById(R.id.status_icon);
            successLayout = itemView.findViewById(R.id.success_layout);
            biddingLayout = itemView.findViewById(R.id.bidding_layout);
            reviewLayout = itemView.findViewById(R.id.review_layout);
            completionText = itemView.findViewById(R.id.completion_text);
            settlementText = itemView.findViewById(R.id.settlement_text);
            biddingStatusText = itemView.findViewById(R.id.bidding_status_text);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Holders are recycled, so the bind first hides every section, the icon and the button.
        // Each status branch below then turns on only what it needs, and a previous row's layout
        // does not leak into this one.
        if (holder instanceof TaskViewHolder) {
            ((TaskViewHolder) holder).title.setText("" + items.get(position).getTitle());
            ((TaskViewHolder) holder).fee.setText("¥" + MoneyFormatter.format(items.get(position).getFee()));
            ((TaskViewHolder) holder).industryName.setText("所属行业：" + items.get(position).getTwoIndustryName());
            ((TaskViewHolder) holder).subcontractTime.setText("竞标时间：" + items.get(position).getSubcontractTime());

            ((TaskViewHolder) holder).biddingLayout.setVisibility(View.GONE);
            ((TaskViewHolder) holder).successLayout.setVisibility(View.GONE);
            ((TaskViewHolder) holder).reviewLayout.setVisibility(View.GONE);
            ((TaskViewHolder) holder).statusIcon.setVisibility(View.GONE);
            ((TaskViewHolder) holder).actionButton.setVisibility(View.GONE);

            // Bidding codes work as follows: "0" shows the bidding section as in progress; "1" is
            // a won bid and opens the success section, the icon and an orange "deliver task"
            // button; "2" shows the bidding section as failed; any other value leaves everything
            // hidden. The value must be non-null, since equals is called on it.
            if (items.get(position).getBiddingStatus().equals("0")) {
                ((TaskViewHolder) holder).biddingLayout.setVisibility(View.VISIBLE);
                ((TaskViewHolder) holder).biddingStatusText.setText("竞标中");
            } else if (items.get(position).getBiddingStatus().equals("1")) {
                ((TaskViewHolder) holder).biddingLayout.setVisibility(View.GONE);
                ((TaskViewHolder) holder).biddingStatusText.setText("竞标成功");
                ((TaskViewHolder) holder).successLayout.setVisibility(View.VISIBLE);
                ((TaskViewHolder) holder).statusIcon.setVisibility(View.VISIBLE);
                ((TaskViewHolder) holder).statusIcon.setImageResource(R.mipmap.ic_task_success);

                ((TaskViewHolder) holder).actionButton.setVisibility(View.VISIBLE);
                ((TaskViewHolder) holder).actionButton.setBackgroundResource(R.drawable.bg_orange_job);
                ((TaskViewHolder) holder).actionButton.setTextColor(ContextCompat.getColor(context, R.color.homeOrange));
                ((TaskViewHolder) holder).actionButton.setText("交付任务");

                // Checked only for a won bid. "0" and "1" only set the completion text to not
                // completed or completed. "2", review passed, also shows the review section, swaps
                // the icon and restyles the button blue as "view details". "3", review rejected,
                // shows the review section but keeps the orange button. Any other code sets no
                // completion text.
                if (items.get(position).getCompletionStatus().equals("0")) {
                    ((TaskViewHolder) holder).completionText.setText("未完成");
                } else if (items.get(position).getCompletionStatus().equals("1")) {
                    ((TaskViewHolder) holder).completionText.setText("已完成");
                } else if (items.get(position).getCompletionStatus().equals("2")) {
                    ((TaskViewHolder) holder).reviewLayout.setVisibility(View.VISIBLE);
                    ((TaskViewHolder) holder).statusIcon.setImageResource(R.mipmap.ic_task_anti);
                    ((TaskViewHolder) holder).completionText.setText("审核通过");

                    ((TaskViewHolder) holder).actionButton.setBackgroundResource(R.drawable.bg_blue_job);
                    ((TaskViewHolder) holder).actionButton.setTextColor(ContextCompat.getColor(context, R.color.themeBlue));
                    ((TaskViewHolder) holder).actionButton.setText("查看详情");

                } else if (items.get(position).getCompletionStatus().equals("3")) {
                    ((TaskViewHolder) holder).completionText.setText("审核驳回");
                    ((TaskViewHolder) holder).reviewLayout.setVisibility(View.VISIBLE);
                }

                // Settlement codes "0" to "4" map to pending, paying, paid, failed and withdrawn.
                // Any other value is shown raw after a payment-code prefix, so "7" displays as
                // 支付码：7.
                if (items.get(position).getSettlementStatus().equals("0")) {
                    ((TaskViewHolder) holder).settlementText.setText("待支付");
                } else if (items.get(position).getSettlementStatus().equals("1")) {
                    ((TaskViewHolder) holder).settlementText.setText("支付中");
                } else if (items.get(position).getSettlementStatus().equals("2")) {
                    ((TaskViewHolder) holder).settlementText.setText("支付成功");
                } else if (items.get(position).getSettlementStatus().equals("3")) {
                    ((TaskViewHolder) holder).settlementText.setText("支付失败");
                } else if (items.get(position).getSettlementStatus().equals("4")) {
                    ((TaskViewHolder) holder).settlementText.setText("已撤回");
                } else {
                    ((TaskViewHolder) holder).settlementText.setText("支付码：" + items.get(position).getSettlementStatus());
                }

            } else if (items.get(position).getBiddingStatus().equals("2")) {
                ((TaskViewHolder) holder).biddingLayout.setVisibility(View.VISIBLE);
                ((TaskViewHolder) holder).biddingStatusText.setText("竞标失败");
            } else {
                ((TaskViewHolder) holder).biddingLayout.setVisibility(View.GONE);
                ((TaskViewHolder) holder).successLayout.setVisibility(View.GONE);
                ((TaskViewHolder) holder).reviewLayout.setVisibility(View.GONE);
                ((TaskViewHolder) holder).statusIcon.setVisibility(View.GONE);
            }

            ((TaskViewHolder) holder).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read when the tap happens, not captured at bind time, so
                        // it follows the row as laid out then. The button is visible, and so
                        // tappable, only for won bids.
                        int pos = holder.getLayoutPosition();
                        listener.onItemClick(((TaskViewHolder) holder).actionButton, pos);
                    }
                }
            });
        }

        // The placeholder has no per-row data, so this branch intentionally does nothing.
        if (holder instanceof EmptyViewHolder) {
            // the empty view has nothing to bind
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);

        // The codes match getItemViewType: 1 for task rows, 2 for the placeholder.
        if (viewType == 1) {

            view = inflater.inflate(R.layout.item_task, parent, false);
            viewHolder = new TaskViewHolder(view);

        } else if (viewType == 2) {

            view = inflater.inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }

        return viewHolder;
    }

}
