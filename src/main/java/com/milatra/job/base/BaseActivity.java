/*
 * Base for the app's screens: it fixes the startup order and adds navigation, keyboard-dismissal
 * and logout helpers. onCreate sets the layout from getLayoutId, then calls initViews before
 * initData, so data loading can rely on the views already being bound. On each touch-down,
 * dispatchTouchEvent checks whether the focused view is an EditText whose id the subclass lists in
 * getFocusClearIds. If so, it hides the soft keyboard and clears that focus, unless the touch
 * falls inside one of getExcludedViews. The touch is always handed on to normal dispatch
 * afterwards.
 */
package com.milatra.job.base;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.milatra.job.MyApplication;
import com.milatra.job.ui.login.LoginActivity;

import base.support.common.util.KeyboardUtils;

public abstract class BaseActivity extends Activity {

    public final String className = this.getClass().getSimpleName();

    public void navigateTo(Class<?> clazz) {
        this.navigateWithExtras(clazz, null);
    }

    /**
     * A null bundle starts the target activity with no extras.
     */
    public void navigateWithExtras(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initViews();

    /**
     * Subclasses override this to list views whose touches should leave focus and keyboard alone.
     * Null or empty means there are none.
     */
    public View[] getExcludedViews() {
        return null;
    }

    /**
     * Ids of EditTexts that lose focus on a tap elsewhere; null or empty turns the behaviour off.
     * It is called several times per touch, so it should return the same ids each time.
     */
    public int[] getFocusClearIds() {
        return null;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is examined, so moves and releases do not repeat the work. Every
        // path still returns the super result, so the event itself is never consumed here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 检查是否点击在指定的排除视图上
            boolean isExcludedView = isTouchInside(getExcludedViews(), ev);

            if (isExcludedView) {
                return super.dispatchTouchEvent(ev);
            }

            if (getFocusClearIds() == null || getFocusClearIds().length == 0) {
                return super.dispatchTouchEvent(ev);
            }

            View currentFocus = getCurrentFocus();
            if (isEditTextWithId(currentFocus, getFocusClearIds())) {
                KeyboardUtils.hideSoftInput(this);
                clearFocusOnIds(currentFocus, getFocusClearIds());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Clears focus only when the view's own id is among ids, stopping at the first match. Null or
     * empty input does nothing.
     */
    public void clearFocusOnIds(View view, int... ids) {
        if (view == null || ids == null || ids.length <= 0) {
            return;
        }

        for (int id : ids) {
            if (view.getId() == id) {
                view.clearFocus();
                break;
            }
        }
    }

    public boolean isEditTextWithId(View view, int... ids) {
        if (!(view instanceof EditText)) {
            return false;
        }

        EditText editText = (EditText) view;
        for (int id : ids) {
            if (editText.getId() == id) {
                return true;
            }
        }

        return false;
    }

    /**
     * Compares the event's x and y against each view's rectangle in the window, with the edges
     * excluded. For example, a view at (100,200) sized 50x40 matches points where 100<x<150 and
     * 200<y<240.
     */
    public boolean isTouchInside(View[] views, MotionEvent ev) {
        if (views == null || views.length == 0) {
            return false;
        }

        int[] location = new int[2];
        for (View view : views) {
            view.getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            if (ev.getX() > x && ev.getX() < (x + view.getWidth())
                    && ev.getY() > y && ev.getY() < (y + view.getHeight())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the app logged out and wipes the job preferences file synchronously with commit. It
     * then opens LoginActivity in a fresh task that clears the existing back stack.
     */
    public void logout() {
        MyApplication.setLoggedIn(false);
        SharedPreferences.Editor editor = this.getSharedPreferences("job", MODE_PRIVATE).edit();
        editor.clear().commit();
        startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
