/*
 * Draws each day cell of a month in a range calendar: backgrounds for the range's end days, the
 * band across the range, and the day number coloured by state. onDrawDay handles single cells.
 * onDrawSelectedRange fills whatever rectangle the parent view supplies. onInterceptSelect adds
 * disabled days to the parent's rejection rule. The paint, font metrics and four drawables are
 * built once in init and reused on every draw, so per-cell work only resets bounds and paint
 * colour.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.sy007.calendar.widget.RangeMonthView
import com.galviza.jalrevo.custom_view.DrawableRes
import coreres.ShapeDrawableRes
import calendarcore.CalendarUtils
import calendarmodel.CalendarDay
import java.util.Locale
import kotlin.math.abs

/**
 * Month view that draws the days of a selectable date range.
 */
class RangeMonthViewSimple @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RangeMonthView(context, attrs, defStyle) {

    /**
     * Colours are parsed once into ints. Today and normal use the same value, so today's number is
     * coloured like any other enabled day.
     */
    private val textColorSelected = Color.parseColor("#FFFFFF")
    private val textColorDisabled = Color.parseColor("#C0C3C8")
    private val textColorNormal = Color.parseColor("#202046")
    private val textColorToday = Color.parseColor("#202046")

    lateinit var dayTextPaint: Paint
    /**
     * Buffer that getFontMetrics refills on each draw instead of allocating new metrics.
     */
    lateinit var fm: Paint.FontMetrics

    lateinit var selectedCommonBgDrawable: Drawable
    lateinit var selectedFirstBgDrawable: Drawable
    lateinit var selectedLastBgDrawable: Drawable
    lateinit var selectedRangeDrawable: Drawable

    init {
        dayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Size is scaled for font settings and kept as a float: at scaledDensity 3.0 it gives 60.5
        // px.
        dayTextPaint.textSize = 20 * context.resources.displayMetrics.scaledDensity + 0.5f
        dayTextPaint.textAlign = Paint.Align.CENTER
        fm = Paint.FontMetrics()
        // The !! throws if a drawable cannot be resolved, so a bad resource fails at construction
        // rather than mid-draw.
        selectedCommonBgDrawable =
            ContextCompat.getDrawable(context, DrawableRes.cv_shape_rect_corner_8_bg_primary)!!
        selectedFirstBgDrawable =
            ContextCompat.getDrawable(context, ShapeDrawableRes.core_rect_corner_lt_lb_8_bg_6306b2_a_50)!!
        selectedLastBgDrawable =
            ContextCompat.getDrawable(context, ShapeDrawableRes.core_rect_corner_rt_rb_8_bg_6306b2_a_50)!!
        selectedRangeDrawable =
            ContextCompat.getDrawable(context, ShapeDrawableRes.core_rect_corner_8_bg_6306b2_a_50)!!
    }

    private fun setPaintColor(color: Int) {
        dayTextPaint.color = color
    }

    override fun onDrawDay(canvas: Canvas, calendarDay: CalendarDay, rect: Rect, selected: Boolean) {
        //范围起始, 终点
        if (isFirstSelected(calendarDay)) {
            // The common background is drawn first and the start-shaped one paints over it in the
            // same rect. When a day is both first and last, both blocks run and all four layers
            // stack.
            selectedCommonBgDrawable.setBounds(rect)
            selectedCommonBgDrawable.draw(canvas)
            selectedFirstBgDrawable.setBounds(rect)
            selectedFirstBgDrawable.draw(canvas)
        }
        if (isLastSelected(calendarDay)) {
            selectedCommonBgDrawable.setBounds(rect)
            selectedCommonBgDrawable.draw(canvas)
            selectedLastBgDrawable.setBounds(rect)
            selectedLastBgDrawable.draw(canvas)
        }
        val d =
            if (calendarDay.year == calendarDay.curYear && calendarDay.month == calendarDay.curMonth
                && calendarDay.day == calendarDay.curDay) {
                String.format(
                    Locale.CANADA,
                    "%d",
                    calendarDay.day
                )
            } else {
                String.format(
                    Locale.CANADA,
                    "%d",
                    calendarDay.day
                )
            }
        // Selection wins over every other state. Otherwise a day that is disabled or outside the
        // allowed range is greyed before the today check is reached.
        if (selected) {
            setPaintColor(textColorSelected)
        } else {
            if (CalendarUtils.isDisabled(calendarDay) || isOutOfRange(calendarDay)) {
                setPaintColor(textColorDisabled)
            } else if (CalendarUtils.isToday(calendarDay)) {
                setPaintColor(textColorToday)
            } else {
                setPaintColor(textColorNormal)
            }
        }
        val top = rect.top + (10 * context.resources.displayMetrics.density + 0.5f)
        dayTextPaint.getFontMetrics(fm)
        // Adding the ascent's magnitude puts the glyph tops 10dp below the cell top. For example,
        // at density 2 with rect.top 100, top is 120.5; with an ascent of -47 the baseline lands
        // at 167.5.
        val baseLine = top + abs(fm.ascent)
        canvas.drawText(d, rect.centerX().toFloat(), baseLine, dayTextPaint)
    }

    override fun onDrawSelectedRange(canvas: Canvas, rect: Rect) {
        selectedRangeDrawable.setBounds(rect)
        selectedRangeDrawable.draw(canvas)
    }

    /**
     * Intercept the date that makes a click disabled
     * calendarDay: The current click date, this method is used to determine whether the click is valid. If it is valid, return false; otherwise, return true;
     */
    override fun onInterceptSelect(calendarDay: CalendarDay): Boolean {
        // A tap is refused if the parent refuses it or CalendarUtils marks the day disabled.
        return super.onInterceptSelect(calendarDay) || CalendarUtils.isDisabled(calendarDay)
    }

}
