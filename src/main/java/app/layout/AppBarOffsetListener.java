/*
 * Turns AppBarLayout scroll offsets into two flags for a refresh layout's coordinator listener.
 * Stretch is allowed only at full expansion, and infinite loading only when the bar is fully
 * collapsed and load-more is already enabled.
 */
package app.layout;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final CoordinatorLayoutListener coordinatorListener;
    public final RefreshLayout refreshLayout;

    public AppBarOffsetListener(CoordinatorLayoutListener coordinatorListener, RefreshLayout refreshLayout) {
        this.coordinatorListener = coordinatorListener;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        // Stretch enabled when AppBarLayout is fully expanded
        boolean enableStretch = verticalOffset >= 0;

        // Infinite load enabled when AppBarLayout is totally collapsed
        boolean enableInfiniteLoad = this.refreshLayout.isEnableLoadMore() && (verticalOffset + layout.getTotalScrollRange() <= 0);

        // For example, with a total scroll range of 300, offset 0 gives stretch true and loading
        // false. Offset -300 gives stretch false, and loading true if load-more is enabled.
        this.coordinatorListener.onCoordinatorUpdate(enableStretch, enableInfiniteLoad);
    }
}
