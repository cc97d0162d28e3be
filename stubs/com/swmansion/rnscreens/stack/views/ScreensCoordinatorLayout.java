// Stand-in for react-native-screens' ScreensCoordinatorLayout (npm react-native-screens): the
// coordinator layout a stack fragment shows its screen in; it knows its fragment for animations.
package com.swmansion.rnscreens.stack.views;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.swmansion.rnscreens.ScreenStackFragment;

public class ScreensCoordinatorLayout extends CoordinatorLayout {

    private final ScreenStackFragment fragment;

    public ScreensCoordinatorLayout(Context context, ScreenStackFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    public ScreenStackFragment getFragment() {
        return fragment;
    }
}
