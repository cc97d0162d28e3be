package com.galviza.jalrevo.betting.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.betting.callbacks.ResultClickListener
import app.orderresult.StatusIcons
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.analysis.utils.GsonUtil
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.teller.databinding.QtActivityQucikbetTranscationBinding
import com.galviza.jalrevo.teller.viewmodel.BillerTransctionResultViewModel
import com.galviza.jalrevo.util.ToastUtils

/**
 * Result of a quick bet payment (route extra "pay_result_data"): shows the biller, amount, status,
 * time and customer id of the order, first from the order carried by the pay result, then from the
 * order detail query. Tapping the customer id copies it (ResultClickListener kind 0); the action
 * button closes the page (kind 1).
 */
@Route(path = "/quick_teller/quick_betting_result")
class BettingQuickBetTranscationResultActivity :
    BaseMvvmVBActivity<BillerTransctionResultViewModel, QtActivityQucikbetTranscationBinding>() {

    @JvmField
    var payResultData: PayByOrderResp.DataBean? = null

    /** The order shown; empty until the pay result or the detail query fills it. */
    @JvmField
    var mBillOrderDetail: BillPaymentOrderDetailRsp = BillPaymentOrderDetailRsp()

    override fun inflateBinding(): QtActivityQucikbetTranscationBinding =
        QtActivityQucikbetTranscationBinding.inflate(layoutInflater)

    override fun isForceNoNightMode(): Boolean = false

    override fun setupView() {
        super.setupView()
        payResultData = intent.getParcelableExtra("pay_result_data")
        // An order that does not parse is left to the detail query.
        payResultData?.orderData?.takeIf { it.isNotEmpty() }?.let { data ->
            runCatching { GsonUtil.get().fromJson(data, BillPaymentOrderDetailRsp::class.java) }
                .getOrNull()?.let { showOrderDetail(it) }
        }
        binding?.detailText?.setOnClickListener(ResultClickListener(this, 0))
        binding?.actionText?.setOnClickListener(ResultClickListener(this, 1))
    }

    override fun initData() {
        super.initData()
        (viewModel as BillerTransctionResultViewModel).detailResult.observe(this, Observer { state ->
            when (state) {
                is SuccessResult<*> -> {
                    val rsp = state.data as CommonBeanResult<*>?
                    if (rsp != null && rsp.isSuccess) {
                        (rsp.data as BillPaymentOrderDetailRsp?)?.let { showOrderDetail(it) }
                    } else if (rsp != null) {
                        ToastUtils.showLong(rsp.respMsg)
                    }
                }
                is ErrorResult -> ToastUtils.showLong(state.error)
                else -> Unit
            }
        })
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val orderNo = payResultData?.orderNo ?: mBillOrderDetail.orderNo
        if (!TextUtils.isEmpty(orderNo)) {
            (viewModel as BillerTransctionResultViewModel).getDetail(
                payResultData?.transType ?: mBillOrderDetail.transType, orderNo
            )
        }
    }

    /**
     * Shows the order; the customer id row shows only for a non-empty id.
     */
    fun showOrderDetail(detail: BillPaymentOrderDetailRsp) {
        mBillOrderDetail = detail
        val views = binding ?: return
        views.titleText.text = detail.billerName
        CommonUtils.loadImage(views.imageView, detail.billerLogo)
        views.amountText.text = CommonUtils.formatCurrency(detail.payAmount ?: 0L, true)
        views.statusText.text = detail.orderStatusDesc
        views.iconImage.setImageDrawable(
            when (detail.orderStatus) {
                1 -> StatusIcons.successIcon(this)
                2 -> StatusIcons.failIcon(this)
                else -> StatusIcons.processingIcon(this)
            }
        )
        views.dateText.text = CommonUtils.formatDateTime(detail.createTime)
        views.detailText.text = detail.customerId
        views.group.visibility = if (TextUtils.isEmpty(detail.customerId)) View.GONE else View.VISIBLE
    }
}
