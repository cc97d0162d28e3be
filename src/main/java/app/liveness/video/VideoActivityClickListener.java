/*
 * Routes a click to the video activity by a fixed action code chosen at construction, so one
 * listener class serves several views. Code 0 and any unknown code show the quit dialog, 1
 * finishes the activity at once, and 2 calls its action handler.
 */
package app.liveness.video;

import android.util.Size;
import android.view.View;

import com.jalrevo.lib.liveness.video.VideoActivity;

public final class VideoActivityClickListener implements View.OnClickListener {
    public final int action;
    public final VideoActivity activity;

    public VideoActivityClickListener(VideoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity = this.activity;
        switch(this.action) {
            case 0:
                Size videoSize = VideoActivity.TARGET_RESOLUTION_SIZE;
                videoActivity.showQuitDialog();
                return;
            case 1:
                Size closeSize = VideoActivity.TARGET_RESOLUTION_SIZE;
                videoActivity.finish();
                return;
            case 2:
                Size actionSize = VideoActivity.TARGET_RESOLUTION_SIZE;
                videoActivity.onActionClick();
                return;
            // An unexpected code, such as 3, behaves like code 0 rather than finishing the
            // activity.
            default:
                Size defaultSize = VideoActivity.TARGET_RESOLUTION_SIZE;
                videoActivity.showQuitDialog();
        }
    }
}
