/*
 * Runs one tick of a WheelView fling each time a java.util.Timer fires it. Each tick shifts the
 * scroll offset by a hundredth of the current velocity, shrinks the velocity's size by 20 and
 * messages the view's handler. Once the size is 20 or less, it stops the scroll and sends a
 * different message. With looping off, it clamps at the first and last items and bounces back.
 */
package app.picker.wheel;

import com.jalrevo.lib.ui.picker.wheel.view.WheelView;

import java.util.TimerTask;

public final class WheelInertiaTask extends TimerTask {
    public final WheelView wheelView;
    public final float startVelocity;
    /**
     * Starts at a marker value. The first tick clamps it to at most 2000 in size, so it never
     * equals the marker again.
     */
    public float velocity;

    public WheelInertiaTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.startVelocity = velocityY;
        velocity = 2.14748365E9f;
    }

    @Override
    public final void run() {
        // First tick: take the fling velocity, clamped to +/-2000.
        if (velocity == 2.14748365E9f) {
            if (Math.abs(startVelocity) > 2000F) {
                velocity = startVelocity > 0.0F ? 2000F : -2000F;
            } else {
                velocity = startVelocity;
            }
        }
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F) {
            wheelView.stopScroll();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The step is truncated: a velocity of 2000 moves 20 pixels. With the drop of 20 per tick,
        // it takes 99 moving ticks to reach 20 and stop.
        int i = (int) (velocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - i);
        if (!wheelView.loopEnabled) {
            float itemHeight = wheelView.getItemHeight();
            float top = (float) (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of an end, that bound becomes the position before this step. A
            // step toward that end then meets the check below and is undone back to where it
            // started.
            if ((double) wheelView.getTotalScrollY() - ((double) itemHeight * 0.25) < (double) top) {
                top = wheelView.getTotalScrollY() + (float) i;
            } else if ((double) wheelView.getTotalScrollY() + ((double) itemHeight * 0.25) > (double) bottom) {
                bottom = wheelView.getTotalScrollY() + (float) i;
            }
            // Bounce back when the wheel passes its first or last item.
            if (wheelView.getTotalScrollY() <= top) {
                // After the bounce, the decay below turns 40 into 20, so the next tick stops the
                // scroll.
                velocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity += 20F;
        } else {
            velocity -= 20F;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
