// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): unit conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
