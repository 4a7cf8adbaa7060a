/*
 * Stand-in for com.youth.banner.Banner: a FrameLayout holding one ImageView page per adapter
 * position, showing one page at a time and moving on to the next every few seconds until stop.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final long LOOP_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<View> pages = new ArrayList<>();
    private int current;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % pages.size());
            handler.postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setAdapter(BannerImageAdapter<?> adapter) {
        stop();
        for (View page : pages) {
            removeView(page);
        }
        pages.clear();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            BannerImageHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            pages.add(holder.itemView);
            addView(holder.itemView, pages.size() - 1);
        }
        showPage(0);
        if (pages.size() > 1) {
            handler.postDelayed(turnPage, LOOP_TIME);
        }
        return this;
    }

    /**
     * The fragment stops and destroys the banner itself from its onStop and onDestroy.
     */
    public Banner addBannerLifecycleObserver(Fragment owner) {
        // Registers nothing here, whereas the library's version observes the owner's lifecycle to
        // start, stop and destroy the loop.
        return this;
    }

    public Banner setIndicator(CircleIndicator indicator) {
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return this;
    }

    public void stop() {
        handler.removeCallbacks(turnPage);
    }

    public void destroy() {
        stop();
        removeAllViews();
        pages.clear();
    }

    private void showPage(int index) {
        current = index;
        for (int i = 0; i < pages.size(); i++) {
            // Pages switch by visibility at once, with no swiping or scroll animation, unlike the
            // library's ViewPager2 pages.
            pages.get(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }
}
