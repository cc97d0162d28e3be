// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the data of a combined chart; its bar part.
package com.github.mikephil.charting.data;

public class CombinedData extends ChartData<BarDataSet> {
    private BarData barData;

    public void setData(BarData data) {
        barData = data;
        dataSets.clear();
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                addDataSet(set);
            }
        }
    }

    public BarData getBarData() {
        return barData;
    }
}
