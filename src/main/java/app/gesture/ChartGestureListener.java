/*
 * Abstract base for chart touch handling that builds a GestureDetector reporting back to this same
 * object. Subclasses record the last gesture and tap count. endGesture passes the stored
 * lastGesture to the chart's gesture listener, and only when one is set.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * 所有手势行为的基类。
 */
public abstract class ChartGestureListener
	extends GestureDetector.SimpleOnGestureListener
	implements View.OnTouchListener {

	public final Chart          chart;
	public final GestureDetector gestureDetector;

	public ChartGestureListener(final Chart chart) {
		this.chart = chart;
		// Passing this routes the detector's callbacks to the SimpleOnGestureListener methods this
		// class inherits.
		this.gestureDetector = new GestureDetector(chart.getContext(), this);
	}

	/**
	 * 最后一个手势。
	 */
	public GestureMode lastGesture = GestureMode.NONE;

	public int tapCount = 0;

	// 通知图表的手势监听器手势已结束
	public final void endGesture(final MotionEvent event) {
		OnChartGestureListener onChartGestureListener = chart.getOnChartGestureListener();
		if (onChartGestureListener != null) {
			onChartGestureListener.onChartGestureEnd(event, lastGesture);
		}
	}

}
