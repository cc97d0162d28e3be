/*
 * Applies each animation frame's value as a vertical translation on the map page. Codes 0 and 2
 * move the map container, and code 1 or any other code moves the top layout. The animator must
 * produce Float values, because the cast fails otherwise.
 */
package app.atm.ui

import android.animation.ValueAnimator
import com.galviza.jalrevo.raldarel.ui.atm.MapPage

class TranslationAnimatorListener(private val mapPage: MapPage, private val page: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (page) {
            0 -> {
                MapPage.mapContainerOf(mapPage).translationY=(animation.animatedValue as Float)
                return
            }
            1 -> {
                MapPage.topLayoutOf(mapPage).setTranslationY((animation.animatedValue as Float)!!.toFloat())
                return
            }
            2 -> {
                MapPage.mapContainerOf(mapPage).translationY=(animation.animatedValue as Float)
                return
            }
            else -> {
                MapPage.topLayoutOf(mapPage).setTranslationY((animation.animatedValue as Float)!!.toFloat())
                return
            }
        }
    }
}
