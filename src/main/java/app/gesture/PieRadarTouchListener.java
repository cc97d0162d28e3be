/*
 * Rotates a pie or radar chart by touch and reports taps and long presses to the chart's gesture
 * listener. onTouch first offers each event to the inherited gestureDetector. On press it stores
 * the touch point and the offset between e(x, y) and the chart's raw rotation angle. On move it
 * enters rotation once the finger passes a slop distance, then sets the rotation so the touched
 * point stays under the finger. On release it estimates an angular velocity from the samples
 * addVelocitySample keeps, and tapCount serves as the mode: 0 before rotation starts, 6 while
 * rotating.
 */
package app.gesture;

import app.event.EventPoster;
import app.view.DensityUtils;
import app.view.TouchPoint;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.ArrayList;

public final class PieRadarTouchListener extends ChartGestureListener {

    /**
     * Where the current press went down. Moves measure the slop distance from this point.
     */
    public TouchPoint startPoint;

    /**
     * Offset between e(x, y) at the press and the raw rotation angle at that moment. During
     * rotation the chart angle is set to e(x, y) minus this offset.
     */
    public float startAngle;

    public float angularVelocity;

    /**
     * Raw list of GestureSample entries, appended in time order so the oldest is first. It is
     * cleared on each press and trimmed by addVelocitySample.
     */
    public ArrayList velocitySamples;

    /**
     * Animation-clock time of the last release that produced a nonzero velocity.
     */
    public long lastFlingTime;

    /**
     * Constructor with initialization parameters.
     *
     * @param chart The chart on which the touch events should take place.
     */
    public PieRadarTouchListener(Chart chart) {
        super(chart);
    }

