package motion;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Wraps one deferred call that drives the owner's motion toward the captured progress when run.
 */
public final class TouchAnimateRunnable implements Runnable {
    public final Carousel owner;
    public final float progress;

    public TouchAnimateRunnable(Carousel owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Progress is fixed at construction, so a later run uses the value from creation time, not
        // the current one.
        // The carousel's motion layout is its parent (Carousel keeps its own reference private).
        ((MotionLayout) owner.getParent()).touchAnimateTo(5, 1.0f, progress);
    }
}
