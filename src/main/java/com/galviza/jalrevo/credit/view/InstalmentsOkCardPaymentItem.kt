/*
 * Shows the OkCard instalment payment option: a row with limit text, an optional tip, a selection
 * icon, an apply button and a two-column grid of repayment plans. The constructor wires the grid
 * to an adapter over paymentPlanPages and attaches the listeners. updatePaymentPlans refills that
 * list, picks a plan and reports it through PayPlanItemCallback. onApplyClick shows a lazily
 * created dialog and asks okCardCallback to apply, and the next updatePaymentPlans dismisses that
 * dialog. Child views are found through findCachedView, so every id used must exist in the
 * inflated layout.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewutil.ViewUtils
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.PaymentPlanPageBean
import com.galviza.jalrevo.credit.ui.adapter.InstalmentsItemGridAdapter
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes
import com.blankj.utilcode.util.SizeUtils
import common.AmountFormatter
import gh.ApplyClickListener
import jg.PlanSelectListener
import app.account.res.ResourceIds
import creditres.ResourceLayouts
import app.resources9.ResourceIds as CoreStringRes
import ye.ApplyPopDialog

class InstalmentsOkCardPaymentItem : ConstraintLayout {
    var callback: PayPlanItemCallback? = null
    lateinit var adapter: InstalmentsItemGridAdapter
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * The dialog is built on first use, which can be the dismiss call in updatePaymentPlans. Its
     * shown callback makes the apply text visible on true and hides it on false.
     */
    private val applyPop by lazy {
        ApplyPopDialog(
            context,
            shown = {
                if (it) {
                    findCachedView(ResourceIds.cii_apply_tv)?.visibility = View.VISIBLE
                } else {
                    findCachedView(ResourceIds.cii_apply_tv)?.visibility = View.GONE
                }
            },
            completed = {
            })
    }
    /**
     * This list is handed to the adapter once in the constructor; updatePaymentPlans refills it in
     * place and never reassigns adapter.planList.
     */
    private val paymentPlanPages = arrayListOf<PaymentPlanPageBean>()
    var couldRaiseAmount = false
    var snNo = ""
    var shouldApplyOkCard = true
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(
            ResourceLayouts.cs_item_instalments_okcard,
            this, true
        )
        adapter = InstalmentsItemGridAdapter(context)
        adapter.planList = paymentPlanPages
        (findCachedView(ResourceIds.cii_rcv) as RecyclerView).let {
            it.layoutManager = GridLayoutManager(context, 2)
            it.adapter = adapter
            // Even positions (the left column) get an 8 dp right gap and odd positions get an 8 dp
            // left gap, so the columns sit 16 dp apart. Every item also gets 8 dp above it.
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val v8 = SizeUtils.dp2px(8f)
                private val v4 = SizeUtils.dp2px(4f)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    val index = parent.getChildLayoutPosition(view)
                    if (index % 2 == 0) {
                        outRect.left = 0
                        outRect.right = v8
                        outRect.top = v8
                        outRect.bottom = 0
                    } else {
                        outRect.left = v8
                        outRect.right = 0
                        outRect.top = v8
                        outRect.bottom = 0
                    }
                }
            })
        }
        adapter.onPlanSelectListener = PlanSelectListener(this, 1)
        (findCachedView(ResourceIds.cii_apply_tv) as TextView).let {
            ViewUtils.setClickListener(it, ApplyClickListener(this, 0))
        }
    }

    /**
     * Checked shows the grid and the payment plan block along with the selected icon; unchecked
     * hides both.
     */
    fun updateSelectState(isChecked: Boolean) {
        if (isChecked) {
            (findCachedView(ResourceIds.cii_select_iv) as ImageView).setImageResource(
                DrawableRes.cv_selected_circle_icon
            )
            (findCachedView(ResourceIds.cii_rcv) as RecyclerView).let {
                ViewUtils.show(it)
            }
            ViewUtils.show(findCachedView(ResourceIds.viewPaymentPlan) as RelativeLayout)
        } else {
            (findCachedView(ResourceIds.cii_select_iv) as ImageView).setImageResource(
                DrawableRes.cv_gray_unchecked
            )
            (findCachedView(ResourceIds.cii_rcv) as RecyclerView).let {
                ViewUtils.hide(it)
            }
            ViewUtils.hide(findCachedView(ResourceIds.viewPaymentPlan) as RelativeLayout)
        }
    }


    fun updatePaymentPlans(
        list: List<PaymentPlanPageBean>, recommendPlan: Int
    ) {
        applyPop.dismiss()
        paymentPlanPages.clear()
        paymentPlanPages.addAll(list)
        var recommendPlanIndex = recommendPlan
        // without a given plan, recommend the one with the most repayment instalments
        if (recommendPlanIndex < 0) {
            recommendPlanIndex = -1
            var max = 0
            paymentPlanPages.forEachIndexed { index, paymentPlanPageBean ->
                if (paymentPlanPageBean.installmentRepaymentPlanBOList.size > max) {
                    max = paymentPlanPageBean.installmentRepaymentPlanBOList.size
                    recommendPlanIndex = index
                }
            }
            adapter.recommendIndex = recommendPlanIndex
        }
        // With an index, the adapter selects it and the callback reports it. With -1 the grid only
        // refreshes, and nothing is selected or reported.
        if (recommendPlanIndex >= 0) {
            adapter.selectedIndex = recommendPlanIndex
            adapter.notifyDataSetChanged()
            callback?.onPayPlanItemSelected(recommendPlanIndex)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    fun bindPaymentMethod(data: PaymentMethod) {
        (findCachedView(ResourceIds.cii_hint1) as TextView).setTextColor(
            ContextCompat.getColor(
                context, ColorRes.text_color_gray14_646970
            )
        )
        // Either installment flag replaces the limit text with the buy-now-pay-later string;
        // otherwise the text shows the limit from availableBalance through formatLimit.
        if (data.installmentActiveGuide || data.installmentRaiseAmountEnable) {
            (findCachedView(ResourceIds.cii_hint1) as TextView).text =
                context.getString(CoreStringRes.core_buy_now_pay_later)
        } else {
            (findCachedView(ResourceIds.cii_hint1) as TextView).text =
                context.getString(
                    CoreStringRes.core_limit_x, AmountFormatter.formatLimit(data.availableBalance)
                )
        }

        val hint2 = data.okcardTips
        // A null okcardTips hides hint2; otherwise hint2 shows the tip.
        hint2?.let {
            (findCachedView(ResourceIds.cii_hint2) as TextView).let { cv ->
                cv.setText(hint2)
                ViewUtils.show(cv)
            }

        } ?: run {
            ViewUtils.hide(findCachedView(ResourceIds.cii_hint2) as TextView)
        }
    }

    /**
     * Only views that were found are cached, so a missing id is searched again on each call.
     */
    private fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * This hook is separate from callback and receives the apply request. Of its four methods,
     * only applyOkCard is called in this class.
     */
    var okCardCallback: Callback? = null

    fun setCallback(callback: Callback) {
        okCardCallback = callback
    }

    /**
     * The apply button: shows the wait until the plans arrive and asks the screen to apply.
     */
    fun onApplyClick() {
        applyPop.show()
        okCardCallback?.applyOkCard()
    }

    interface Callback {
        fun applyOkCard()
        fun onSuccess()
        fun onFail()
        fun onGetOkCardFailed()
    }

    interface PayPlanItemCallback {
        fun onPayPlanItemSelected(planIndex: Int)
    }

    /**
     * Changes the highlighted plan without calling PayPlanItemCallback, unlike updatePaymentPlans.
     */
    fun setSelectedPosition(recommendIndex: Int) {
        adapter.selectedIndex = recommendIndex
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
