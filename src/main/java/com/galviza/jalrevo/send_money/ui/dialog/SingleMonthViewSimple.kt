package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.sy007.calendar.widget.BaseMonthView
import com.galviza.jalrevo.custom_view.DrawableRes
import calendarcore.CalendarUtils
import calendarmodel.CalendarDay
import java.util.Locale
import kotlin.math.abs

/**
 * Month view of a single-day picker: the selected day gets the primary background, as the range
 * picker's ends do; a tap on an enabled day in range reports it to the listener.
 */
class SingleMonthViewSimple @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseMonthView(context, attrs, defStyle) {

    /** Told the day the user taps. */
    fun interface OnSelectedListener {
        fun onSelected(day: CalendarDay)
    }

    private val textColorSelected = Color.parseColor("#FFFFFF")
    private val textColorDisabled = Color.parseColor("#C0C3C8")
    private val textColorNormal = Color.parseColor("#202046")

    private val dayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 20 * context.resources.displayMetrics.scaledDensity + 0.5f
        textAlign = Paint.Align.CENTER
    }
    private val fm = Paint.FontMetrics()
    private val selectedBgDrawable: Drawable =
        ContextCompat.getDrawable(context, DrawableRes.cv_shape_rect_corner_8_bg_primary)!!

    private var selectedDay: CalendarDay? = null
    private var onSelectedListener: OnSelectedListener? = null

    fun setSelected(day: CalendarDay?) {
        selectedDay = day
        invalidate()
    }

    fun setOnSelectedListener(listener: OnSelectedListener?) {
        onSelectedListener = listener
    }

    override fun isSelected(day: CalendarDay): Boolean = day == selectedDay

    override fun onSelect(day: CalendarDay) {
        selectedDay = day
        invalidate()
        onSelectedListener?.onSelected(day)
    }

    override fun onInterceptSelect(calendarDay: CalendarDay): Boolean =
        super.onInterceptSelect(calendarDay) || CalendarUtils.isDisabled(calendarDay)

    override fun onDrawDay(canvas: Canvas, calendarDay: CalendarDay, rect: Rect, selected: Boolean) {
        if (selected) {
            selectedBgDrawable.setBounds(rect)
            selectedBgDrawable.draw(canvas)
            dayTextPaint.color = textColorSelected
        } else if (CalendarUtils.isDisabled(calendarDay) || isOutOfRange(calendarDay)) {
            dayTextPaint.color = textColorDisabled
        } else {
            dayTextPaint.color = textColorNormal
        }
        // Text starts 10 dp below the cell top, as in the range picker.
        val top = rect.top + (10 * context.resources.displayMetrics.density + 0.5f)
        dayTextPaint.getFontMetrics(fm)
        canvas.drawText(String.format(Locale.CANADA, "%d", calendarDay.day), rect.centerX().toFloat(), top + abs(fm.ascent), dayTextPaint)
    }
}
