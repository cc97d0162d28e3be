/*
 * Posted runnable that completes a delayed show or hide of a loading indicator: kind 0 hides it,
 * any other kind shows it. Each branch clears the flag marking its own post as pending. mStartTime
 * is set to the moment the indicator becomes visible and reset to -1 on hide.
 */
package loading.anim;

import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingIndicatorRunnable implements Runnable {
    public final int kind;
    public final AVLoadingIndicatorView view;

    public LoadingIndicatorRunnable(AVLoadingIndicatorView indicatorView, int kind) {
        this.kind = kind;
        this.view = indicatorView;
    }

    @Override
    public final void run() {
        AVLoadingIndicatorView loadingIndicatorView = this.view;
        switch (this.kind) {
            default: {
                // Delayed show: only becomes visible if not dismissed meanwhile
                loadingIndicatorView.mPostedShow = false;
                // If a dismiss was recorded between posting and running, the view stays hidden and
                // mStartTime keeps its old value.
                if (!loadingIndicatorView.mDismissed) {
                    loadingIndicatorView.mStartTime = System.currentTimeMillis();
                    loadingIndicatorView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 0: {
                // Delayed hide
                loadingIndicatorView.mPostedHide = false;
                // -1 marks that no visible period is in progress.
                loadingIndicatorView.mStartTime = -1L;
                loadingIndicatorView.setVisibility(View.GONE);
            }
        }
    }
}
