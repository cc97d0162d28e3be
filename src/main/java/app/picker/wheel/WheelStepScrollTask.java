/*
 * Eases a WheelView toward a target scroll offset, one run per timer tick. Each run moves a tenth
 * of the distance still left, at least one pixel, and messages the view's handler. It stops the
 * scroll and sends a different message when one pixel or less remains, or when a non-looping wheel
 * would reach its first or last item.
 */
package app.picker.wheel;

import com.jalrevo.lib.ui.picker.wheel.view.WheelView;

import java.util.TimerTask;

public final class WheelStepScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final int totalSteps;
    /**
     * Starts at Integer.MAX_VALUE as a marker, which the first run replaces with totalSteps. After
     * that it holds the distance still to move and shrinks by each step taken.
     */
    public int remainingSteps;
    public int offset;

    public WheelStepScrollTask(WheelView wheelView, int steps) {
        this.wheelView = wheelView;
        this.totalSteps = steps;
        remainingSteps = Integer.MAX_VALUE;
        offset = 0;
    }

    @Override
    public final void run() {
        if (remainingSteps == Integer.MAX_VALUE) {
            remainingSteps = totalSteps;
        }
        // Move a tenth of the remaining distance, at least one pixel.
        offset = (int) ((float) remainingSteps * 0.1F);
        if (offset == 0) {
            if (remainingSteps < 0) {
                offset = -1;
            } else {
                offset = 1;
            }
        }
        // Example: 25 left moves 2, leaving 23. From 9 down, the tenth truncates to 0 and the
        // one-pixel minimum takes over, so the last moves are single pixels until 1 remains.
        if (Math.abs(remainingSteps) <= 1) {
            wheelView.stopScroll();
            wheelView.getHandler().sendEmptyMessage(3000);
            return;
        }
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() + offset);
        if (!wheelView.loopEnabled) {
            float itemHeight = wheelView.getItemHeight();
            float top = (float) (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            if ((double) wheelView.getTotalScrollY() <= (double) top || (double) wheelView.getTotalScrollY() >= (double) bottom) {
                // The step is undone so the offset stays inside the bounds, and remainingSteps is
                // left unchanged.
                wheelView.setTotalScrollY(wheelView.getTotalScrollY() - offset);
                wheelView.stopScroll();
                wheelView.getHandler().sendEmptyMessage(3000);
                return;
            }
        }
        wheelView.getHandler().sendEmptyMessage(1000);
        remainingSteps -= offset;
    }
}
