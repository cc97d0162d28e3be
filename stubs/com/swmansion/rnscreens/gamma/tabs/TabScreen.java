// Stand-in for react-native-screens' TabScreen (npm react-native-screens, gamma tabs): one tab of a
// TabsHost with its tab bar item options; a change of any option makes the host redraw its items.
package com.swmansion.rnscreens.gamma.tabs;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;

import java.util.Objects;

public class TabScreen extends FrameLayout {

    private final ThemedReactContext reactContext;
    public TabsHost host;

    private String tabTitle;
    private Drawable icon;
    private String badgeValue;
    private Integer tabBarItemBadgeTextColor;
    private Integer tabBarItemBadgeBackgroundColor;
    private String tabBarItemAccessibilityLabel;
    private String tabBarItemTestID;

    public TabScreen(ThemedReactContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /** An item option changed from old to new: the host redraws its tab bar items. */
    public static void a(TabScreen screen, Object old, Object value) {
        if (!Objects.equals(old, value) && screen.host != null) {
            TabsHost.c(screen.host, old, value);
        }
    }

    public ThemedReactContext getReactContext() {
        return reactContext;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        Drawable old = this.icon;
        this.icon = icon;
        a(this, old, icon);
    }

    public String getBadgeValue() {
        return badgeValue;
    }

    public Integer getTabBarItemBadgeTextColor() {
        return tabBarItemBadgeTextColor;
    }

    public Integer getTabBarItemBadgeBackgroundColor() {
        return tabBarItemBadgeBackgroundColor;
    }

    public String getTabBarItemAccessibilityLabel() {
        return tabBarItemAccessibilityLabel;
    }

    public String getTabBarItemTestID() {
        return tabBarItemTestID;
    }
}
