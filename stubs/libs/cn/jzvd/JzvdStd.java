/*
 * Stand-in for the standard Jzvd player: setUp(url, title) sets the video, and a tap plays or
 * pauses it, in place of the real player's start button.
 */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class JzvdStd extends Jzvd {

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.start();
                }
            }
        });
    }

    public void setUp(String url, String title) {
        videoView.setVideoPath(url);
        current = this;
    }
}
