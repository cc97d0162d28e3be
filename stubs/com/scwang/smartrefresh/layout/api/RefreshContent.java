// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the scrolling content of a refresh
// layout.
package com.scwang.smartrefresh.layout.api;

import android.animation.ValueAnimator;
import android.view.View;

public interface RefreshContent {

    View getView();

    boolean canRefresh();

    boolean canLoadMore();

    /** Shows the content moved down (positive) or up (negative) by spinner pixels. */
    void moveSpinner(int spinner);

    /**
     * When the content can scroll, a listener that scrolls it along with the spinner as the footer
     * closes, so the newly loaded items come into view; otherwise null.
     */
    ValueAnimator.AnimatorUpdateListener scrollContentWhenFinished(int spinner);
}
