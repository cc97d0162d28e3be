// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): hears of the footer's progress.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public interface OnMultiPurposeListener {

    void onFooterFinish(RefreshFooter footer, boolean success);
}
