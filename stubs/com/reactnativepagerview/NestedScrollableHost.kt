// Stand-in for react-native-pager-view's NestedScrollableHost (npm react-native-pager-view): the
// frame around the ViewPager2; it remembers the initial page and whether it was shown yet.
package com.reactnativepagerview

import android.content.Context
import android.widget.FrameLayout

class NestedScrollableHost(context: Context) : FrameLayout(context) {
    var initialIndex: Int = 0
    var didSetInitialIndex: Boolean = false
}
