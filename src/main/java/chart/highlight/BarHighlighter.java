package chart.highlight;

import axis.AxisDependency;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

/**
 * Highlighter for the BarChart.
 */
public final class BarHighlighter extends CombinedHighlighter {
    /**
     * The single-provider constructor always puts the parent in mode 0.
     */
    public BarHighlighter(BarLineScatterCandleBubbleDataProvider chart) {super(chart);}
	/**
     * Converts the touch point with x and y swapped and looks up the highlight at the resulting value.
     */
    @Override public final Highlight getHighlight(float x, float y) {
        ((BarDataProvider)provider).getBarData();
        AxisDependency axis=AxisDependency.LEFT;
        // The touch coordinates go in as (y, x) and the result's y component is taken as the
        // lookup value. Unswapping either step changes which value is matched.
        final float xToIndex=(float)provider.getTransformer(axis).a(y,x).y;
        // The pixel arguments stay swapped to match the conversion above.
        findHighlight(xToIndex, y, x);
        return null;
    }
}
