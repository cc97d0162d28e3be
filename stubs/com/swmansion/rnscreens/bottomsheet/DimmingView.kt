// Stand-in for react-native-screens' DimmingView (npm react-native-screens): the dimmed backdrop
// behind a form sheet; while it blocks gestures, touches on it do not reach the screen below.
package com.swmansion.rnscreens.bottomsheet

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View

class DimmingView(context: Context, initialAlpha: Float = 0.15f) : View(context) {
    var blockGestures: Boolean = true

    init {
        setBackgroundColor(Color.BLACK)
        alpha = initialAlpha
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = blockGestures
}
