// Stand-in for react-native-screens' StackScreenFragment (npm react-native-screens, gamma stack): the
// fragment that shows one StackScreen (b).
package com.swmansion.rnscreens.gamma.stack.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class StackScreenFragment(@JvmField val b: StackScreen) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (b.parent as? ViewGroup)?.removeView(b)
        return b
    }
}
