/*
 * Displays the detail of a withdrawal record for orderNo. initView subscribes to detailResult, and
 * initData sends one cash-out detail query. The request is passed as a lambda, so
 * CashOutDetailQuery is built from orderNo when that lambda is called, not up front.
 * setupViewModel styles the header and connects its status area and the customer-service view.
 * addOrderItem appends rows to the item list.
 */
package com.galviza.jalrevo.cash_in.ui.fragment

import app.callback.ActivityResultHandler
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.cash_in.bean.BillDetail
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawDetailViewModel
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.DrawableIds
import app.network.requests.CashOutDetailQuery
import withdraw.WithdrawRecordDetailServiceListener
import app.ui.click.ClickDispatcher

class WithdrawRecordDetailFragment :
        BaseMvvmFragment<WithdrawDetailViewModel>(){
    /**
     * Nullable here and passed to the query unchanged, unlike the other detail fragments, which
     * turn null into an empty string.
     */
    var orderNo: String? = null
    var billDetail: BillDetail? = null

    override fun getLayoutId4(): Int {
        return LayoutRes.ci_fragment_withdraw_record_detail
    }

    override fun initView(): Int {

        mViewModel?.detailResult?.observe(this, Observer(ActivityResultHandler(11, this, this)))
        return 0
    }

    override fun initData() {
        mViewModel?.let {
            // Result is delivered to detailResult, which is observed in initView.
            AppToolkit.runRequest(it, { CashOutDetailQuery(orderNo) }, it.detailResult, 0L, false, false, 28)
        }
    }

    private val customerServiceModel by lazy {
        findViewById<OrderResultCustomerServiceModel>(ViewIdRes.withdraw_cd_ming_service_model)
    }

    val itemsLayout by lazy {
        findViewById<LinearLayout>(ViewIdRes.layout_order_item)
    }

    //订单 明细 Header Model
    val orderResultHeaderModel by lazy {
        findViewById<OrderResultHeaderModel>(ViewIdRes.order_result_header_model)
    }


    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Asks ARouter to inject route parameters into this fragment before the views are
        // configured.
        ARouter.getInstance().inject(this);

        orderResultHeaderModel?.bodyBgIv?.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_white)
        orderResultHeaderModel?.orderStatusLayout?.setOnClickListener(ClickDispatcher(this, 25))
        customerServiceModel?.setOnCustomerServiceModelListener(
                WithdrawRecordDetailServiceListener(this)
        )
        return 0
    }


    /**
     * Rows appear in the order of the calls. requireActivity throws IllegalStateException when the
     * fragment is not attached. If the item layout is not found, the row is built but never added.
     */
    fun addOrderItem(
            resId: Int,
            itemKey: String?,
            itemValue: String?
    ) {
        val model = OrderResultItemModel(requireActivity(), resId, itemKey, itemValue)
        itemsLayout?.addView(model)
    }

    companion object {
        // The extra type only picks this screen in RecordDetailActivity; the detail query needs the order number alone.
        fun newInstance(extraType: String?, orderNo: String?) = WithdrawRecordDetailFragment().apply { this.orderNo = orderNo }
    }
}
