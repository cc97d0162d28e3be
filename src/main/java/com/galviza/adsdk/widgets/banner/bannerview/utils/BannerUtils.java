package com.galviza.adsdk.widgets.banner.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Maps a looping pager position onto the index of the page list: with 3 pages, positions 3, 4
     * and 5 show pages 0, 1 and 2 again. An empty list gives 0.
     */
    public static int getRealPosition(int position, int pageSize) {
        if (pageSize <= 0) {
            return 0;
        }
        int real = position % pageSize;
        return real < 0 ? real + pageSize : real;
    }
}
