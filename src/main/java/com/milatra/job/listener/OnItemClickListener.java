/*
 * The one row-click listener the list adapters take: the tapped view and the row's position.
 */
package com.milatra.job.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
