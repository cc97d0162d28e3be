package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.orderresult.StatusIcons
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.teller.BillerTransactionResultClickListener
import app.teller.BillerTransactionResultLifecycleLauncher
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.analysis.utils.GsonUtil
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.teller.databinding.QtActivityBillTransactionResultBinding
import com.galviza.jalrevo.teller.viewmodel.BillerTransctionResultViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(path = "/quick_teller/handle_result_page")
class BillerTransactionResultActivity : BaseMvvmActivity<BillerTransctionResultViewModel>() {

    @JvmField
    var payResultData: PayByOrderResp.DataBean? = null

    @JvmField
    var binding: QtActivityBillTransactionResultBinding? = null

    var orderDetail: BillPaymentOrderDetailRsp? = null

    var orderNo: String? = null

    var transType: String? = null

    private var pollJob: Job? = null

    private val clickListener = BillerTransactionResultClickListener(this, 2)

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return QtActivityBillTransactionResultBinding.inflate(layoutInflater).also {
            binding = it
        }
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(-1)
        payResultData = intent.getParcelableExtra("pay_result_data")

        payResultData?.let {
            orderNo = it.orderNo
            transType = it.transType
            bindOrderDetail(it.orderData)
            if (!TextUtils.isEmpty(it.errorMsg)) {
                binding?.headerModel?.setStatusTips(it.errorMsg)
            }
        }

        binding?.titleBar?.backImageView?.setOnClickListener(BillerTransactionResultClickListener(this, 0))
        binding?.titleBar?.setRightImageView1Icon(IconResources.pay_CustomerService)
        binding?.titleBar?.rightImageView1?.setOnClickListener(BillerTransactionResultClickListener(this, 1))
        for (id in intArrayOf(
            ViewIds.tv_complete_btn,
            ViewIds.tv_btn_again,
            ViewIds.tv_btn_view_receipt,
            ViewIds.tv_view_detail,
            ViewIds.iv_view_detail
        )) {
            findViewById<View>(id)?.setOnClickListener(clickListener)
        }
    }

    override fun initData() {
        super.initData()
        (viewModel as BillerTransctionResultViewModel).detailResult.observe(this, Observer { state ->
            when (state) {
                is SuccessResult<*> -> {
                    val rsp = state.data as CommonBeanResult<*>?
                    if (rsp != null && rsp.isSuccess) {
                        val detail = rsp.data as BillPaymentOrderDetailRsp?
                        if (detail != null) {
                            orderDetail = detail
                            showOrderDetail(detail)
                        }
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
        if (!TextUtils.isEmpty(orderNo)) {
            (viewModel as BillerTransctionResultViewModel).getDetail(transType, orderNo)
        }
    }

    /**
     * Parses the order detail carried by the pay result, if any, and shows it.
     */
    private fun bindOrderDetail(orderData: String?) {
        if (TextUtils.isEmpty(orderData)) return
        try {
            orderDetail = GsonUtil.get().fromJson(orderData, BillPaymentOrderDetailRsp::class.java)
        } catch (e: Exception) {
            orderDetail = null
        }
        orderDetail?.let { showOrderDetail(it) }
    }

    private fun showOrderDetail(detail: BillPaymentOrderDetailRsp) {
        if (!AppCommonUtils.isActivityAlive(this)) return
        if (!TextUtils.isEmpty(detail.orderNo)) {
            orderNo = detail.orderNo
        }
        if (!TextUtils.isEmpty(detail.transType)) {
            transType = detail.transType
        }
        val header = binding?.headerModel ?: return
        header.setResultAmount(CommonUtils.formatCurrency(detail.payAmount ?: 0L, true))
        when (detail.orderStatus) {
            1 -> {
                pollJob?.cancel()
                header.cancelCountdown()
                header.setResultIcon(StatusIcons.successIcon(this))
                header.setOrderStatusText(detail.orderStatusDesc ?: getString(ResourceIds.core_successful))
                header.setStatusTips("")
            }
            2 -> {
                pollJob?.cancel()
                header.cancelCountdown()
                header.setResultIcon(StatusIcons.failIcon(this))
                header.setOrderStatusText(detail.orderStatusDesc ?: getString(ResourceIds.core_transaction_failed))
                header.setStatusTips(detail.errorMessage)
            }
            6, 8, 9 -> {
                pollJob?.cancel()
                header.setResultIcon(StatusIcons.getOrderStatusIconByDes(this, detail.orderStatusDesc))
                header.setOrderStatusText(
                    detail.orderStatusDesc
                        ?: getString(if (detail.orderStatus == 6) ResourceIds.core_refund else ResourceIds.core_closed)
                )
                header.setStatusTips(detail.errorMessage)
            }
            else -> {
                header.setResultIcon(StatusIcons.processingIcon(this))
                header.setOrderStatusText(detail.orderStatusDesc ?: getString(ResourceIds.core_processing))
                // Pending orders are queried again while the page is resumed.
                if (pollJob == null) {
                    pollJob = lifecycleScope.launch {
                        BillerTransactionResultLifecycleLauncher(this@BillerTransactionResultActivity, false).launch()
                    }
                }
            }
        }
    }

    fun trackClickEvent(element: String) {
        StatisticsUtil.getInstance().trackClick("QuickTeller_Result_Btn_$element")
    }

    /**
     * Returns to the bill payment home of this order's category: back down the stack when that
     * page is open, otherwise by route.
     */
    fun goBackToHomePage() {
        if (ActivityUtils.isActivityExistsInStack(BillPaymentHomeActivity::class.java)) {
            ActivityUtils.finishToActivity(BillPaymentHomeActivity::class.java, false)
        } else {
            val detail = orderDetail
            if (detail != null && !TextUtils.isEmpty(detail.categoryId)) {
                ARouter.getInstance().build("/quick_teller/bill_payment_home")
                    .withString("extra_type", detail.categoryId)
                    .withString("billerId", detail.billerId)
                    .navigation()
            } else {
                AppCommonUtils.gotoHome(null)
            }
        }
        finish()
    }

    override fun onBackPressed() {
        if (ActivityUtils.isActivityExistsInStack(BillPaymentHomeActivity::class.java)) {
            ActivityUtils.finishToActivity(BillPaymentHomeActivity::class.java, false)
        } else {
            AppCommonUtils.gotoHome(null)
        }
        finish()
    }

    override fun onDestroy() {
        pollJob?.cancel()
        super.onDestroy()
    }
}
