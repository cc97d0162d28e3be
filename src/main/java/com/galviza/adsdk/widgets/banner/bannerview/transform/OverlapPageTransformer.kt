/*
 * Lays out ViewPager2 pages so that neighbours shrink and tuck in behind the centred page, and can
 * also tilt and fade. For each page offset, transformPage sets an elevation from the distance and
 * a scale floored at minScale. It shifts the page inward by the width lost to scaling plus half
 * the item gap, and can add a Y rotation and an alpha. The constructor checks the ranges and picks
 * a scaling step from minScale.
 */
package com.galviza.adsdk.widgets.banner.bannerview.transform

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlin.math.abs
import kotlin.math.max

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class OverlapPageTransformer(
    private val orientation: Int,
    private val minScale: Float = 0.0f,
    private val unSelectedItemRotation: Float = 0f,
    private val unSelectedItemAlpha: Float = 0f,
    private val itemGap: Float = 0f
) : ViewPager2.PageTransformer {

    private var scalingValue = 0.2f

    init {

        require(minScale in 0f..1f) {
            "minScale value should be between 1.0 to 0.0"
        }

        require(unSelectedItemAlpha in 0f..1f) {
            "unSelectedItemAlpha value should be between 1.0 to 0.0"
        }

        // The step sets how fast scale falls per page of offset. With minScale 0.9 it is 0.2, so a
        // page at position 1 gets 0.9 after the floor. With 0.5 it is 0.4, giving 0.6 at position
        // 1.
        scalingValue = when {
            minScale >= 0.8 -> 0.2f
            minScale >= 0.6 -> 0.3f
            else -> 0.4f
        }
    }

    override fun transformPage(page: View, position: Float) {
        // Elevation falls with distance, so the centred page (0) draws above pages at ±1, which
        // draw above pages at ±2.
        page.elevation = -abs(position)
        val scaledAlpha = 1 - abs(position * 0.5f)
        val alphaFraction = max(scaledAlpha, 0.5f)

        if (unSelectedItemRotation != 0f) {
            val rotation = if (position > 0) unSelectedItemRotation else -unSelectedItemRotation
            // alphaFraction never drops below 0.5, so the tilt caps at half of
            // unSelectedItemRotation from |position| 1 on. At 0.5 it is 0.25 times the rotation,
            // and its sign follows the side.
            page.rotationY = rotation * (1 - alphaFraction)
        }

        val scaledValue = 1 - abs(scalingValue * position)
        val scaleFactor = max(scaledValue, minScale)
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor
        // Integer halving, so an itemGap of 5 gives 2 dp. At position 1 with scale 0.8 and width
        // 1000 the page moves 200 px left plus 2 dp right, pulling it toward the centre.
        val translation = position * CommonUtils.dpToPx(itemGap.toInt() / 2) +
                if (position > 0) (1 - scaleFactor) * -page.width
                else (1 - scaleFactor) * page.width

        // The orientation is only checked here, so a bad value throws on the first frame rather
        // than in the constructor.
        when (orientation) {
            ORIENTATION_HORIZONTAL -> page.translationX = translation
            ORIENTATION_VERTICAL -> page.translationY = translation
            else -> throw IllegalArgumentException(
                "Gives correct orientation value, ViewPager2.ORIENTATION_HORIZONTAL or ViewPager2.ORIENTATION_VERTICAL"
            )
        }

        if (unSelectedItemAlpha != 1f) {
            // Alpha falls linearly from 1 at the centre to unSelectedItemAlpha at ±1, then decays as
            // unSelectedItemAlpha/p², which meets it at ±1. With 0.5, position 2 gives 0.125.
            val alpha = if (position >= -1 && position <= 1) {
                (1 - unSelectedItemAlpha) * (1 - abs(position)) + unSelectedItemAlpha
            } else {
                unSelectedItemAlpha / abs(position * position)
            }
            page.alpha = alpha
        }
    }
}
