/*
 * Shows the balance payment option. It inflates its row layout into itself, binds the available
 * balance and an optional tip from a PaymentMethod, and swaps the selection icon. Every child view
 * is looked up through findCachedView, so each id used must exist in the inflated layout or the
 * casts fail.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import viewutil.ViewUtils
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.credit.ui.adapter.InstalmentsItemGridAdapter
import com.galviza.jalrevo.custom_view.DrawableRes
import common.AmountFormatter
import kc.RnTestEmptyClickListener
import app.account.res.ResourceIds
import creditres.ResourceLayouts
import app.resources9.ResourceIds as CoreStringRes

class InstalmentsBalanceItem : ConstraintLayout {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    var amountEnough = false
    lateinit var adapter: InstalmentsItemGridAdapter

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Both constructors call this. Because attachToRoot is true, the layout's views become
     * children of this item, which is where findViewById then searches.
     */
    fun initView() {
        LayoutInflater.from(context).inflate(
            ResourceLayouts.cs_item_instalments_balance,
            this, true
        )
        (findCachedView(ResourceIds.cii_topup_tv) as TextView).let {
            ViewUtils.setClickListener(it, RnTestEmptyClickListener.INSTANCE)
        }
    }

    /**
     * Checked shows the selected circle and unchecked shows the gray unchecked icon; nothing else
     * changes.
     */
    fun updateSelectIcon(isChecked: Boolean) {
        if (isChecked) {
            (findCachedView(ResourceIds.cii_select_iv) as ImageView).setImageResource(DrawableRes.cv_selected_circle_icon)
        } else {
            (findCachedView(ResourceIds.cii_select_iv) as ImageView).setImageResource(DrawableRes.cv_gray_unchecked)
        }
    }

    /**
     * hint2 always gets the formatted balance. hint1 shows okcardTips when present and is set to
     * GONE when it is null.
     */
    fun bindPaymentMethod(data: PaymentMethod) {
        (findCachedView(ResourceIds.cii_hint2) as TextView).text =
            context.getString(CoreStringRes.core_balance_x, AmountFormatter.formatAmount(data.availableBalance))
        val hint1 = data.okcardTips
        if (hint1 != null) {
            (findCachedView(ResourceIds.cii_hint1) as TextView).let { cv ->
                cv.setText(hint1)
                cv.visibility = View.VISIBLE
            }
        } else {
            (findCachedView(ResourceIds.cii_hint1) as TextView).visibility = View.GONE
        }
    }

    //缓存VIEW 避免多次findViewById
    private fun findCachedView(id: Int): View? {
        // Only views that were found are cached, so an id that finds nothing is queried again on
        // every call and returns null.
        var view = viewCache[id]
        if (view == null) {
            view = this.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
