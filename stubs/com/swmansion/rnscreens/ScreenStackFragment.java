// Stand-in for react-native-screens' ScreenStackFragment (npm react-native-screens): a screen fragment
// inside a ScreenStack; g() dismisses it from the stack.
package com.swmansion.rnscreens;

import androidx.fragment.app.FragmentManager;

public class ScreenStackFragment extends ScreenFragment implements ScreenStackFragmentWrapper {

    public ScreenStackFragment() {
    }

    public ScreenStackFragment(Screen screen) {
        super(screen);
    }

    @Override
    public boolean isTranslucent() {
        return screen != null && screen.getStackPresentation() != screens.StackPresentation.PUSH;
    }

    /** Dismisses this screen: the stack drops it and the fragment is removed. */
    @Override
    public void g() {
        if (screen != null && screen.getParent() instanceof ScreenStack) {
            ((ScreenStack) screen.getParent()).dismiss(this);
        }
        if (isAdded()) {
            FragmentManager manager = getParentFragmentManager();
            manager.beginTransaction().setReorderingAllowed(true).remove(this).commitAllowingStateLoss();
        }
    }
}
