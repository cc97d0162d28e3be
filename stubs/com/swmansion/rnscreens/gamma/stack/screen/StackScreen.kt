// Stand-in for react-native-screens' StackScreen (npm react-native-screens, gamma stack): one screen
// of a StackHost, with the key its back stack entry is named by.
package com.swmansion.rnscreens.gamma.stack.screen

import android.content.Context
import android.widget.FrameLayout

class StackScreen(context: Context) : FrameLayout(context) {
    var screenKey: String? = null
}
