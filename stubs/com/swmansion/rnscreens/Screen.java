// Stand-in for react-native-screens' Screen view (npm react-native-screens): one screen of a stack or
// container; holds its presentation, sheet options, activity state and the fragment that hosts it.
package com.swmansion.rnscreens;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.screens.support.ActivityState;
import screens.StackPresentation;

public class Screen extends FrameLayout {

    /** The sheet detents, as fractions of the container height (-1.0 fits the content). */
    public static final class SheetDetents {
        public final List<Double> a = new ArrayList<>();
    }

    /** Whether the enter transition waits for the first layout. */
    public boolean F;
    /** Set when the postponed enter transition may start. */
    public boolean H;

    private ScreenFragmentWrapper fragmentWrapper;
    private StackPresentation stackPresentation = StackPresentation.PUSH;
    private final SheetDetents sheetDetents = new SheetDetents();
    private boolean sheetClosesOnTouchOutside = true;
    private ActivityState activityState = ActivityState.INACTIVE;

    public Screen(Context context) {
        super(context);
        sheetDetents.a.add(1.0);
    }

    public ScreenFragmentWrapper getFragmentWrapper() {
        return fragmentWrapper;
    }

    public void setFragmentWrapper(ScreenFragmentWrapper fragmentWrapper) {
        this.fragmentWrapper = fragmentWrapper;
    }

    public Fragment getFragment() {
        return fragmentWrapper == null ? null : fragmentWrapper.getFragment();
    }

    public StackPresentation getStackPresentation() {
        return stackPresentation;
    }

    public SheetDetents getSheetDetents() {
        return sheetDetents;
    }

    public boolean getSheetClosesOnTouchOutside() {
        return sheetClosesOnTouchOutside;
    }

    public ActivityState getActivityState() {
        return activityState;
    }

    public void setActivityState(ActivityState activityState) {
        if (activityState == this.activityState) {
            return;
        }
        this.activityState = activityState;
        if (getParent() instanceof ScreenContainer) {
            ((ScreenContainer) getParent()).performUpdates();
        }
    }
}
