/*
 * Cashier payment-method row built on BaseModel. inflateView puts the row layout into this view,
 * the lazy properties find its child views on first access, and bindState restyles the row for one
 * CashierPaymentMethodBean. bindState resets the active label, arrow and both hints, then sets
 * enabled state and colours and fills at most one hint through setTextOrHide or setHintText.
 * Because inflateView is final, every subclass gets the same layout.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources9.LayoutIds
import app.theme.ColorRes2
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.galviza.jalrevo.custom_view.utils.colorInt

/**
 * 收银台组件: PayMethod item
 *
 */

open class CashierPayMethodItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): BaseModel(context, attrs, defStyleAttr) {

    /**
     * Each lookup runs once and is cached, so these must not be read before inflateView has run,
     * or a null result would stick.
     */
    val mPayMethodImg by lazy { findViewById<ImageView>(R.id.model_payment_method_img) }
    val mPayMethodNameTv by lazy { findViewById<TextView>(R.id.model_payment_method_name_tv) }
    val mPayMethodNumTv by lazy { findViewById<TextView>(R.id.model_payment_method_num_tv) }
    val mHintText by lazy { findViewById<TextView>(R.id.model_payment_hint_text) }
    val mActHintText by lazy { findViewById<TextView>(R.id.model_payment_act_hint_text) }
    val mRoot by lazy { findViewById<View>(R.id.model_payment_root) }
    val mRightIv by lazy { findViewById<ImageView>(R.id.model_payment_right_iv) }
    val mActiveTv by lazy { findViewById<TextView>(R.id.model_payment_active_tv) }

    val modelPaymentDivider by lazy { findViewById<View>(R.id.model_payment_divider) }

    final override fun inflateView(context: Context): View {
        inflate(context, LayoutIds.core_model_cashier_payment_item, this)
        return this
    }

    /**
     * For example, a selectable item with both acTips and tips shows only acTips. A disabled item
     * shows tips in the normal colour with its icon at 30% opacity, and a null item shows no hint.
     */
    fun bindState(item: CashierPaymentMethodBean?, canSelected: Boolean) {
        // Resets every view that bindState may show, so nothing from an earlier binding stays
        // visible.
        mActiveTv?.visibility = View.GONE
        mRightIv?.visibility = View.VISIBLE
        //这里控制公用逻辑

        //可选 或 不可选 展示文案
        mActHintText?.visibility = View.GONE
        mHintText?.visibility = View.GONE

        // This view and its root child both follow canSelected, so enabled-state drawables and
        // click handling agree on either.
        isEnabled = canSelected
        mRoot?.isEnabled = canSelected
        if (canSelected) {
            // acTips wins over tips, so when both are set only the acTips line appears.
            if (!TextUtils.isEmpty(item?.acTips)) {
                setTextOrHide(mActHintText, item?.acTips)
            } else if (!TextUtils.isEmpty(item?.tips)) {
                setHintText(item?.tips, true)
            }
            mPayMethodImg?.alpha = 1f
            //字体变色
            mPayMethodNameTv?.setTextColor(colorInt(ColorRes2.ppColorTextPrimary, context))
            mPayMethodNumTv?.setTextColor(colorInt(ColorRes2.ppColorTextNormal, context))
        } else {
            // A disabled row never shows acTips; only tips can appear, in the normal colour.
            if (!TextUtils.isEmpty(item?.tips)) {
                setHintText(item?.tips, false)
            }
            mPayMethodImg?.alpha = 0.3f
            mPayMethodNameTv?.setTextColor(colorInt(ColorRes2.ppColorTextDisable, context))
            mPayMethodNumTv?.setTextColor(colorInt(ColorRes2.ppColorTextDisable, context))
        }
    }

    /**
     * A null view does nothing; empty or null text hides the view rather than leaving a blank
     * line.
     */
    fun setTextOrHide(textView: TextView?, data: String?) {
        if (textView == null) {
            return
        }
        if (TextUtils.isEmpty(data)) {
            textView.visibility = View.GONE
        } else {
            textView.text = data
            textView.visibility = View.VISIBLE
        }
    }


    /**
     * bindState never shows the divider again, so once hidden it stays hidden for this view.
     */
    fun hideDivider() {
        modelPaymentDivider?.let { setVisibleOrGone(it, false) }
    }

    /**
     * 设置收银台外部可选或不可选文案
     * @param isEnabled true：使用主文字颜色、false：使用普通文字颜色
     */
    fun setHintText(data: String?, isEnabled: Boolean) {
        if (mHintText == null) {
            return
        }
        if (TextUtils.isEmpty(data)) {
            mHintText?.visibility = View.GONE
        } else {
            mHintText?.visibility = View.VISIBLE
            mHintText?.setTextColor(
                if (isEnabled)
                    ContextCompat.getColor(mContext, ColorRes2.ppColorTextPrimary)
                else ContextCompat.getColor(mContext, ColorRes2.ppColorTextNormal)
            )
            // Clears any background so the hint appears as plain text.
            mHintText?.background = null
            mHintText?.text = data
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
