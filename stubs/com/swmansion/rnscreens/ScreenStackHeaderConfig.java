// Stand-in for react-native-screens' ScreenStackHeaderConfig (npm react-native-screens): the header
// of a stack screen; its back button dismisses the screen it belongs to.
package com.swmansion.rnscreens;

import android.content.Context;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public class ScreenStackHeaderConfig extends FrameLayout {

    public ScreenStackHeaderConfig(Context context) {
        super(context);
        Toolbar toolbar = new Toolbar(context);
        toolbar.setNavigationOnClickListener(v -> a(this));
        addView(toolbar);
    }

    /** Back button click: dismisses the stack screen this header sits in. */
    public static void a(ScreenStackHeaderConfig config) {
        ViewParent parent = config.getParent();
        while (parent != null && !(parent instanceof Screen)) {
            parent = parent.getParent();
        }
        if (parent != null && ((Screen) parent).getFragment() instanceof ScreenStackFragment) {
            ((ScreenStackFragment) ((Screen) parent).getFragment()).g();
        }
    }
}
