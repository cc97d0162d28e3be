// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): what headers, footers and
// listeners see of a refresh layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    boolean isEnableLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore(boolean success);
}
