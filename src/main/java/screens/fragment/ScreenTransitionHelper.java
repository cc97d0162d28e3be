package screens.fragment;

import androidx.fragment.app.Fragment;

import com.swmansion.rnscreens.Screen;

/**
 * Starts a screen's postponed enter transition once both flags are set.
 */
public final class ScreenTransitionHelper {

    public boolean ready;

    public boolean enabled;

    /**
     * Starts the postponed enter transition of the screen's fragment when both flags are set.
     * @param screen screen whose fragment transition is started
     */
    public void tryStartPostponedTransition(Screen screen) {
        // Nothing happens until both ready and enabled are true, so a caller must call this again
        // once the second flag is set.
        if (!ready || !enabled) {
            return;
        }
        // When F is false, H is forced true so the transition starts on this call.
        if (!screen.F) {
            screen.H = true;
        }
        if (screen.H) {
            // H is cleared before the fragment lookup, so a repeat call cannot start it twice,
            // even when the fragment is null.
            screen.H = false;
            Fragment fragment = screen.getFragment();
            if (fragment != null) {
                fragment.startPostponedEnterTransition();
            }
        }
    }

}
