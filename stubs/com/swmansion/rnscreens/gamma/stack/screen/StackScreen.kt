// Stand-in for react-native-screens' StackScreen (npm react-native-screens, gamma stack): one screen
// of a StackHost, with the key its back stack entry is named by.
package com.swmansion.rnscreens.gamma.stack.screen

import android.content.Context
import android.widget.FrameLayout
import com.swmansion.rnscreens.gamma.stack.host.StackHost
import java.lang.ref.WeakReference

class StackScreen(context: Context) : FrameLayout(context) {
    enum class ActivityMode {
        ATTACHED,
        DETACHED,
    }

    var stackHost: WeakReference<StackHost?> = WeakReference(null)
    var activityMode: ActivityMode = ActivityMode.DETACHED
    var screenKey: String? = null
}
