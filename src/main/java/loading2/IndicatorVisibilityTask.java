package loading2;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

public final class IndicatorVisibilityTask implements Runnable {
    public final AVLoadingIndicatorView indicator;

    public final int mode;

    public IndicatorVisibilityTask(AVLoadingIndicatorView indicator, int mode) {
        this.mode = mode;
        this.indicator = indicator;
    }

    @Override
    public final void run() {

        // Mode 0 hides and any other mode shows. The posted flag is cleared either way, since this
        // post has run. A show is skipped after dismissal. mStartTime goes to -1 on hide and to the
        // current time on show.
        switch (mode) {
            case 0: {
                AVLoadingIndicatorView indicatorView = this.indicator;
                indicatorView.mPostedHide = false;
                indicatorView.mStartTime = -1L;
                indicatorView.setVisibility(View.GONE);
                break;
            }
            default: {
                AVLoadingIndicatorView indicatorView = this.indicator;
                indicatorView.mPostedShow = false;
                if (!indicatorView.mDismissed) {
                    indicatorView.mStartTime = System.currentTimeMillis();
                    indicatorView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    }
}
