/*
 * Displays the detail of a bind-bank-card order identified by orderNo. newInstance stores the
 * order number. initView subscribes to the view model's detailResult, and initData then sends the
 * detail query once with that number. setupViewModel connects the customer-service, back-button
 * and receipt views to listeners that receive this fragment. Views are looked up lazily on first
 * access, so each lookup needs the layout from getLayoutId4 to be in place.
 */
package com.galviza.jalrevo.cash_in.ui.fragment

import app.callback.ActivityResultHandler
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.cash_in.bean.response.BindBankCardDetail
import com.galviza.jalrevo.cash_in.ui.viewmodel.BindBankCardDetailViewModel
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel
import app.network.requests.QueryBindBankCardDetail
import withdraw.BindBankCardClickListener
import withdraw.BindBankCardDetailServiceListener

class BindBankCardDetailFragment :
    BaseMvvmFragment<BindBankCardDetailViewModel>() {
    /**
     * Empty until newInstance sets it. A null argument there also ends up as an empty string.
     */
    var orderNo = ""
    /**
     * Exposed to Java callers as a plain public field with no getter or setter.
     */
    @JvmField
    var bindBankCardDetail: BindBankCardDetail? = null

    override fun getLayoutId4(): Int {
        return LayoutRes.ci_fragment_bind_bank_card_detail
    }

    /**
     * The observer is tied to this fragment's lifecycle, so results arrive only while it is
     * started and stop once it is destroyed. The content layout comes from
     * getLayoutId4.
     */
    override fun initView(): Int {

        mViewModel?.detailResult?.observe(
            this, Observer(ActivityResultHandler(9, this, this))
        )

        return 0
    }

    override fun initData() {
        // No request is sent when the view model is null.
        mViewModel?.let {
            // The request carries the current orderNo. Its result goes to detailResult, which is
            // observed in initView.
            AppToolkit.runRequest(it, QueryBindBankCardDetail(orderNo, null), it.detailResult, 0L, false, false, 28)
        }
    }

    private val orderResultViewReceiptModel by lazy {
        findViewById<OrderResultViewReceiptModel>(ViewIdRes.order_result_receipt_view)
    }

    private val customerServiceModel by lazy {
        findViewById<OrderResultCustomerServiceModel>(ViewIdRes.cd_service_model)
    }

    private val orderResultItemModel by lazy {
        findViewById<OrderResultItemModel>(ViewIdRes.order_result_item_model)
    }
    val orderResultLayout by lazy {
        findViewById<LinearLayout>(ViewIdRes.layout_order_item)
    }

    val orderResultHeaderModel by lazy {
        findViewById<OrderResultHeaderModel>(ViewIdRes.order_result_header_model)
    }

    private val titleBar by lazy {
        findViewById<PpTitleBar>(ViewIdRes.title_toolbar)
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()

        // Hides the right-hand part of the customer-service view on this screen. If the view is
        // not found, this block is skipped.
        customerServiceModel?.let {
            it.setRightVisible(false)
            it.setOnCustomerServiceModelListener(
                BindBankCardDetailServiceListener(
                    this
                )
            )
        }

        // The back button and the receipt view use the same listener class, told apart by the
        // second argument, 0 or 1.
        titleBar?.setBackButtonClickListener(BindBankCardClickListener(this, 0))

        orderResultViewReceiptModel?.setOnClickListener(BindBankCardClickListener(this, 1))

        return 0
    }

    companion object {
        /**
         * apply sets orderNo on the new instance before it is attached, so initData reads the
         * given number.
         */
        fun newInstance(orderNo: String?) = BindBankCardDetailFragment().apply { this.orderNo = orderNo.orEmpty() }
    }
}
