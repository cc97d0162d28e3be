/*
 * Runs a withdrawal preview. initData copies the order fields from intent extras into the
 * inherited cashier state; processLogic builds a DefaultCalcOfWithdrawalReq from them, asks the
 * view model to calculate and observes withdrawalLiveData. Each delivered value goes to
 * dealPaymentCalculationResponse. The payee account type from getPageId serves both as the
 * request's receiveAccountType and as the receive method passed alongside it.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import androidx.camera.core.impl.utils.executor.CommonHelpers
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierReceiveMethodBean
import com.galviza.jalrevo.core.bean.cashier.DefaultCalcOfWithdrawalReq
import com.galviza.jalrevo.core.databinding.CoreActivityWithdrawalPreviewBinding
import com.galviza.jalrevo.core.ui.mvvm.CoreWithdrawalViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.util.PayOrderParams
import app.util.PayResultRouter
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp

class FinancialWithdrawalPreviewActivity :
    BaseCoreCashierPreviewActivity<CoreWithdrawalViewModel, CoreActivityWithdrawalPreviewBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val reqBean = DefaultCalcOfWithdrawalReq()
        reqBean.orderNo = orderNo
        reqBean.transType = transType
        reqBean.subTransTypeCode = subTransType
        // timestamp holds the "mOrderAmount" extra set in initData, so that amount is what gets
        // sent here.
        reqBean.orderAmount = timestamp
        // A missing payer account type is sent as an empty string.
        reqBean.payerAccountType = intent?.getStringExtra("mPayerAccountType") ?: ""
        reqBean.receiveAccountType = getPageId()
        reqBean.calculationExtInfo = calculationExtInfo
        viewModel.calcOfWithdrawal(reqBean, CashierReceiveMethodBean().apply {
            receiveAccountType = getPageId()
        })

        // The first callback passes each value to dealPaymentCalculationResponse; the second shows
        // its argument as a toast.
        CommonHelpers.observeLiveData(this, viewModel.withdrawalLiveData, this, { dealPaymentCalculationResponse(it) },
            { ToastUtils.showShort(it) }, false, null, 240)
    }

    override fun initData() {
        intent?.let {
            //订单号
            orderNo = it.getStringExtra("mOrderNo")
            //交易类型
            transType = it.getStringExtra("mTransType")
            //次交易类型
            subTransType = it.getStringExtra("mSubTransType")
            //渠道
            channel = "999"
            it.getStringExtra("mCustomerId")

            // Defaults to 0 when the extra is missing.
            timestamp = it.getLongExtra("mOrderAmount", 0)
            calculationExtInfo = it.getStringExtra("mCalculationExtInfo")

        }
    }

    override fun inflateBinding(): CoreActivityWithdrawalPreviewBinding = CoreActivityWithdrawalPreviewBinding.inflate(layoutInflater)

    /**
     * Returns an empty string when there is no intent or no "mPayeeAccountType" extra.
     */
    override fun getPageId(): String {
        return intent?.getStringExtra("mPayeeAccountType") ?: ""
    }

    override fun onPaymentMethodClick(bean: CashierPaymentMethodBean?) {
    }

    /**
     * The withdrawal's pay answer (WithdrawalCalcFlow's PayByOrderResp): a success goes to the pay
     * result page as the cashier routes a finished payment (order type from the "mOrderType"
     * extra, as the cashier reads it); a failure shows its code and message.
     */
    private fun dealPaymentCalculationResponse(result: Any?) {
        // This runs first, so the loading dialog is closed on every path, including the early
        // return below.
        showLoadingDialog(false)
        // A null value or any other type ends here without a message.
        val resp = result as? PayByOrderResp ?: return
        val data = resp.data
        if (resp.isSuccess && data != null) {
            val params = PayOrderParams().apply {
                orderType = intent?.getStringExtra("mOrderType")
                payResultRespBean = data
                orderNo = this@FinancialWithdrawalPreviewActivity.orderNo
                transType = this@FinancialWithdrawalPreviewActivity.transType
                orderAmount = timestamp
                extExtraInfo = calculationExtInfo
                subTransType = getSubTransType()
            }
            // The page finishes only when routing reports true; otherwise it stays open.
            if (PayResultRouter.routePayResult(params)) {
                finish()
            }
        } else {
            // A failed answer, or a success with null data, ends up here; a null code or message
            // is shown as empty text.
            showErrorDialog(resp.respCode.orEmpty(), resp.respMsg.orEmpty())
        }
    }

}
