package com.galviza.jalrevo.valrebex.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import drawables.DrawableUtils
import icons.jalrevo.IconResources
import androidx.core.content.ContextCompat

/**
 * One label and value row of a plan or order detail. Each side follows its MenuItemConfig: text
 * size and colour (a colour resource or a theme attribute), an icon after the text whose tap runs
 * onRightClick, an underline, and onClick on the text when enabled.
 */
class PlanInfoItem(
    context: Context,
    /** A null title leaves only the value side. */
    val titleConfig: MenuItemConfig?,
    val valueConfig: MenuItemConfig,
    /** Row height in pixels (callers pass dp2px values); 0 keeps wrap_content. */
    rowHeight: Int = 0,
    /** Optional row background, such as a rounded card shape. */
    backgroundDrawable: Drawable? = null
) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            if (rowHeight > 0) rowHeight else LayoutParams.WRAP_CONTENT
        )
        // A fixed height already gives the row its spacing; only a wrapping row gets padding.
        if (rowHeight <= 0) {
            val padding = dp(6f)
            setPadding(0, padding, 0, padding)
        }
        if (backgroundDrawable != null) {
            background = backgroundDrawable
        }
        titleConfig?.let { addView(side(it, Gravity.START), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
        addView(side(valueConfig, Gravity.END), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    private fun side(config: MenuItemConfig, gravity: Int): LinearLayout {
        val box = LinearLayout(context)
        box.orientation = HORIZONTAL
        box.gravity = gravity or Gravity.CENTER_VERTICAL
        val text = TextView(context)
        text.text = config.title
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize)
        text.setTextColor(resolveColor(config.textColor))
        text.gravity = gravity
        if (config.underlined) {
            text.paintFlags = text.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        if (config.enabled) {
            text.setOnClickListener { config.onClick() }
        }
        box.addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        config.icon?.let {
            val icon = ImageView(context)
            icon.setImageDrawable(it)
            icon.setPadding(dp(4f), 0, 0, 0)
            icon.setOnClickListener {
                config.onRightClick()
                config.backListener?.invoke()
            }
            box.addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        if (config.showTip) {
            val tip = ImageView(context)
            tip.setImageDrawable(
                DrawableUtils.iconDrawable(context, IconResources.pay_Question, resolveColor(config.textColor), null, config.textSize, 0f)
            )
            tip.setPadding(dp(4f), 0, 0, 0)
            tip.setOnClickListener { config.iconLooker?.invoke() }
            box.addView(tip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        if (config.showRightArrow) {
            val arrow = ImageView(context)
            arrow.setImageDrawable(
                DrawableUtils.iconDrawable(context, IconResources.pay_ArrowRight, resolveColor(config.textColor), null, config.textSize, 0f)
            )
            arrow.setPadding(dp(4f), 0, 0, 0)
            arrow.setOnClickListener { config.onRightClick() }
            box.addView(arrow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        return box
    }

    /** Theme attributes (ppColorText*) are looked up in the theme; colour resources directly. */
    private fun resolveColor(id: Int): Int {
        val value = TypedValue()
        if (context.theme.resolveAttribute(id, value, true)) {
            return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        }
        return try {
            ContextCompat.getColor(context, id)
        } catch (e: Resources.NotFoundException) {
            currentTextColor()
        }
    }

    private fun currentTextColor(): Int = TextView(context).currentTextColor

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
