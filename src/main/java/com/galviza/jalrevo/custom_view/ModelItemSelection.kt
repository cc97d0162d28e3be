package com.galviza.jalrevo.custom_view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.util.ScreenUtils
import app.theme.ColorRes2

/**
 * 选择项：标题、可点击的取值行(前后图标、未选时显示提示)、下划线和错误提示，子视图在代码中创建。
 */
class ModelItemSelection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleTv = TextView(context)
    val startIv = ImageView(context)
    val valueTv = TextView(context)
    val endIv = ImageView(context)
    val lineView = View(context)
    val errorTv = TextView(context)
    val extraTv = TextView(context)

    /**
     * Extra line under the value (a biller's tips, for example); null or empty hides it.
     */
    var extraInfo: CharSequence?
        get() = extraTv.text
        set(value) {
            extraTv.text = value
            extraTv.visibility = if (TextUtils.isEmpty(value)) View.GONE else View.VISIBLE
        }

    /**
     * Whether the chosen value can be used; an unavailable value is shown in the disabled text colour.
     */
    var available: Boolean = true
        set(value) {
            field = value
            valueTv.setTextColor(
                ContextCompat.getColor(context, if (value) ColorRes2.ppColorTextPrimary else ColorRes2.ppColorTextDisable),
            )
        }

    init {
        orientation = VERTICAL
        titleTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
        addView(titleTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val row = LinearLayout(context)
        row.orientation = HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(0, ScreenUtils.dip2px(10), 0, ScreenUtils.dip2px(10))
        row.addView(startIv, LayoutParams(ScreenUtils.dip2px(24), ScreenUtils.dip2px(24)).apply {
            marginEnd = ScreenUtils.dip2px(8)
        })
        valueTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
        valueTv.setHintTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextDisable))
        valueTv.ellipsize = TextUtils.TruncateAt.END
        row.addView(valueTv, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        endIv.setImageResource(DrawableIds.cv_arrow_drop_down)
        row.addView(endIv, LayoutParams(ScreenUtils.dip2px(16), ScreenUtils.dip2px(16)).apply {
            marginStart = ScreenUtils.dip2px(8)
        })
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        extraTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextDisable))
        extraTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        extraTv.visibility = View.GONE
        addView(extraTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        lineView.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorDividerLine))
        addView(lineView, LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(1)))

        errorTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorError))
        errorTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        errorTv.visibility = View.GONE
        addView(errorTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.CVModelItemSelection)
        titleTv.text = array.getString(StyleableAttrs.CVModelItemSelection_cv_item_selection_title)
        titleTv.visibility =
            if (array.getBoolean(StyleableAttrs.CVModelItemSelection_cv_item_selection_title_visible, true)) View.VISIBLE else View.GONE
        titleTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            array.getDimension(
                StyleableAttrs.CVModelItemSelection_cv_item_selection_title_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics),
            ),
        )
        valueTv.hint = array.getString(StyleableAttrs.CVModelItemSelection_cv_item_selection_hint)
        valueTv.text = array.getString(StyleableAttrs.CVModelItemSelection_cv_item_selection_value)
        valueTv.maxLines = array.getInt(StyleableAttrs.CVModelItemSelection_cv_item_selection_value_max_line, 1)
        valueTv.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            array.getDimension(
                StyleableAttrs.CVModelItemSelection_cv_item_selection_value_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics),
            ),
        )
        val startIcon = array.getResourceId(StyleableAttrs.CVModelItemSelection_cv_item_selection_start_icon, 0)
        if (startIcon != 0) startIv.setImageResource(startIcon)
        startIv.visibility =
            if (array.getBoolean(StyleableAttrs.CVModelItemSelection_cv_item_selection_start_icon_visible, false)) View.VISIBLE else View.GONE
        val endIcon = array.getResourceId(StyleableAttrs.CVModelItemSelection_cv_item_selection_end_icon, 0)
        if (endIcon != 0) endIv.setImageResource(endIcon)
        endIv.visibility =
            if (array.getBoolean(StyleableAttrs.CVModelItemSelection_cv_item_selection_end_icon_visible, true)) View.VISIBLE else View.GONE
        array.recycle()
    }

    fun setItemValue(value: CharSequence?) {
        valueTv.text = value
        if (!TextUtils.isEmpty(value)) {
            showError(null)
        }
    }

    fun getItemValue(): String = valueTv.text?.toString() ?: ""

    /**
     * A null or empty message hides the error and gives the underline its normal colour back.
     */
    fun showError(message: String?) {
        val hasError = !TextUtils.isEmpty(message)
        errorTv.text = message
        errorTv.visibility = if (hasError) View.VISIBLE else View.GONE
        lineView.setBackgroundColor(
            ContextCompat.getColor(context, if (hasError) ColorRes2.ppColorError else ColorRes2.ppColorDividerLine),
        )
    }

    fun showErrorMessage(message: String?) {
        showError(message)
    }

    /**
     * Clicks clear a shown error before reaching [l].
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (l == null) {
            super.setOnClickListener(null)
        } else {
            super.setOnClickListener { view -> onSelectionClick(this, l, view) }
        }
    }

    companion object {
        @JvmStatic
        fun onSelectionClick(selection: ModelItemSelection, listener: OnClickListener, view: View) {
            selection.showError(null)
            listener.onClick(view)
        }
    }
}
