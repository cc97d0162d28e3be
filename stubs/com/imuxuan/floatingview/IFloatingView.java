// Stand-in for FloatingView (com.imuxuan.floatingview): the manager of the one floating view.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {

    IFloatingView remove();

    IFloatingView add();

    IFloatingView attach(Activity activity);

    IFloatingView attach(FrameLayout container);

    IFloatingView detach(Activity activity);

    IFloatingView detach(FrameLayout container);

    FloatingMagnetView getView();

    IFloatingView customView(FloatingMagnetView viewGroup);

    IFloatingView customView(int resource);

    IFloatingView icon(int resId);

    IFloatingView layoutParams(ViewGroup.LayoutParams params);

    IFloatingView listener(MagnetViewListener magnetViewListener);
}
