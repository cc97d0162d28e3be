// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): what a highlighter reads from a combined chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.CombinedData;

public interface CombinedDataProvider extends BarDataProvider {
    CombinedData getCombinedData();
}
