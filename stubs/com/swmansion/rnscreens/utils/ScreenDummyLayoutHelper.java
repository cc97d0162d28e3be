// Stand-in for react-native-screens' ScreenDummyLayoutHelper (npm react-native-screens): keeps a
// dummy header (coordinator layout, app bar and toolbar) of an activity for header height lookups.
package com.swmansion.rnscreens.utils;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

import screens.layout.DummyLayoutHelperHolder;

public class ScreenDummyLayoutHelper {

    public static final DummyLayoutHelperHolder n = new DummyLayoutHelperHolder();
    public static WeakReference<ScreenDummyLayoutHelper> o = new WeakReference<>(null);

    public CoordinatorLayout b;
    public AppBarLayout c;
    public Toolbar d;
    /** The last computed header layout (a cache value), reset when the activity goes. */
    public Object g;
    /** Whether the dummy views are built. */
    public boolean m;
    /** Watches the activity the views were built for. */
    public Application.ActivityLifecycleCallbacks j;

    public ScreenDummyLayoutHelper(Activity activity) {
        b = new CoordinatorLayout(activity);
        c = new AppBarLayout(activity);
        d = new Toolbar(activity);
        c.addView(d);
        b.addView(c);
        m = true;
        o = new WeakReference<>(this);
    }
}
