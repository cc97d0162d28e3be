/*
 * A Runnable that starts one of WelcomeBackActivity's two animator sets, chosen by the index given
 * at construction: 0 starts firstAnimatorSet and any other value starts secondAnimatorSet.
 */
package app.welcome;

import android.animation.AnimatorSet;

import com.galviza.jalrevo.ui.activity.welcome.WelcomeBackActivity;

public final class WelcomeAnimatorStarter implements Runnable {
    public final WelcomeBackActivity activity;
    public final int animatorIndex;

    public WelcomeAnimatorStarter(WelcomeBackActivity welcomeBackActivity, int index) {
        this.animatorIndex = index;
        this.activity = welcomeBackActivity;
    }

    @Override
    public final void run() {
        // The set is read from the activity when run executes, not at construction, so a set
        // assigned after this was posted is still started. A null set is skipped without error.
        switch (this.animatorIndex) {
            case 0:
                WelcomeBackActivity welcomeBackActivity = this.activity;
                AnimatorSet firstSet = welcomeBackActivity.firstAnimatorSet;
                if (firstSet != null) {
                    firstSet.start();
                    break;
                }
                break;
            default:
                WelcomeBackActivity welcomeBackActivity2 = this.activity;
                AnimatorSet secondSet = welcomeBackActivity2.secondAnimatorSet;
                if (secondSet != null) {
                    secondSet.start();
                    break;
                }
                break;
        }
    }
}
