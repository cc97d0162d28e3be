package com.galviza.jalrevo.airtime.helper

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a short scroll indicator centred under a horizontal list: a track in [trackColor] and a
 * thumb in [thumbColor] whose width and position follow the list's scroll extent and offset.
 * Nothing is drawn when the whole list fits.
 */
class HorizontalScrollBarDecoration(
    private val trackColor: Int,
    private val thumbColor: Int
) : RecyclerView.ItemDecoration() {

    private val density = Resources.getSystem().displayMetrics.density
    private val trackWidth = 36 * density
    private val barHeight = 4 * density
    private val bottomMargin = 4 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val range = parent.computeHorizontalScrollRange()
        val extent = parent.computeHorizontalScrollExtent()
        if (range <= 0 || extent >= range) return
        val offset = parent.computeHorizontalScrollOffset()

        val left = (parent.width - trackWidth) / 2f
        val bottom = parent.height - bottomMargin
        val top = bottom - barHeight
        val radius = barHeight / 2f

        paint.color = trackColor
        rect.set(left, top, left + trackWidth, bottom)
        c.drawRoundRect(rect, radius, radius, paint)

        val thumbWidth = trackWidth * extent / range
        val maxOffset = (range - extent).toFloat()
        val thumbLeft = left + (trackWidth - thumbWidth) * (offset / maxOffset).coerceIn(0f, 1f)
        paint.color = thumbColor
        rect.set(thumbLeft, top, thumbLeft + thumbWidth, bottom)
        c.drawRoundRect(rect, radius, radius, paint)
    }
}
