package chart.highlight;

import com.github.mikephil.charting.charts.PieRadarChartBase;

import permissions.PermissionRequest2;

/**
 * Highlighter bound to a chart based on PieRadarChartBase.
 */
public  final class PieRadarHighlighter extends PermissionRequest2 {
    /**
     * The chart is only forwarded to the superclass constructor; nothing else is added.
     */
    public PieRadarHighlighter(PieRadarChartBase chart) { super(chart);}
}
