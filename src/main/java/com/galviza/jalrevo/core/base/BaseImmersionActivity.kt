package com.galviza.jalrevo.core.base

import android.graphics.Color

/**
 * A page drawn under a transparent status bar: the layout reaches the top of the screen, so the
 * page's own header fills the status bar area.
 */
abstract class BaseImmersionActivity : BaseActivity() {

    /**
     * Dark status bar icons on a light page, light icons in dark mode.
     */
    override fun initStatusBar() {
        requestLayoutFullScreen()
        initStatusBar(Color.TRANSPARENT, !isDarkMode())
    }
}
