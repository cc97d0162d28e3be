/*
 * Shows the payback detail of one advance. The advance and order numbers come from the launching
 * intent, and a coroutine in the view model's scope runs OrderDetailLoader with them and the view
 * model. What arrives on orderLiveData is handed to a PaybackDetailCallback. Views are looked up
 * lazily, so they can be used only after the layout from getLayoutId is set.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.cashbox.OrderDetailLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.ui.viewmodel.OrderDetailViewModel
import kotlinx.coroutines.launch
import app.listener2.ActionClickListener
import app.resources.ColorRes2
import app.resources.LayoutIds
import com.galviza.jalrevo.valrebex.R

@Route(path = "/manage_money/pay_back_detail_activity")
class PaybackDetailActivity : BaseMvvmActivity<OrderDetailViewModel>() {

    /**
     * These lazy views are public, so code that is given this activity can reach them. Each lookup
     * runs once and its result is cached.
     */
    val headerLayout by lazy { findViewById<LinearLayout>(R.id.advance_summary) }

    val footerLayout by lazy { findViewById<ConstraintLayout>(R.id.rl_bottom) }

    private val confirmLayout by lazy { findViewById<LinearLayout>(R.id.ll_single_confirm) }

    val infoLayout by lazy { findViewById<LinearLayout>(R.id.ll_detail_container) }

    val amountView by lazy { findViewById<TextView>(R.id.tv_advance_amount) }

    val dateView by lazy { findViewById<TextView>(LayoutIds.tv_date) }

    val statusView by lazy { findViewById<TextView>(LayoutIds.tv_status) }

    /**
     * Both extras are read on first use and are null when the intent lacks them. They are passed
     * to the loader as they are, null included.
     */
    private val advanceNoField by lazy { intent.getStringExtra("advanceNo") }

    private val orderNoField by lazy { intent.getStringExtra("orderNo") }

    override fun getLayoutId() = LayoutIds.mm_pay_back_detail_activity

    override fun initData() {
        // When orderLiveData is null, nothing is observed and the page never fills. A LiveData
        // hands its latest value to an observer that becomes active later, so a result posted
        // before this call is still delivered.
        viewModel.orderLiveData?.observe(this, Observer(PaybackDetailCallback(1, this, this)))
    }

    override fun processLogic(bundle: Bundle?) {
        viewModel.viewModelScope.launch { OrderDetailLoader(advanceNoField, orderNoField, viewModel, null)() }
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.mm_color_f6f6fa), true)
        confirmLayout.setOnClickListener(OrderDetailClickListener(this, 0))
        this.footerLayout.setOnClickListener(ActionClickListener(25))
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Opens the payback of a plan from a list row: its advance number as "advanceNo", its
         * orderId as "orderNo", the plan type (1 investing, 2 payback) as "planType".
         */
        fun start(context: android.content.Context, product: com.galviza.jalrevo.valrebex.bean.ProductBean, planType: Int) {
            context.startActivity(
                android.content.Intent(context, PaybackDetailActivity::class.java)
                    .putExtra("advanceNo", product.advanceSummary?.advanceNo)
                    .putExtra("orderNo", product.orderId)
                    .putExtra("planType", planType)
            )
        }
    }
}
