/*
 * Lays a screen out under a transparent status bar: with setLightStatusBar(true) the bar's icons
 * turn dark (for a light title bar, API 23+), and the title view set by setTitleView is padded at
 * the top by the status bar's height (and grown by it when its height is fixed), so its
 * background fills the bar while its content stays below it. Nothing changes until init().
 */
package lib.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class StatusBarConfig {

    private final Activity activity;
    private boolean lightStatusBar;
    private View titleView;

    public StatusBarConfig(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarConfig with(Activity activity) {
        return new StatusBarConfig(activity);
    }

    public void setLightStatusBar(boolean lightStatusBar) {
        this.lightStatusBar = lightStatusBar;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public void init() {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lightStatusBar) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
        if (titleView != null) {
            int statusBarHeight = getStatusBarHeight();
            ViewGroup.LayoutParams params = titleView.getLayoutParams();
            if (params != null && params.height > 0) {
                params.height += statusBarHeight;
                titleView.setLayoutParams(params);
            }
            titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + statusBarHeight,
                    titleView.getPaddingRight(), titleView.getPaddingBottom());
        }
    }

    public int getStatusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
