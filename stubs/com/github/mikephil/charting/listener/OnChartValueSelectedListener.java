// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): told when a value is selected or the selection is cleared.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
