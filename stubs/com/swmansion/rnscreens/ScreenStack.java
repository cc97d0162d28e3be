// Stand-in for react-native-screens' ScreenStack (npm react-native-screens): a screen container
// whose screens are stack fragments; n holds the screens dismissed from it.
package com.swmansion.rnscreens;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.screens.support.ActivityState;

public class ScreenStack extends ScreenContainer {

    public final List<ScreenStackFragmentWrapper> n = new ArrayList<>();

    public ScreenStack(Context context) {
        super(context);
    }

    @Override
    protected ScreenFragmentWrapper adapt(Screen screen) {
        return new ScreenStackFragment(screen);
    }

    void dismiss(ScreenStackFragmentWrapper wrapper) {
        if (!n.contains(wrapper)) {
            n.add(wrapper);
        }
        screenWrappers.remove(wrapper);
        wrapper.getScreen().setActivityState(ActivityState.INACTIVE);
    }
}
