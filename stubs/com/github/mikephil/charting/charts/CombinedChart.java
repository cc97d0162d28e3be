// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): a chart that combines several kinds of data; here its bar part.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class CombinedChart extends BarLineChartBase<CombinedData> implements CombinedDataProvider {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public CombinedData getCombinedData() {
        return mData;
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    public boolean isDrawValueAboveBarEnabled() {
        return drawValueAboveBar;
    }

    @Override
    protected float getXPadding() {
        BarData bars = getBarData();
        return bars == null ? 0f : bars.getBarWidth() / 2f;
    }
}
