// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): what a highlighter reads from an axis chart.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface BarLineScatterCandleBubbleDataProvider {
    /** The x value at the left edge of the unzoomed content area. */
    float getXChartMin();

    float getXChartMax();

    /** The y value at the bottom of the content area. */
    float getYChartMin();

    float getYChartMax();
}
