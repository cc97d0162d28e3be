/*
 * Shows the result of a fixed-saving redemption. If the intent carries an order number, it starts
 * a request for that withdrawal order and observes the view model's error LiveData through a
 * result handler. The lazily looked-up views are only valid after the layout has been set, so they
 * are first used in setupView and later callbacks. There setupView wires the title bar customer
 * service icon, the details button and both ad slots. Back always finishes this page and then
 * opens the loading page with identity_type 2.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel

import app.listener2.ActionClickListener
import icons.jalrevo.IconResources
import app.cashbox.WithdrawOrderDetailQuery

/**
 * 定期赎回结果页
 */
@Route(path = "/manage_money/fixed_saving_order_for_break_result_activity")
class WelvaRoOrderForBreakResultActivity :
    BaseMvvmActivity<CashBoxViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.mm_fixed_saving_order_for_break_result_activity
    }

    //赎回结果头部
    val resultHeader by lazy { findViewById<TransactionResultHeaderModel>(R.id.resultHeader) }

    //明细按钮
    private val detailsButton by lazy { findViewById<RoundedTextView>(R.id.fixed_saving_details_btn) }

    //提现订单 ID
    private val cashOrderIdLazy = lazy {
        // Null when the intent or the "orderNo" extra is missing, which skips the request in
        // processLogic.
        intent?.getStringExtra("orderNo")
    }

    private val titleBar by lazy {
        findViewById<PpTitleBar>(R.id.titleBar)
    }

    private val topAdView by lazy {
        findViewById<SingleAdView>(R.id.top_ad_view)
    }

    private val bottomAdView by lazy {
        findViewById<SingleAdView>(R.id.bottom_ad_view)
    }

    val contentLayout by lazy {
        findViewById<LinearLayout>(R.id.content_layout)
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorIds.cv_color_ffffff), true)
    }

    override fun processLogic(bundle: Bundle?) {
        // The request starts only when an order number is present, so a page without one shows no
        // loaded detail.
        cashOrderIdLazy.value?.let {
            val model = viewModel
            // The query is built inside a lambda from the order number, and the view model's error
            // LiveData is passed along with it.
            AppToolkit.runRequest(model, { WithdrawOrderDetailQuery(it) }, model.errorLiveData, 0L, false, false, 28)
        }
    }

    override fun initData() {
        // Observes with this activity as lifecycle owner, so updates stop when the page is
        // destroyed.
        viewModel.errorLiveData?.observe(this, ResultHandler(0, this, this))
    }

    override fun onBackPressed() {
        // super finishes the page first, and the loading page is then opened on top of the back
        // stack.
        super.onBackPressed()
        ARouter.getInstance().build("/manage_money/loading_activity")
            .withInt("identity_type", 2)
            .navigation()
    }

    override fun setupView() {
        super.setupView()

        titleBar.setRightImageView1ClickListener(ActionClickListener(23))
        titleBar.setRightImageView1Icon(IconResources.pay_CustomerService)
        detailsButton.setOnClickListener(ActionClickListener(24))

        // Both ad slots get a visibility listener built from their own view, so each slot is
        // handled separately.
        topAdView.setAdListener(CashBoxAdVisibilityListener(topAdView, 1))

        bottomAdView.setAdListener(CashBoxAdVisibilityListener(bottomAdView, 1))

    }

}
