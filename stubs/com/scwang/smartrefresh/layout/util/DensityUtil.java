// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): its dp-to-px helper.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public final class DensityUtil {

    private DensityUtil() {
    }

    /** Converts dp to whole pixels with the system display density, rounding to the nearest pixel. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
