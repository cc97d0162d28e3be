/*
 * Finishes the spinner movement after LoadFinishTask, using the offset it computed. It picks an
 * animSpinner call on D0, a direct state change or an immediate moveSpinner reset, and then either
 * attaches a CancelListener to the resulting animator or calls that listener at once.
 */
package refresh;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public final class SpinnerResetTask implements Runnable {
    public final int offset;
    public final LoadFinishTask owner;

    public SpinnerResetTask(LoadFinishTask owner, int offset) {
        this.owner = owner;
        this.offset = offset;
    }

    @Override
    public void run() {
        LoadFinishTask loadFinishTask = owner;
        ValueAnimator.AnimatorUpdateListener updateListener = null;
        SmartRefreshLayout refreshLayout = loadFinishTask.refreshLayout;
        if (refreshLayout.S && offset < 0) {
            updateListener = refreshLayout.A0.scrollContentWhenFinished(refreshLayout.c);
        }
        Animator valueAnimator = null;
        if (updateListener != null) {
            // With S set and a negative offset, A0 may supply a listener. It is called once with a
            // zero-length ValueAnimator.ofInt(0, 0), and when c is not positive its presence sends
            // control to the reset branch.
            updateListener.onAnimationUpdate(ValueAnimator.ofInt(0, 0));
        }
        CancelListener listenerAdapter = new CancelListener(this);
        refreshLayout = owner.refreshLayout;
        if (refreshLayout.c > 0) {
            valueAnimator = refreshLayout.D0.animSpinner(0);
        } else if (updateListener == null && refreshLayout.c != 0) {
            if (!loadFinishTask.loadMore || !refreshLayout.M) {
                valueAnimator = refreshLayout.D0.animSpinner(0);
            } else {
                int i = -refreshLayout.q0;
                // With loadMore and M set, a c below -q0 animates to -q0 (c = -150 and q0 = 60
                // animate to -60); otherwise g receives RefreshState.None and no animator starts.
                if (refreshLayout.c < i) {
                    valueAnimator = refreshLayout.D0.animSpinner(i);
                } else {
                    refreshLayout.g(RefreshState.None);
                }
            }
        } else {
            ValueAnimator runningAnimator = refreshLayout.Q0;
            if (runningAnimator != null) {
                runningAnimator.cancel();
                refreshLayout.Q0 = null;
            }
            refreshLayout.D0.moveSpinner(0, false);
            refreshLayout.i();
        }
        if (valueAnimator != null) {
            valueAnimator.addListener(listenerAdapter);
        } else {
            // No animator exists to call the listener, so onAnimationEnd is called directly with
            // null.
            listenerAdapter.onAnimationEnd(null);
        }
    }
}
