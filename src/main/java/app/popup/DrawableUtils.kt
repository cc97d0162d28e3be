package app.popup

import android.view.View
import com.skydoves.balloon.Balloon

/** Shows the app's tooltip balloons; they point up at their anchor, so they open below it. */
object DrawableUtils {

    @JvmStatic
    fun showBalloon(anchor: View, balloon: Balloon) {
        balloon.showAlignBottom(anchor, 0, 0)
    }

    @JvmStatic
    fun attachBalloon(anchor: View, balloon: Balloon) = showBalloon(anchor, balloon)

    @JvmStatic
    fun showBalloonAligned(anchor: View, balloon: Balloon) = showBalloon(anchor, balloon)
}
