// Stand-in for react-native-screens' SheetDelegate (npm react-native-screens): ties a form-sheet
// screen to its bottom sheet; b is the screen the sheet shows.
package com.swmansion.rnscreens.bottomsheet

import com.swmansion.rnscreens.Screen

class SheetDelegate(@JvmField val b: Screen)
