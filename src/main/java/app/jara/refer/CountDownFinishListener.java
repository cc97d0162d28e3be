package app.jara.refer;

import com.galviza.jalrevo.core.ui.widget.CustomFloatingView;
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;

/**
 * When the floating view's countdown ends, resets the activity's pending visit seconds to an empty
 * string.
 */
public final class CountDownFinishListener implements CustomFloatingView.CountDownFinishCallback {
    public final ReferEarnHomePageActivity activity;

    public CountDownFinishListener(ReferEarnHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountDownFinish() {
        activity.setPendingVisitSeconds("");
    }
}
