/*
 * Shows a preview before a plan is broken. processLogic asks for the withdraw-order preview of the
 * intent's orderNo and posts the result to recordLiveData. initData wires recordLiveData,
 * statusLiveData and withdrawLiveData each to its own PlanBreakPreDetailCallback, and the indexes
 * 0, 1 and 2 tell them apart. The confirm and cancel buttons get PlanBreakPreDetailClickListener
 * with indexes 0 and 1. product is a mutable field that starts as null.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.galviza.jalrevo.core.base.ResultState
import app.cashbox.QueryWithdrawOrderPreview
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.ui.viewmodel.PlanDetailViewModel
import app.resources.ColorRes2
import app.resources.LayoutIds
import com.galviza.jalrevo.valrebex.R

@Route(path = "/manage_money/plan_break_pre_activity")
class PlanBreakPreDetailActivity : BaseMvvmActivity<PlanDetailViewModel>() {

    private val confirmButton by lazy { findViewById<PpButton>(R.id.mm_confirm_button) }

    private val cancelButton by lazy { findViewById<PpButton>(R.id.mm_cancel_button) }

    val titleView by lazy { findViewById<LinearLayout?>(R.id.mm_title) }

    val infoLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.mm_pan_break_detail_container) }

    val amountView by lazy { findViewById<NestedScrollView?>(R.id.mm_break_fee) }

    var product: ProductBean? = null

    override fun getLayoutId() = LayoutIds.mm_plan_break_pre_detail_activity

    override fun initData() {
        val recordCallback = PlanBreakPreDetailCallback(this, this, 0)
        val statusCallback = PlanBreakPreDetailCallback(this, this, 1)
        val withdrawCallback = PlanBreakPreDetailCallback(this, this, 2)
        // Each value is cast to ResultState<*> before it reaches its callback, so a value of any
        // other type fails at this point. A null LiveData leaves its callback unregistered.
        viewModel.recordLiveData?.observe(this) { recordCallback(it as ResultState<*>) }
        viewModel.statusLiveData?.observe(this) { statusCallback(it as ResultState<*>) }
        viewModel.withdrawLiveData?.observe(this) { withdrawCallback(it as ResultState<*>) }
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.mm_color_f6f6fa), true)
    }

    override fun processLogic(bundle: Bundle?) {
        // Without an orderNo extra no request is made, so recordLiveData stays empty and no
        // preview is shown.
        intent?.getStringExtra("orderNo")?.let {
            val model = viewModel
            model.runRequest({ QueryWithdrawOrderPreview(it)() }, model.recordLiveData)
        }
    }

    override fun setupView() {
        super.setupView()
        this.confirmButton?.setOnClickListener(PlanBreakPreDetailClickListener(this, 0))
        this.cancelButton?.setOnClickListener(PlanBreakPreDetailClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
