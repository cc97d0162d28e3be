/*
 * Builds a vertical list of order detail rows from beans, one OrderResultItemModel row per entry.
 * populateItems clears the old rows, then sets each row's style, key and value text, with an
 * optional second line in a smaller font. setExtendFields wraps it for a nullable list and a
 * lambda, and hides the whole view when the list is empty.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.bean.OrderDetailItemBean
import com.galviza.jalrevo.custom_view.interfac.OnOrderDetailItemClickListener
import com.blankj.utilcode.util.SpanUtils

class OrderDetailInfoListModel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun populateItems(
        data: List<OrderDetailItemBean?>, listener: OnOrderDetailItemClickListener
    ) {
        // Clears rows from an earlier call so that repeated population does not stack rows.
        if (childCount > 0) {
            removeAllViews()
        }
        // A null entry still adds a row, which is left unconfigured.
        data.forEach { bean ->
            val item = OrderResultItemModel(context)
            bean?.run {
                // A missing style defaults to 1002.
                val style = bean.style ?: 1002
                item.setItemStyle(style)
                item.setItemKey(bean.key)
                val setValStr = SpanUtils().append(bean.value ?: "")
                // A subValue goes on its own line after value at font size 12, colored normal for
                // style 1006 and primary otherwise; for example, value "10" with subValue "fee"
                // gives two lines.
                if (!TextUtils.isEmpty(bean.subValue)) {
                    val setValStrSub = setValStr.appendLine().append(bean.subValue ?: "")
                    setValStrSub.setForegroundColor(
                        ContextCompat.getColor(context,
                            if (style == 1006) R.color.ppColorTextNormal else R.color.ppColorTextPrimary
                        )
                    ).setFontSize(12, true)
                }
                // Only style 1004 rows react to taps, passing their bean to the listener.
                if (style == 1004) {
                    item.setOnClickListener { listener.onClick(bean) }
                }
                item.setItemValue(setValStr.create())
            }
            addView(item)
        }
    }

    /**
     * The order's extend fields as rows; a tap on a clickable row hands its item to onItemClick.
     * The view shows only when there is at least one field.
     */
    fun setExtendFields(data: List<OrderDetailItemBean?>?, onItemClick: (OrderDetailItemBean) -> Unit) {
        val fields = data.orEmpty()
        // Null beans never get a click listener, so the null check only satisfies the lambda's
        // parameter type.
        populateItems(fields) { bean -> bean?.let(onItemClick) }
        visibility = if (fields.isEmpty()) GONE else VISIBLE
    }
}
