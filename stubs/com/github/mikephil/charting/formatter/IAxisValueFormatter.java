// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): formats an axis label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
