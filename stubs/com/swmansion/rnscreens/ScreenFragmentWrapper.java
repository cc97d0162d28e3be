// Stand-in for react-native-screens' ScreenFragmentWrapper (npm react-native-screens): what a screen
// container knows of the fragment that hosts one of its screens.
package com.swmansion.rnscreens;

import androidx.fragment.app.Fragment;

public interface ScreenFragmentWrapper {
    Screen getScreen();

    Fragment getFragment();

    boolean isTranslucent();
}
