// Stand-in for react-native-screens' ViewIdProviding (npm react-native-screens): hands out view ids.
package com.swmansion.rnscreens.gamma.helpers

interface ViewIdProviding {
    fun generateViewId(): Int
}
