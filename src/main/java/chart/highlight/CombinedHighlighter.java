/*
 * Chooses its behaviour by mode. The one-argument constructor sets mode 0, which reads bar data in
 * prepareData; the two-chart constructor sets mode 1, which reads combined data and then defers to
 * the base steps.
 */
package chart.highlight;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;

import java.util.List;

/**
 * Highlighter for bar data (mode 0) or combined data (mode 1).
 */
public class CombinedHighlighter extends BaseHighlighter {
	public final int mode;
	public CombinedHighlighter(BarLineScatterCandleBubbleDataProvider chart){super(chart);mode=0;}
	public CombinedHighlighter(CombinedChart chart,CombinedChart dataChart){super(chart);mode=1;dataChart.getBarData();}
	@Override public void prepareData() {//superClass:BaseHighlighter
		switch (mode){
		case 0:
			((BarDataProvider)provider).getBarData();
			break;
		default:
			super.prepareData();
		}
    }
    /**
     * In mode 1 the buffer is cleared here and again in super.collectHighlights, which also calls
     * prepareData; mode 0 goes straight to the base method.
     */
    @Override public List collectHighlights() {
        switch (mode){
		case 1:
			highlights.clear();
        	((CombinedDataProvider)provider).getCombinedData();
        	break;
		default:
		}
        return super.collectHighlights();
    }
	/**
	 * Mode 0 runs the base lookup, discards its result and returns null; any other mode returns
	 * the base result.
	 */
	@Override public Highlight getHighlight(float x, float y) {
		switch (mode){
		case 0:
			super.getHighlight(x, y);
			return null;
		default:
		}
		return super.getHighlight(x, y);
	}
}
