/*
 * Base row for a payment promotion: a switch-style icon, a key label, and a value slot that shows
 * either a stored default text or a calculated amount. Callers store the default with
 * setValueText. setPromotionAmount then chooses which of the two value views is visible and
 * restores the default when no amount is given. The key label follows the observable
 * mPromotionKey, and setPromotionListener wires one click callback to the value, amount and icon
 * views.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Layout
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.ScreenUtils
import kotlin.properties.Delegates

/**
 * 优惠
 *
 */
abstract class ModelPaymentPromotionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @PromotionItemStyle style:Int = PROMOTION_STYLE1
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @PromotionItemStyle
    var mStyle = style
    val iv_promotion_icon: IconicsImageView by lazy { findViewById(R.id.iv_promotion_icon) }
    val tv_promotion_key: TextView by lazy { findViewById(R.id.tv_promotion_key) }
    val tv_promotion_value: TextView by lazy { findViewById(R.id.tv_promotion_value) }
    val group_promotion_calc: View by lazy { findViewById(R.id.group_promotion_calc) }
    val tv_promotion_calc_value: TextView by lazy { findViewById(R.id.tv_promotion_calc_value) }
    val tv_promotion_calc_amount: TextView by lazy { findViewById(R.id.tv_promotion_calc_amount) }

    /**
     * Kept so setPromotionAmount can restore it: after setValueText("None"),
     * setPromotionAmount("-5") shows -5 and setPromotionAmount(null) shows None again.
     */
    var mDefaultPromotionValue: CharSequence = ""

    /**
     * The callback runs on every assignment and writes the new value to the key label; the initial
     * empty value is never pushed to the view.
     */
    var mPromotionKey: CharSequence? by Delegates.observable<CharSequence?>(""){ _, _, newValue->
        tv_promotion_key.text = newValue
    }

    init {
        inflate(
            context,
            Layout.cv_layout_payment_promotion_item,
            this
        )
        setPadding(12.getDp(), 0, 12.getDp(), 0)
        minHeight = ScreenUtils.dip2px(32f)

    }

    fun setPromotionAmount(
        amount: String?
    ) {
        // Null and empty amounts are treated alike and fall back to the default value view.
        if (!TextUtils.isEmpty(amount)) {
            tv_promotion_value?.visibility = View.GONE
            tv_promotion_calc_amount?.visibility = View.VISIBLE
            tv_promotion_calc_amount?.text = amount
        } else {
            tv_promotion_calc_amount?.visibility = View.GONE
            tv_promotion_value?.visibility = View.VISIBLE
            tv_promotion_value?.text = mDefaultPromotionValue
        }
    }

    fun setSwitchIcon(selected: Boolean?) {
        // A null selection counts as off and shows the gray closed icon.
        if (selected == true) {
            iv_promotion_icon?.setImageResource(DrawableIds.cv_switch_open_green)
        } else {
            iv_promotion_icon?.setImageResource(DrawableIds.cv_switch_close_gray)
        }
    }

    fun setValueText(value: String?){
        mDefaultPromotionValue = value ?: ""
        tv_promotion_value?.text = mDefaultPromotionValue
    }

    fun setPromotionListener(listener: OnPromotionItemListener) {
        // One listener instance is shared by all three views; a later call replaces the listener
        // on each of them.
        val clickListener = View.OnClickListener {
            listener.onPromotionItemClick()
        }
        tv_promotion_value?.setOnClickListener(clickListener)
        tv_promotion_calc_amount?.setOnClickListener(clickListener)
        iv_promotion_icon?.setOnClickListener(clickListener)
    }


    /**
     * Only one style id is declared, and since it is source-retained, lint is the only check on
     * it.
     */
    @IntDef(PROMOTION_STYLE1)
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class PromotionItemStyle

    companion object {

        const val PROMOTION_STYLE1 = 102
    }

    interface OnPromotionItemListener {
        fun onPromotionItemClick()
    }

}
