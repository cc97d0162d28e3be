/*
 * Small conversions: density-based dp to pixels, and an ad request flattened into a fixed-order
 * query string.
 */
package com.galviza.adsdk.utils;

import android.content.res.Resources;

import com.galviza.adsdk.data.bean.req.AdReq;

public class ConvertUtils {
    public static int dp2px(final float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density. Adding 0.5 before the int cast rounds to the nearest
        // pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A null field comes out as the text "null" through string concatenation.
     */
    public static String json2QueryString(AdReq adReq) {
        String sb = "bizInfo="
                + adReq.bizInfo
                + "&nonceStr="
                + adReq.nonceStr
                + "&requestTime="
                + adReq.requestTime
                + "&version="
                + adReq.version;

        return sb;
    }
}
