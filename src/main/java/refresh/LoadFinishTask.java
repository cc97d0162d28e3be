/*
 * Ends a load-more pass on a SmartRefreshLayout. When F0 is RefreshState.Loading and both z0 and
 * A0 exist, it calls g with LoadFinish, hands the success flag to z0 and to any h0 listener,
 * computes a target offset and posts a SpinnerResetTask carrying it. Otherwise, with loadMore set,
 * it only calls setNoMoreData(true).
 */
package refresh;

import android.view.MotionEvent;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public final class LoadFinishTask implements Runnable {

    public final SmartRefreshLayout refreshLayout;
    public final boolean success;
    public final boolean loadMore;

    public LoadFinishTask(SmartRefreshLayout smartRefreshLayout, boolean success, boolean loadMore) {
        refreshLayout = smartRefreshLayout;
        this.success = success;
        this.loadMore = loadMore;
    }

    @Override
    public void run() {
        int delayed;

        if (refreshLayout.F0 == RefreshState.Loading && refreshLayout.z0 != null && refreshLayout.A0 != null) {
            refreshLayout.g(RefreshState.LoadFinish);
            boolean loadMoreValue = true;
            // If z0.onFinish returns Integer.MAX_VALUE, processing stops here and no
            // SpinnerResetTask is posted; smaller values become the post delay below.
            delayed = refreshLayout.z0.onFinish(refreshLayout, success);
            if (refreshLayout.h0 != null && refreshLayout.z0 != null) {
                refreshLayout.h0.onFooterFinish(refreshLayout.z0, success);
            }
            if (delayed < Integer.MAX_VALUE) {
                int offset = 0;
                if (!loadMore || !refreshLayout.M || refreshLayout.c >= 0 || !refreshLayout.A0.canLoadMore()) {
                    loadMoreValue = false;
                }
                int startValue = refreshLayout.c;
                // Example: c = -100, q0 = 60 and the load-more condition true give max(-100, -60)
                // = -60, so endValue = -40; with c = -50 the result is 0. When the condition
                // fails, endValue equals c.
                int endValue = startValue - (loadMoreValue ? Math.max(startValue, -refreshLayout.q0) : 0);
                if (refreshLayout.t || refreshLayout.k0) {
                    if (refreshLayout.t) {
                        refreshLayout.m = refreshLayout.o;
                        refreshLayout.t = false;
                        refreshLayout.e = refreshLayout.c - endValue;
                    }
                    long currentTime = System.currentTimeMillis();
                    float f = refreshLayout.n;
                    float f2 = refreshLayout.o;
                    float f3 = (float) endValue;
                    float f4 = f2 + f3 + ((float) (refreshLayout.b * 2));
                    int i = 0;
                    // Action 0 and then action 2 (MotionEvent down, then move) are built at x = n,
                    // with the down event's y larger by 2*b than the move's o + endValue, and are
                    // passed to c and then d in that order.
                    SmartRefreshLayout.c(refreshLayout, MotionEvent.obtain(currentTime, currentTime, i, f, f4, 0));
                    SmartRefreshLayout.d(refreshLayout, MotionEvent.obtain(currentTime, currentTime, 2, refreshLayout.n, f3 + refreshLayout.o, 0));
                    if (refreshLayout.k0) {
                        refreshLayout.j0 = offset;
                    }
                }

                Runnable finishTask = new SpinnerResetTask(this, endValue);
                long delayValue;
                // The delay applies only while c is negative; otherwise the task is posted with no
                // delay.
                if (refreshLayout.c < 0) {
                    delayValue = ((long) (delayed));
                } else {
                    delayValue = 0;
                }
                refreshLayout.postDelayed(finishTask, delayValue);

            }

        } else if (loadMore) {
            refreshLayout.setNoMoreData(true);
        }
    }
}
