// Stand-in for react-native-screens' StackHost (npm react-native-screens, gamma stack): the view that
// hosts a stack of StackScreens; d queues the screens that were attached or detached until the next
// fragment pass.
package com.swmansion.rnscreens.gamma.stack.host

import android.content.Context
import android.widget.FrameLayout

class StackHost(context: Context) : FrameLayout(context) {
    class PendingScreens {
        @JvmField
        val screenHostOneEntries: MutableList<Any> = ArrayList()

        @JvmField
        val screenHostTwoEntries: MutableList<Any> = ArrayList()
    }

    @JvmField
    val d = PendingScreens()
}
