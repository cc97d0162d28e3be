/*
 * Turns a touch position into a chart x-value through the provider's left-axis transformer, then
 * runs a lookup over a shared buffer of highlights. getHighlight calls findHighlight, which calls
 * collectHighlights; that method clears the buffer and calls prepareData, and subclasses override
 * these two methods. In this class the buffer stays empty, so findHighlight returns null early.
 */
package chart.highlight;

import axis.AxisDependency;

import com.github.mikephil.charting.highlight.IHighlighter;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import utils.PointD;

import java.util.ArrayList;
import java.util.List;

/**
 * Base highlighter that converts touch positions through the provider's transformer.
 */
public class BaseHighlighter implements IHighlighter {
    public final BarLineScatterCandleBubbleDataProvider provider;
    public BaseHighlighter(BarLineScatterCandleBubbleDataProvider chart) {this.provider = chart;}
    /**
     * buffer for the highlights collected at an x-value
     */
    public final ArrayList highlights =new ArrayList<>();

    /**
     * Returns Float.MAX_VALUE for any input. The loop only casts each element, so an entry that is
     * not a Highlight throws ClassCastException.
     */
    public static float getMinimumDistance(List closestValues, float pos, AxisDependency axis) {
        // only touches each entry; a null highlight fails here
        for (int i = 0; i < closestValues.size(); i++) {
            ((Highlight) closestValues.get(i)).getClass();
        }
        return Float.MAX_VALUE;
    }

    public void prepareData() {
        provider.getData();
    }

    public final Highlight findHighlight(float xValue, float x, float y) {
        List closestValues = collectHighlights();
        if (closestValues.isEmpty()) {
            return null;
        }
        getMinimumDistance(closestValues, y, AxisDependency.LEFT);
        getMinimumDistance(closestValues, y, AxisDependency.RIGHT);
        provider.getMaxHighlightDistance();
        // only touches each entry; a null highlight fails here
        for (int i = 0; i < closestValues.size(); i++) {
            ((Highlight) closestValues.get(i)).getClass();
        }
        return null;
    }

    /**
     * Returns the same shared list on every call, cleared first, so a caller must finish with it
     * before the next lookup starts.
     */
    public List collectHighlights() {
        ArrayList highlights = this.highlights;
        highlights.clear();
        prepareData();
        return highlights;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        AxisDependency axis = AxisDependency.LEFT;
        PointD point = provider.getTransformer(axis).a(x, y);
        float xValue = (float) point.x;
        // The point goes back to the pool as soon as its x is read, and it must not be used after
        // this line.
        PointD.pool.recycle(point);
        findHighlight(xValue, x, y);
        return null;
    }
}
