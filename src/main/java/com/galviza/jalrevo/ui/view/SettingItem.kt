package com.galviza.jalrevo.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.resources12.SettingItemStyleable

/**
 * One row of a settings page: title, optional summary, red dot or guide mark, and either an
 * arrow or a switch (st_checkStyle). Children are built here, so the row needs no layout file.
 */
class SettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView = TextView(context)
    private val summaryView = TextView(context)
    private val redDotView = View(context)
    private val guideView = View(context)
    private val arrowView = TextView(context)
    private val switchView = SwitchCompat(context)
    private val dividerView = View(context)

    /** The divider under the row. */
    val lineView: View get() = dividerView

    init {
        orientation = VERTICAL
        var title: CharSequence? = null
        var summary: CharSequence? = null
        var checkStyle = false
        var showDot = false
        var showDivider = false
        var checked = false
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, SettingItemStyleable.MainSettingItem)
            title = a.getText(SettingItemStyleable.MainSettingItem_android_title)
            summary = a.getText(SettingItemStyleable.MainSettingItem_android_summary)
            checked = a.getBoolean(SettingItemStyleable.MainSettingItem_android_defaultValue, false)
            checkStyle = a.getBoolean(SettingItemStyleable.MainSettingItem_st_checkStyle, false)
            showDot = a.getBoolean(SettingItemStyleable.MainSettingItem_st_showDot, false)
            showDivider = a.getBoolean(SettingItemStyleable.MainSettingItem_st_showDivider, false)
            a.recycle()
        }

        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.minimumHeight = dp(56)
        row.setPadding(dp(16), 0, dp(16), 0)

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleView.text = title
        row.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        redDotView.background = dot(Color.RED)
        row.addView(redDotView, dotParams())
        guideView.background = dot(Color.RED)
        row.addView(guideView, dotParams())

        summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        summaryView.maxLines = 1
        summaryView.ellipsize = TextUtils.TruncateAt.END
        row.addView(summaryView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        arrowView.text = "›"
        arrowView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        arrowView.setPadding(dp(8), 0, 0, 0)
        row.addView(arrowView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        row.addView(switchView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        dividerView.setBackgroundColor(0x1F000000)
        addView(dividerView, LayoutParams(LayoutParams.MATCH_PARENT, 1).apply {
            marginStart = dp(16)
        })

        setSummary(summary)
        showRedDot(showDot)
        showGuide(false)
        switchView.isChecked = checked
        switchView.visibility = if (checkStyle) VISIBLE else GONE
        arrowView.visibility = if (checkStyle) GONE else VISIBLE
        dividerView.visibility = if (showDivider) VISIBLE else GONE
    }

    fun setSummary(summary: CharSequence?) {
        summaryView.text = summary
        summaryView.visibility = if (TextUtils.isEmpty(summary)) GONE else VISIBLE
    }

    fun showRedDot(show: Boolean) {
        redDotView.visibility = if (show) VISIBLE else GONE
    }

    fun showRedPoint(show: Boolean) = showRedDot(show)

    fun showGuide(show: Boolean) {
        guideView.visibility = if (show) VISIBLE else GONE
    }

    fun setChecked(checked: Boolean) {
        switchView.isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        switchView.setOnCheckedChangeListener(listener)
    }

    /** The whole row is the tap target, as in a preference screen. */
    fun setOnPreferenceClickListener(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    private fun dotParams() = LayoutParams(dp(8), dp(8)).apply { marginEnd = dp(8) }

    private fun dot(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()
}
