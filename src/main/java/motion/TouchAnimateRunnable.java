package motion;

/**
 * Wraps one deferred call that drives the owner's motion toward the captured progress when run.
 */
public final class TouchAnimateRunnable implements Runnable {
    public final androidx.constraintlayout.helper.widget.a_2 owner;
    public final float progress;

    public TouchAnimateRunnable(androidx.constraintlayout.helper.widget.a_2 owner, float progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Progress is fixed at construction, so a later run uses the value from creation time, not
        // the current one.
        owner.b.w.touchAnimateTo(5, 1.0f, progress);
    }
}
