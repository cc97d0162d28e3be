// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): lets an AppBarLayout above the
// content decide when pulling may refresh or load more.
package com.scwang.smartrefresh.layout.listener;

public interface CoordinatorLayoutListener {

    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
