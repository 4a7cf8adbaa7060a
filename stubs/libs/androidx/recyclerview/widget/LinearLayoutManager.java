/*
 * Stand-in for androidx.recyclerview.widget.LinearLayoutManager: keeps the orientation and the
 * reverse flag that the RecyclerView stand-in lays its rows out by.
 */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }
}
