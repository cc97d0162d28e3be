package com.galviza.jalrevo.r2c.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.airtime.bean.rsp.R2COrderDetailResp
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.r2c.viewmodel.Recharge2CashResultViewModel
import com.galviza.jalrevo.teller.databinding.QtActivityRecharge2CashDetailBinding
import com.galviza.jalrevo.util.ToastUtils
import app.airtime.AirtimeServiceHolder
import app.credit.item.ProductItemClickListener
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.ui.listeners.MultiTypeListener
import app.util.formatCurrency
import r2c.result.callback.OrderDetailServiceListener

/**
 * Shows one recharge-to-cash order, loaded by its orderNo.
 */
@Route(path = "/airtime/recharge_2_cash_detail")
class Recharge2CashDetailActivity :
    BaseMvvmVBActivity<Recharge2CashResultViewModel, QtActivityRecharge2CashDetailBinding>() {

    @JvmField
    @Autowired(name = "orderNo")
    var orderNo: String? = null

    var orderDetail: R2COrderDetailResp? = null

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun inflateBinding(): QtActivityRecharge2CashDetailBinding {
        return QtActivityRecharge2CashDetailBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        binding?.modelOrderResultCustomerService?.setOnCustomerServiceModelListener(
            OrderDetailServiceListener(this)
        )
    }

    override fun initData() {
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getQueryParameter("orderNo")
        }
        viewModel.resultData.observe(this) { onDetailResult(it) }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        loadOrderDetail()
    }

    fun loadOrderDetail() {
        val no = orderNo
        viewModel.runRequest(
            { AirtimeServiceHolder.instance.service.getR2CDetailMvvm(no) },
            viewModel.resultData,
            showLoading = true
        )
    }

    /**
     * 1 is success and 2 is failure; any other status, null included, is still processing.
     */
    fun orderStatusText(status: Int?): String {
        return when (status) {
            1 -> getString(ResourceIds.core_successful)
            2 -> getString(ResourceIds.core_failed)
            else -> getString(ResourceIds.core_processing)
        }
    }

    private fun onDetailResult(state: Any?) {
        when (state) {
            is LoadingState -> showLoadingDialog(true)
            is ErrorResult -> {
                showLoadingDialog(false)
                ToastUtils.showLong(state.error)
            }
            is SuccessResult<*> -> {
                showLoadingDialog(false)
                val result = state.data as CommonBeanResult<*>?
                if (result == null || !result.isSuccess) {
                    ToastUtils.showLong(result?.respMsg)
                    return
                }
                (result.data as R2COrderDetailResp?)?.let { showDetail(it) }
            }
        }
    }

    private fun showDetail(detail: R2COrderDetailResp) {
        orderDetail = detail
        binding?.modelOrderResultHeader?.apply {
            setAmount(formatCurrency(detail.receivedAmount, false))
            setStatusText(orderStatusText(detail.orderStatus))
            if (!TextUtils.isEmpty(detail.errorMsg)) {
                setStatusTips(detail.errorMsg)
            }
            // Only an order still in progress offers the processing steps.
            if (detail.orderStatus != 1 && detail.orderStatus != 2) {
                showPendingLayout()
                setQuestionClickListener(
                    ProductItemClickListener(this@Recharge2CashDetailActivity, 3, detail, true)
                )
            }
        }
        binding?.llOrderInfo?.populateItems(
            detail.ticketExtendFields ?: emptyList(),
            MultiTypeListener(this, 0)
        )
    }
}
