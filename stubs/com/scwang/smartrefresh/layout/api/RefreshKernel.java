// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): moves a refresh layout's spinner.
package com.scwang.smartrefresh.layout.api;

import android.animation.ValueAnimator;

public interface RefreshKernel {

    /** Animates the spinner to endSpinner; null when it is already there. */
    ValueAnimator animSpinner(int endSpinner);

    RefreshKernel moveSpinner(int spinner, boolean isDragging);
}
