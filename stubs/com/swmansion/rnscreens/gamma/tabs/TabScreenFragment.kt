// Stand-in for react-native-screens' TabScreenFragment (npm react-native-screens, gamma tabs): the
// fragment that shows one TabScreen (b).
package com.swmansion.rnscreens.gamma.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class TabScreenFragment(@JvmField val b: TabScreen) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (b.parent as? ViewGroup)?.removeView(b)
        return b
    }
}
