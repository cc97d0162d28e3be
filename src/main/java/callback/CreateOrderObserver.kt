package callback

import android.text.TextUtils
import app.resources9.ResourceIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils
import com.galviza.jalrevo.credit.bean.resp.OcLockWhiteResp
import com.galviza.jalrevo.credit.ui.fragment.OcProtocolLockFragment
import com.galviza.jalrevo.credit.ui.fragment.OcProtocolNoLockFragment
import com.galviza.jalrevo.main.export.bean.rsp.AutoDeductOrderDetailRsp
import com.galviza.jalrevo.ui.activity.autodecuct.AutoDeductOrderDetailActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import logging.Logger2

/**
 * Result observer of three requests; [kind] picks the page:
 * 5 the OK card lock page's lock whitelist (OcProtocolLockFragment), 6 the no-lock page's finance
 * status (OcProtocolNoLockFragment): both pages show the loading dialog before subscribing; it is
 * closed here whatever the outcome, and a refused or failed request is toasted.
 * 27 the auto-deduct order detail (AutoDeductOrderDetailActivity): fills the detail screen's rows
 * from the order; a failed request or response opens the screen's error dialog, whose "try again"
 * reloads; every result hides the loading dialog.
 */
class CreateOrderObserver(private val target: Any?, private val kind: Int) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        if (kind == 27) {
            (target as AutoDeductOrderDetailActivity).addSubscription(d)
        } else {
            Logger2.log("CreateOrderObserver", 3, "onSubscribe: kind $kind")
        }
    }

    override fun onSuccess(t: Any?) {
        when (kind) {
            5 -> {
                val fragment = target as OcProtocolLockFragment
                fragment.showLoadingDialog(false)
                val data = t as CommonResult
                if (!data.isSuccess) {
                    ToastUtils.showLong(data.respMsg)
                    return
                }
                val white = (data as OcLockWhiteResp).data
                fragment.lockWhiteData = white
                // With the whitelist check on (whitelistFlag), only a user on the whitelist may
                // apply; everyone else sees the locked layout.
                val locked = white?.whitelistFlag == true && white?.whitelist != true
                fragment.setLockedState(locked)
                if (!locked) {
                    fragment.showApplyState()
                }
            }
            6 -> {
                val fragment = target as OcProtocolNoLockFragment
                fragment.showLoadingDialog(false)
                val data = t as CommonResult
                if (!data.isSuccess) {
                    ToastUtils.showLong(data.respMsg)
                }
            }
            27 -> showAutoDeductOrder(target as AutoDeductOrderDetailActivity, t)
            else -> throw IllegalArgumentException("CreateOrderObserver: no handler for kind $kind")
        }
    }

    private fun showAutoDeductOrder(activity: AutoDeductOrderDetailActivity, t: Any?) {
        activity.showLoadingDialog(false)
        @Suppress("UNCHECKED_CAST")
        val rsp = t as CommonBeanResult<AutoDeductOrderDetailRsp?>?
        if (rsp == null || !rsp.isSuccess) {
            AutoDeductOrderDetailActivity.showErrorDialog(activity, rsp?.respMsg)
            return
        }
        val order = rsp.data ?: return
        with(activity) {
            billTitle.setTitle(order.merchantName.orEmpty())
            processWidget.bindDetail(order.orderStatusInfo)
            transactionDateText.text = CommonUtils.formatRelativeDateTime(order.createTime)
            refNoText.setMessage(order.orderNo)
            // Type 1 pays from the balance, type 2 from the named bank card (the generic label
            // when it has no name or number).
            val payAccountText = when (order.payerAccountType) {
                1 -> getString(ResourceIds.core_jalrevo_payment_balance)
                2 -> AppCommonUtils.formatNameAndCard(order.bankName, order.bankCard)
                    ?.takeIf { !TextUtils.isEmpty(it) } ?: getString(ResourceIds.core_bank_card)
                else -> ""
            }
            paymentMethodItem.setContent(payAccountText)
            billTypeItem.setContent(TransTypeUtils.translateTransType(order.transType))
            amountItem.setContent(CommonUtils.formatCurrency(order.orderAmount, true))
            feeItem.setContent(CommonUtils.formatCurrency(order.payerFee, true))
            vatItem.setContent(CommonUtils.formatCurrency(order.payerVat, true))
            pointUsedItem.setContent(order.loyaltyPoint.toString())
            pointEarnedItem.setContent(order.returnPoint.toString())
            totalItem.setContent(CommonUtils.formatCurrency(order.totalAmount, true))
        }
    }

    override fun onFailure(message: String?) {
        when (kind) {
            5 -> (target as OcProtocolLockFragment).showLoadingDialog(false)
            6 -> (target as OcProtocolNoLockFragment).showLoadingDialog(false)
            27 -> {
                val activity = target as AutoDeductOrderDetailActivity
                activity.showLoadingDialog(false)
                AutoDeductOrderDetailActivity.showErrorDialog(activity, message)
                return
            }
            else -> throw IllegalArgumentException("CreateOrderObserver: no handler for kind $kind")
        }
        ToastUtils.showLong(message)
    }
}
