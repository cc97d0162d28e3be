/*
 * Feeds one ValueAnimator into a BallPulseFooter: on each frame the Float value is stored at slot
 * index of footer.m and view is asked to redraw.
 */
package app.refresh;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.layout.footer.BallPulseFooter;

public final class FooterAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BallPulseFooter footer;

    public final int index;

    public final BallPulseFooter view;

    public FooterAnimationListener(BallPulseFooter footer, int index, BallPulseFooter view) {
        this.footer = footer;
        this.index = index;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // index must be within the bounds of m, or the update throws.
        footer.m[index] = (Float) animator.getAnimatedValue();
        // postInvalidate schedules the redraw through the view's queue, so it also works off the
        // UI thread.
        view.postInvalidate();
    }
}
