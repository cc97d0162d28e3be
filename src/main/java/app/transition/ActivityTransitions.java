package app.transition;

import android.app.Activity;

import androidx.annotation.RequiresApi;

/**
 * Activity transition overrides of API 34 and above.
 */
public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    /**
     * The activity closes without an animation (its close transition set to none).
     */
    @RequiresApi(34)
    public static void removeTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }
}
