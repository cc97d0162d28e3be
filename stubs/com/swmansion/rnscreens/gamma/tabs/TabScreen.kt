// Stand-in for react-native-screens' TabScreen (npm react-native-screens, gamma tabs): one tab of a
// TabsHost with its tab bar item options; a change of any option makes the host redraw its items.
package com.swmansion.rnscreens.gamma.tabs

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import com.facebook.react.uimanager.ThemedReactContext
import kotlin.properties.Delegates

class TabScreen(val reactContext: ThemedReactContext) : FrameLayout(reactContext) {
    @JvmField
    var host: TabsHost? = null

    var tabTitle: String? by Delegates.observable(null) { _, old, new -> a(this, old, new) }
    var icon: Drawable? by Delegates.observable(null) { _, old, new -> a(this, old, new) }
    var badgeValue: String? by Delegates.observable(null) { _, old, new -> a(this, old, new) }
    var tabBarItemBadgeTextColor: Int? by Delegates.observable(null) { _, old, new -> a(this, old, new) }
    var tabBarItemBadgeBackgroundColor: Int? by Delegates.observable(null) { _, old, new -> a(this, old, new) }
    var tabBarItemAccessibilityLabel: String? by Delegates.observable(null) { _, old, new -> a(this, old, new) }
    var tabBarItemTestID: String? by Delegates.observable(null) { _, old, new -> a(this, old, new) }

    companion object {
        /** An item option changed from old to new: the host redraws its tab bar items. */
        @JvmStatic
        fun a(screen: TabScreen, old: Any?, new: Any?) {
            if (old != new) {
                screen.host?.let { TabsHost.c(it, old, new) }
            }
        }
    }
}
