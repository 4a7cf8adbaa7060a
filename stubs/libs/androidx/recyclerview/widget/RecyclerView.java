/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView: a LinearLayout that lays out one row per
 * adapter position, in the layout manager's orientation. After setAdapter or notifyDataSetChanged
 * the rows are rebuilt on the next turn of the main looper (as the real list waits for its next
 * layout pass), asking the adapter for count, view type, holder and binding, position by position.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable layoutRows = new Runnable() {
        @Override
        public void run() {
            rowsPending = false;
            layoutRows();
        }
    };
    private boolean rowsPending;
    private LinearLayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setOrientation(layoutManager.getOrientation());
        requestRows();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        adapter.recyclerView = this;
        requestRows();
    }

    private void requestRows() {
        if (!rowsPending) {
            rowsPending = true;
            handler.post(layoutRows);
        }
    }

    @SuppressWarnings("unchecked")
    private void layoutRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        boolean reverse = layoutManager != null && layoutManager.getReverseLayout();
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView, reverse ? 0 : getChildCount());
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.requestRows();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The position this holder was last bound at.
         */
        public final int getLayoutPosition() {
            return position;
        }
    }
}
