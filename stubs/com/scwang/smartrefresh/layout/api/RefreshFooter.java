// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a view shown below the content
// while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Loading has started; the footer is height pixels tall. */
    void onStartAnimator(RefreshLayout layout, int height);

    /** Loading has ended; returns how long (ms) the footer stays before it is pushed away. */
    int onFinish(RefreshLayout layout, boolean success);

    /** Returns whether the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
