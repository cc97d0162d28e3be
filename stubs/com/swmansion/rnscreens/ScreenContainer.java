// Stand-in for react-native-screens' ScreenContainer (npm react-native-screens): a view whose Screen
// children are each shown through a fragment; performUpdates() brings the fragments in line with
// the screens' activity states.
package com.swmansion.rnscreens;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import app.screens.support.ActivityState;

public class ScreenContainer extends ViewGroup {

    protected final List<ScreenFragmentWrapper> screenWrappers = new ArrayList<>();

    public ScreenContainer(Context context) {
        super(context);
        setId(View.generateViewId());
    }

    protected ScreenFragmentWrapper adapt(Screen screen) {
        return new ScreenFragment(screen);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        if (child instanceof Screen && ((Screen) child).getFragmentWrapper() == null) {
            ScreenFragmentWrapper wrapper = adapt((Screen) child);
            int at = index < 0 || index > screenWrappers.size() ? screenWrappers.size() : index;
            screenWrappers.add(at, wrapper);
            performUpdates();
            return;
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }

    protected FragmentManager findFragmentManager() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof FragmentActivity
                ? ((FragmentActivity) context).getSupportFragmentManager() : null;
    }

    /** Adds the fragments of active screens and removes those of inactive ones. */
    public void performUpdates() {
        FragmentManager manager = findFragmentManager();
        if (manager == null || manager.isStateSaved() || manager.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction().setReorderingAllowed(true);
        boolean changed = false;
        for (ScreenFragmentWrapper wrapper : screenWrappers) {
            Fragment fragment = wrapper.getFragment();
            boolean active = wrapper.getScreen().getActivityState() != ActivityState.INACTIVE;
            if (active && !fragment.isAdded()) {
                transaction.add(getId(), fragment);
                changed = true;
            } else if (!active && fragment.isAdded()) {
                transaction.remove(fragment);
                changed = true;
            }
        }
        if (changed) {
            transaction.commitNowAllowingStateLoss();
        }
    }
}
