// Stand-in for react-native-screens' FragmentProviding (npm react-native-screens): a view that is
// hosted by a fragment and tells which, so nested screens use that fragment's child manager.
package com.swmansion.rnscreens.gamma.common

import androidx.fragment.app.Fragment

interface FragmentProviding {
    val associatedFragment: Fragment?
}
