package app.compat

import android.os.Build
import android.view.WindowManager

object WindowAttributesHelper {

    /**
     * Lets the window lay out into the display cutout on every edge; the caller assigns the
     * attributes back to the window.
     */
    @JvmStatic
    fun applyCutoutMode(layoutParams: WindowManager.LayoutParams) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}
