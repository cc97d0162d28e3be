package refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the spinner reset after a load-more: once the spinner animation ends (or at once, with a
 * null animator, when nothing animates) the layout goes back to its resting state.
 */
public final class CancelListener extends AnimatorListenerAdapter {
    public final SpinnerResetTask task;

    public CancelListener(SpinnerResetTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        task.owner.refreshLayout.i();
    }
}
