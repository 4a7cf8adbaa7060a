/*
 * Stand-in for the Jzvd video player: a FrameLayout holding the platform's VideoView. backPress()
 * is the back-press hook and releaseAllVideos() releases the player that was last given a video.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class Jzvd extends FrameLayout {

    static Jzvd current;

    protected final VideoView videoView;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * True when the player used the back press itself. This stand-in never goes full screen, so
     * there is nothing for it to leave and the press is left to the activity.
     */
    public static boolean backPress() {
        return false;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.videoView.stopPlayback();
            current = null;
        }
    }
}