    @Override
    public void onLongPress(MotionEvent e) {

        lastGesture = GestureMode.LONG_PRESS;

        OnChartGestureListener l = ((PieRadarChartBase) chart).getOnChartGestureListener();

        if (l != null) {
            l.onChartLongPressed(e);
        }
    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = GestureMode.SINGLE_TAP;

        PieRadarChartBase pieRadarChart = ((PieRadarChartBase) chart);

        OnChartGestureListener l = pieRadarChart.getOnChartGestureListener();

        if (l != null) {
            l.onChartSingleTapped(e);
        }

        // When c is false the tap is reported unhandled, even though the listener has already been
        // told. Otherwise a() and b(null) run on the chart and the tap is consumed.
        if (!pieRadarChart.c) {
            return false;
        }

        e.getX();
        e.getY();

        pieRadarChart.a();
        chart.b(null);

        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Consumes the confirmed tap and does nothing else.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Events the detector reports as handled skip all rotation logic below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        PieRadarChartBase pieRadarChart = ((PieRadarChartBase) chart);
        // With J false the event is consumed, but no rotation state is touched.
        if (!pieRadarChart.J) {
            return true;
        }

        float touchX = event.getX();
        float touchY = event.getY();

        int action = event.getAction();
        ArrayList velocitySamples = this.velocitySamples;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                OnChartGestureListener l = pieRadarChart.getOnChartGestureListener();

                if (l != null) {
                    l.onChartGestureStart(event, lastGesture);
                }

                // A new press cancels any fling velocity and discards samples from the previous
                // gesture. Samples are recorded only while d is true.
                angularVelocity = 0.f;
                velocitySamples.clear();

                if (pieRadarChart.d) {
                    addVelocitySample(touchX, touchY);
                }

                // Example: the chart is rotated 30 and e gives 100 at the press, so startAngle is
                // 70. A later move where e gives 130 sets the rotation to 60, turning the chart by
                // the same 30 the finger moved.
                this.startAngle = pieRadarChart.e(touchX, touchY)
                        - pieRadarChart.getRawRotationAngle();
                startPoint.x = touchX;
                startPoint.y = touchY;

                break;
            case MotionEvent.ACTION_MOVE:

                if (pieRadarChart.d) {
                    addVelocitySample(touchX, touchY);
                }

                // the rotation itself starts with the next move event
                if (tapCount == 0) {

                    // The finger must travel farther than dpToPx(8f) pixels from the press,
                    // measured in a straight line, before rotation begins. For example, moves of 6
                    // and 8 pixels give a distance of 10.
                    float distance = DensityUtils.dpToPx(8f);

                    float totalY = touchX - startPoint.x;
                    float totalY1 = touchY - startPoint.y;
                    float totalY2 = (float) Math.sqrt(totalY * totalY + totalY1 * totalY1);

                    if (totalY2 > distance) {
                        lastGesture = GestureMode.ROTATE;
                        tapCount = 6;
                        ViewParent parent = pieRadarChart.getParent();
                        if (parent != null) {
                            // While rotating, the parent is asked not to intercept, so a scrolling
                            // container cannot take over the gesture. ACTION_UP undoes the
                            // request.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                } else if (tapCount == 6) {

                    // Each move in rotate mode sets the angle from the fixed press offset and
                    // repaints.
                    pieRadarChart.setRotationAngle(pieRadarChart.e(touchX, touchY) - startAngle);
                    pieRadarChart.invalidate();
                }
                endGesture(event);
                break;
            case MotionEvent.ACTION_UP:
                if (pieRadarChart.d) {

                    // Velocity is recomputed from scratch, with the release point added as the
                    // final sample.
                    angularVelocity = 0.f;

                    addVelocitySample(touchX, touchY);
                    float veloc = 0.f;
                    if (!velocitySamples.isEmpty()) {
                        GestureSample firstSample = (GestureSample) velocitySamples.get(0);
                        GestureSample lastSample = (GestureSample) EventPoster.getFromEnd(velocitySamples, 1);

                        GestureSample dataSet = firstSample;

                        // Walks back from the newest sample to the latest one whose value differs
                        // from the last. If all values match, dataSet ends as the first sample.
                        // This pair sets the direction.
                        for (int i = velocitySamples.size() - 1; i >= 0; i--) {
                            dataSet = (GestureSample) velocitySamples.get(i);
                            if (dataSet.distance != lastSample.distance) {
                                break;
                            }
                        }

                        float timeInterval = (float) (lastSample.timestamp - firstSample.timestamp) / 1000.f;
                        // Equal timestamps, as with a single sample, would divide by zero, so 0.1
                        // s is used instead. With one sample the difference is 0, so the velocity
                        // stays 0.
                        if (timeInterval == 0.f) {
                            timeInterval = 0.1f;
                        }

                        boolean isClockWise = ((lastSample.distance) >= dataSet.distance);
                        // A jump above 270 between the last two distinct values is treated as
                        // crossing the 0/360 seam, so the direction flips. For example, dataSet
                        // 355 and last 5 first reads as counterclockwise, then flips to clockwise.
                        boolean exceededRange = Math.abs(lastSample.distance - dataSet.distance) > 270.0;
                        if (exceededRange) {
                            isClockWise = !isClockWise;
                        }
                        // Unwraps across the seam by adding 360 to the smaller end, changing the
                        // stored sample itself. Example: first is 350 at 0 ms and last is 10 at
                        // 200 ms, so last becomes 370. The velocity is then 20 / 0.2 = 100 per
                        // second, and it stays positive when dataSet was 5.
                        if (lastSample.distance - firstSample.distance > 180.0) {
                            firstSample.distance += 360.0;
                        } else if (firstSample.distance - lastSample.distance > 180.0) {
                            lastSample.distance += 360.0;
                        }

                        veloc = Math.abs((lastSample.distance - firstSample.distance) / timeInterval);
                        if (isClockWise == false) {
                            veloc = -veloc;
                        }

                    }

                    angularVelocity = veloc;

                    // Only a nonzero velocity records the fling time and schedules a redraw on the
                    // next animation frame.
                    if (angularVelocity != 0.f) {
                        lastFlingTime = AnimationUtils.currentAnimationTimeMillis();
                        DisplayMetrics displayMetrics = DensityUtils.displayMetrics;
                        pieRadarChart.postInvalidateOnAnimation();
                    }
                }
                ViewParent parent = pieRadarChart.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                // Returns to the pre-rotation mode, so the next gesture must pass the slop again.
                tapCount = 0;

                endGesture(event);

                break;
        }
        return true;
    }

    public void addVelocitySample(float x, float y) {
        long time = AnimationUtils.currentAnimationTimeMillis();

        PieRadarChartBase pieRadarChart = ((PieRadarChartBase) chart);
        ArrayList velocitySamples = this.velocitySamples;

        // Each sample pairs the animation-clock time with the value e(x, y) gives for the touch.
        float distance = pieRadarChart.e(x, y);

        GestureSample sample = new GestureSample();
        sample.timestamp = time;
        sample.distance = distance;
        velocitySamples.add(sample);

        // drop samples older than one second, keeping at least two
        int i = velocitySamples.size();
        // The condition i - 2 > 0 means more than two samples remain. Because samples are in time
        // order, the loop stops at the first recent one. Example at time 1600 with samples at 0,
        // 500, 1200 and 1600: 0 and 500 are removed, while 1200 and 1600 stay.
        while (i - 2 > 0) {
            if ((time - ((GestureSample) velocitySamples.get(0)).timestamp) > 1000) {
                velocitySamples.remove(0);
                --i;
            } else {
                break;
            }
        }

    }

}
