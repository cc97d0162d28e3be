package com.galviza.jalrevo.custom_view.utils

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.core.os.ConfigurationCompat
import androidx.viewpager.widget.ViewPager
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Amount text helpers that follow the locale of the context's configuration, and ViewPager paging
 * speed.
 */
object CvUtils {

    private fun locale(context: Context?): Locale {
        val locales = context?.resources?.configuration?.let { ConfigurationCompat.getLocales(it) }
        return locales?.get(0) ?: Locale.getDefault()
    }

    @JvmStatic
    fun getDecimalPoint(context: Context?): String {
        return DecimalFormatSymbols.getInstance(locale(context)).decimalSeparator.toString()
    }

    @JvmStatic
    fun getThousandsSeparators(context: Context?): String {
        return DecimalFormatSymbols.getInstance(locale(context)).groupingSeparator.toString()
    }

    /**
     * Groups the whole part of [amount] in threes and keeps the decimal part as typed, so "1234567.5"
     * gives "1,234,567.5" (with a "." decimal point and "," separator). Leading zeros of the whole
     * part are dropped, "007" gives "7".
     */
    @JvmStatic
    fun getFormatAmountString(context: Context?, amount: String): String {
        if (amount.isEmpty()) return amount
        val decimalPoint = getDecimalPoint(context)
        val separator = getThousandsSeparators(context)
        val pointIndex = amount.indexOf(decimalPoint)
        val wholePart = if (pointIndex >= 0) amount.substring(0, pointIndex) else amount
        val rest = if (pointIndex >= 0) amount.substring(pointIndex) else ""
        val digits = wholePart.trimStart('0').ifEmpty { if (wholePart.isEmpty()) "" else "0" }
        val grouped = StringBuilder()
        for (i in digits.indices) {
            if (i > 0 && (digits.length - i) % 3 == 0) {
                grouped.append(separator)
            }
            grouped.append(digits[i])
        }
        return grouped.toString() + rest
    }

    /**
     * Page changes of [viewPager] made in code (setCurrentItem with smooth scroll) take [duration] ms.
     */
    @JvmStatic
    fun setViewPagerScrollSpeed(viewPager: ViewPager?, duration: Int) {
        if (viewPager == null) return
        try {
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            scrollerField.isAccessible = true
            val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true
            val interpolator = interpolatorField.get(null) as Interpolator?
            scrollerField.set(viewPager, FixedSpeedScroller(viewPager.context, interpolator, duration))
        } catch (e: ReflectiveOperationException) {
            // An androidx version without these fields keeps its own paging speed.
        }
    }

    private class FixedSpeedScroller(
        context: Context,
        interpolator: Interpolator?,
        private val fixedDuration: Int,
    ) : Scroller(context, interpolator) {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, fixedDuration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, fixedDuration)
        }
    }
}
