/*
 * Lists the user's signed agreements from UserSignBean entries, and each row shows an
 * agreement-type label and the contract id. When the list is null or empty, it shows one
 * placeholder row with an "it's empty here" message instead. setItems replaces the list and
 * redraws every row. The row count and the view type come from the same emptiness test. A tap on a
 * row's container goes to the optional ItemClickListener with that row's position.
 */
package com.milatra.job.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milatra.job.R;
import com.milatra.job.bean.UserSignBean;

import com.milatra.job.listener.OnItemClickListener;

import java.util.List;

public class MySignShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept as given, not copied; edits made to it elsewhere show only after setItems or another
     * notify call.
     */
    public List<UserSignBean> items;
    public OnItemClickListener listener;

    public MySignShowAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<UserSignBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields one placeholder row; 3 agreements yield 3 rows.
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
    public class SignViewHolder extends RecyclerView.ViewHolder {

        public TextView typeText;
        public TextView contractIdText;
        public RelativeLayout container;

        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            typeText = itemView.findViewById(R.id.text_type);
            contractIdText = itemView.findViewById(R.id.text_contractid);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SignViewHolder) {

            // Only the code "1" gives the business-contract label, and any other value, such as
            // "2", gives the agency-agreement label. The type value must be non-null, since equals
            // is called on it.
            if (items.get(position).getAgreementType().equals("1")) {
                ((SignViewHolder) holder).typeText.setText("业务合同");
            } else {
                ((SignViewHolder) holder).typeText.setText("代办协议");
            }

            ((SignViewHolder) holder).contractIdText.setText("" + items.get(position).getContractId());
            ((SignViewHolder) holder).container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole container is the tap target, not just its text views, and the
                    // position reported is the one captured when the row was bound.
                    if (listener != null) {
                        listener.onItemClick(((SignViewHolder) holder).container, position);
                    }
                }
            });
        }

        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).text.setText("这里空空的，什么也没有");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);

        // The codes match getItemViewType: 1 for agreement rows, 2 for the placeholder.
        if (viewType == 1) {

            view = inflater.inflate(R.layout.item_sign, parent, false);
            viewHolder = new SignViewHolder(view);

        } else if (viewType == 2) {

            view = inflater.inflate(R.layout.item_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }

        return viewHolder;
    }

}
