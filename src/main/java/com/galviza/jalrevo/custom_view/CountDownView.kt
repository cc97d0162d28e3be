/*
 * Displays a countdown as two-digit hour, minute and second boxes separated by two colon views,
 * all inflated into this horizontal row. The constructor inflates the child layout, reads styling
 * from XML attributes (falling back to built-in defaults), then styles the digit boxes through
 * setView and colours and sizes the colons. Callers then push a remaining time in milliseconds
 * through setRemainingTime, which splits it into fields and, depending on userHour, shows or hides
 * the hour box and its colon.
 */
package com.galviza.jalrevo.custom_view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.util.ScreenUtils
import java.util.concurrent.TimeUnit

class CountDownView : LinearLayout {
    interface OnCountdownListener {
        fun onStart()
        fun onTick(remainingTime: Long)
        fun onCompletion()
    }

    var listener: OnCountdownListener? = null
    /**
     * These are looked up lazily because the children exist only after the constructor inflates
     * the layout; the first access must come after that inflate.
     */
    private val tvCdSecond: TextView by lazy { findViewById<TextView>(Id.tv_cd_second) }
    private val tvColonMinute: TextView by lazy { findViewById<TextView>(Id.tv_colon_minute) }
    private val tvCdMinute: TextView by lazy { findViewById<TextView>(Id.tv_cd_minute) }
    private val tvColonHour: TextView by lazy { findViewById<TextView>(Id.tv_colon_hour) }
    private val tvCdHour: TextView by lazy { findViewById<TextView>(Id.tv_cd_hour) }
    /**
     * -0x1 is 0xFFFFFFFF as an ARGB int, which is opaque white. This and the other initial values
     * repeat the constructor's fallbacks and are overwritten there.
     */
    private var textColor: Int = -0x1
    private var textSize: Int = ScreenUtils.dip2px(12.0f)
    private var textPadding: Int = ScreenUtils.dip2px(2.0f)
    private var colonColor: Int = Color.parseColor("#202046")
    private var colonSize: Int = ScreenUtils.dip2px(12.0f)
    private var squareSize: Int = ScreenUtils.dip2px(20.0f)
    /**
     * Read on every setRemainingTime call: true shows hours, false hides the hour box and lets
     * minutes carry the whole duration.
     */
    var userHour: Boolean = true
    /**
     * Stays null until the constructor resolves it; the same Drawable instance then becomes the
     * background of all three digit boxes.
     */
    private var squareBackground: Drawable? = null

    /**
     * Applies the shared styling to one digit box: the height is fixed at squareSize and the width
     * is only a minimum, so text wider than squareSize widens the box instead of clipping.
     */
    private fun setView(textView: TextView) {
        textView.background = squareBackground
        textView.setTextColor(textColor)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        textView.setPadding(
            textPadding,
            textPadding,
            textPadding,
            textPadding
        )
        textView.minWidth = squareSize
        // The cast requires LinearLayout params, which a child inflated directly into this row
        // receives.
        val params = textView.layoutParams as LayoutParams
        params.height = squareSize
        textView.layoutParams = params
    }

    constructor(
        context: Context
    ) : this(context, null as AttributeSet?)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(Layout.cv_layout_countdown, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // This overload passes no defStyleAttr, so only the XML attributes and the theme are read
        // here; defStyleAttr reaches just the superclass.
        val array = context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.CountDownView
        )
        if (array.hasValue(StyleableAttrs.CountDownView_cd_square_bg)) {
            squareBackground = array.getDrawable(StyleableAttrs.CountDownView_cd_square_bg)
        }
        // Also covers an attribute that is present but resolves to no drawable.
        if (squareBackground == null) {
            squareBackground = ContextCompat.getDrawable(
                context,
                DrawableIds.cv_shape_rect_corner_4_bg_text_primary
            )
        }
        textColor =
            array.getColor(StyleableAttrs.CountDownView_cd_text_color, -0x1)
        textSize = array.getDimensionPixelSize(
            StyleableAttrs.CountDownView_cd_text_size,
            ScreenUtils.dip2px(12.0f)
        )
        textPadding = array.getDimensionPixelSize(
            StyleableAttrs.CountDownView_cd_text_padding,
            ScreenUtils.dip2px(2.0f)
        )
        colonSize = array.getDimensionPixelSize(
            StyleableAttrs.CountDownView_cd_colon_size,
            ScreenUtils.dip2px(12.0f)
        )
        colonColor = array.getColor(
            StyleableAttrs.CountDownView_cd_colon_color,
            Color.parseColor("#202046")
        )
        squareSize = array.getDimensionPixelSize(
            StyleableAttrs.CountDownView_cd_square_size,
            ScreenUtils.dip2px(20.0f)
        )
        // Recycled only after the last read; the styling below uses the resolved fields, not the
        // array.
        array.recycle()
        setView(tvCdHour)
        setView(tvCdMinute)
        setView(tvCdSecond)
        tvColonHour.setTextColor(colonColor)
        tvColonHour.setTextSize(TypedValue.COMPLEX_UNIT_PX, colonSize.toFloat())
        tvColonMinute.setTextColor(colonColor)
        tvColonMinute.setTextSize(TypedValue.COMPLEX_UNIT_PX, colonSize.toFloat())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Splits milliseconds into zero-padded fields. With userHour true, 3,725,000 ms gives hours 1,
     * minutes 62 % 60 = 2 and seconds 3,725 % 60 = 5, shown as 01:02:05. The %02d format only sets
     * a minimum width, so 100 or more hours shows three digits.
     */
    fun setRemainingTime(remainingTime: Long) {
        val hours: Long
        val minutes: Long
        val seconds: Long
        if (userHour) {
            hours = TimeUnit.MILLISECONDS.toHours(remainingTime)
            minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime) % 60
            seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime) % 60
            // The hour box and its colon are switched together, and only when they are GONE, so
            // repeated calls leave visibility untouched.
            if (tvCdHour.visibility == GONE) {
                tvCdHour.visibility = VISIBLE
                tvColonHour.visibility = VISIBLE
            }
            tvCdHour.text = String.format("%02d", hours)
            tvCdMinute.text = String.format("%02d", minutes)
            tvCdSecond.text = String.format("%02d", seconds)
        } else {
            // Minutes are not reduced modulo 60 here, so hours fold into them: 3,725,000 ms shows
            // as 62:05.
            minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime)
            seconds = TimeUnit.MILLISECONDS.toSeconds(remainingTime) % 60
            if (tvCdHour.visibility == VISIBLE) {
                tvCdHour.visibility = GONE
                tvColonHour.visibility = GONE
            }
            tvCdMinute.text = String.format("%02d", minutes)
            tvCdSecond.text = String.format("%02d", seconds)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
