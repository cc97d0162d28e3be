// Stand-in for react-native-screens' ScreenStackFragmentWrapper (npm react-native-screens): a screen
// fragment that lives in a stack and can be dismissed from it.
package com.swmansion.rnscreens;

public interface ScreenStackFragmentWrapper extends ScreenFragmentWrapper {
    void g();
}
