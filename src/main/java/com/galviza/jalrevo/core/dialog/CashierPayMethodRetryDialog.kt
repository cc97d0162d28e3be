/*
 * A bottom-anchored dialog that lists payment methods for retrying a payment and enables Confirm
 * only after a calculation for the chosen method has produced a submit request. The host sets the
 * amount and list, then calls show(), which keeps both but drops any previous selection and
 * pending request. The host then reports each calculation through onManualCalcFinished. That call
 * updates the balance and enable flags on the shared payMethods beans, redraws the list in place,
 * and stores a SubmitPaymentRetryReq. Confirm forwards that stored request through CallBack.
 */
package com.galviza.jalrevo.core.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.payment.SubmitPaymentRetryReq
import com.galviza.jalrevo.core.bean.rsp.ManualCalcOfPaymentMethodBean
import com.galviza.jalrevo.core.databinding.CoreDialogCashierPayMethodRetryBinding
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ToastUtils
import payment.isBalanceSufficient
import payment.isSamePaymentMethod
import share.DialogHeightLayoutListener
import util.clamp

class CashierPayMethodRetryDialog @JvmOverloads constructor(
    context: Context?, layoutId: Int = 0, styleId: Int = Style.BaseDialogTheme
) : BaseDialog(context, layoutId, styleId), View.OnClickListener {

    /**
     * onConfirmClick receives the stored request, which is null until a sufficient-balance
     * calculation has succeeded since the last reset.
     */
    interface CallBack {
        fun onCloseClick(paymentRetryToken: String?)
        fun onConfirmClick(submitReq: SubmitPaymentRetryReq?)
        fun onPaymentMethodClick(paymentMethod: CashierPaymentMethodBean)
    }

    private var binding: CoreDialogCashierPayMethodRetryBinding? = null
    internal val adapter by lazy {
        CashierPaymentMethodAdapter().apply {
            enabled = true
        }
    }
    /**
     * The adapter shows these same bean instances, so handleManualCalcResult changes them in place
     * and then only asks the adapter to redraw.
     */
    private val payMethods = mutableListOf<CashierPaymentMethodBean>()
    private var payAmount: Long = 0
    private var titleText: String? = null
    private var pendingPaymentRetrySubmitReq: SubmitPaymentRetryReq? = null
    /**
     * Set together with pendingPaymentRetrySubmitReq, and cleared together with it, so that
     * Confirm is never enabled without a request to send.
     */
    private var confirmReady: Boolean = false
    internal var callback: CallBack? = null
    internal var selectedPaymentMethod: CashierPaymentMethodBean? = null
    var paymentRetryToken: String? = null
        set(value) {
            // For example, " abc " is stored as "abc", and an all-whitespace value is stored as
            // null.
            field = value?.trim()?.takeIf { it.isNotEmpty() }
        }

    internal fun clearPendingSubmitReq() {
        pendingPaymentRetrySubmitReq = null
        confirmReady = false
        updateConfirmButtonState()
    }

    private fun limitMaxHeight(rootView: View?) {
        rootView?.let {
            val observer = it.viewTreeObserver
            observer?.addOnGlobalLayoutListener(DialogHeightLayoutListener(it, this, 0))
        }
    }

    private fun updateConfirmButtonState() {
        // Both conditions must hold: with confirmReady true but a selected method whose enable is
        // false, the button stays disabled.
        binding?.cpmrBtnConfirm?.isEnabled = confirmReady && selectedPaymentMethod?.enable == true
    }


    fun clearPayMethods() {
        payMethods.clear()
        selectedPaymentMethod = null
        pendingPaymentRetrySubmitReq = null
        confirmReady = false
        adapter.setList(payMethods)
        updateConfirmButtonState()
    }

    fun onManualCalcFinished(
        isSuccess: Boolean,
        respMsg: String?,
        orderNo: String?,
        transType: String?,
        paymentMethod: CashierPaymentMethodBean,
        data: ManualCalcOfPaymentMethodBean?
    ) {
        // The loading state is cleared before the success check, so a failed call does not leave
        // the button spinning.
        setConfirmLoading(false)
        if (!isSuccess) {
            if (!respMsg.isNullOrBlank()) {
                ToastUtils.showLong(respMsg)
            }
            return
        }
        handleManualCalcResult(orderNo, transType, paymentMethod, data)
    }

    fun handleManualCalcResult(
        orderNo: String?,
        transType: String?,
        selectPayment: CashierPaymentMethodBean?,
        data: ManualCalcOfPaymentMethodBean?
    ) {
        val calculationDto = data?.calculationDto
        if (selectPayment == null || calculationDto == null) {
            ToastUtils.showShort(context.getString(R.string.core_fail_to_pay_order))
            return
        }

        // Prefers the amount returned by the calculation; otherwise uses the dialog's current
        // payAmount passed through clamp(0).
        val submitAmount = calculationDto.payAmount ?: payAmount.clamp(0)
        // Looks up the instance held in payMethods, so the updates below change the row the
        // adapter draws. A method not in the list is used as passed.
        val targetPayMethod =
            payMethods.firstOrNull { it.isSamePaymentMethod(selectPayment) } ?: selectPayment
        // Copies the freshly returned balance and enable flag onto the target method when the
        // response lists it.
        val matchedPayMethod = data?.paymentMethodList
            ?.firstOrNull { it.isSamePaymentMethod(targetPayMethod) }
        if (matchedPayMethod != null) {
            targetPayMethod.availableBalance = matchedPayMethod.availableBalance
            targetPayMethod.enable = matchedPayMethod.enable
        }
        selectedPaymentMethod = targetPayMethod
        setPayAmount(submitAmount)
        // With too little balance, the method is disabled, any earlier request is dropped and the
        // list is redrawn, so Confirm stays off.
        if (!targetPayMethod.isBalanceSufficient(submitAmount)) {
            targetPayMethod.enable = false
            clearPendingSubmitReq()
            // refreshInPlace is true so the enable flags just set are kept rather than recomputed
            // from payAmount.
            setPayMethods(payMethods, true)
            return
        }
        pendingPaymentRetrySubmitReq = SubmitPaymentRetryReq(
            paymentRetryToken,
            targetPayMethod.payType,
            orderNo,
            transType,
            targetPayMethod.accountId,
            targetPayMethod.senderAccountType,
            calculationDto.cacheKey
        )

        setPayMethods(payMethods, true)
        // Marked ready only after the request exists and the list has re-matched the selection.
        setConfirmReady(true)
    }

    override fun initViews() {
        setContentView(R.layout.core_dialog_cashier_pay_method_retry)
        binding = CoreDialogCashierPayMethodRetryBinding.bind(findViewById(R.id.viewRoot))
        setDialogTitle(titleText)
        binding?.apply {
            cpmrRcv.layoutManager = LinearLayoutManager(context)
            cpmrRcv.adapter = this@CashierPayMethodRetryDialog.adapter
            this@CashierPayMethodRetryDialog.adapter.clickListener =
                RetryPaymentMethodClickListener(this@CashierPayMethodRetryDialog)
            showAtBottom(window)
            cpmrCloseIv.setOnClickListener(this@CashierPayMethodRetryDialog)
            cpmrBtnConfirm.setOnClickListener(this@CashierPayMethodRetryDialog)
            limitMaxHeight(root)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cpmr_close_iv -> {
                callback?.onCloseClick(paymentRetryToken)
                dismiss()
            }
            R.id.cpmr_btn_confirm -> {
                // Repeats the enabled check at click time, so a click never sends a stale or null
                // request.
                if (binding?.cpmrBtnConfirm?.isEnabled == true) {
                    callback?.onConfirmClick(pendingPaymentRetrySubmitReq)
                }
            }
        }
    }

    fun setCallBack(callBack: CallBack?) {
        callback = callBack
    }

    fun setConfirmLoading(loading: Boolean) {
        binding?.cpmrBtnConfirm?.setLoading(loading)
    }

    fun setConfirmReady(ready: Boolean) {
        confirmReady = ready
        updateConfirmButtonState()
    }

    fun setDialogTitle(title: String?) {
        titleText = title
        if (!TextUtils.isEmpty(titleText)) {
            binding?.cpmrTitleTv?.text = titleText
        }
    }

    fun setPayAmount(amount: Long) {
        payAmount = amount
        adapter.payAmount = amount
    }

    /**
     * Without refreshInPlace, the list is replaced and each method's enable is recomputed from the
     * current payAmount, so setPayAmount should be called first. With it, the beans are only
     * redrawn.
     */
    fun setPayMethods(paymentMethods: List<CashierPaymentMethodBean>, refreshInPlace: Boolean = false) {
        if (!refreshInPlace) {
            payMethods.clear()
            payMethods.addAll(paymentMethods)
            payMethods.forEach {
                it.enable = it.isBalanceSufficient(payAmount)
            }
        }
        if (refreshInPlace) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.setList(payMethods)
        }
        val selected = selectedPaymentMethod
        if (selected != null) {
            // Re-matches the selection by payment-method identity, because a replaced list may
            // hold new instances. If no match is found, the selection and readiness are dropped.
            val matched = payMethods.firstOrNull { it.isSamePaymentMethod(selected) }
            if (matched == null) {
                selectedPaymentMethod = null
                confirmReady = false
            } else {
                selectedPaymentMethod = matched
                adapter.selectedPayMethod = matched
            }
        }
        updateConfirmButtonState()
    }

    override fun show() {
        super.show()
        adapter.payAmount = payAmount
        adapter.setList(payMethods)
        // Every show starts with no selection and no pending request, while keeping the list and
        // amount set before it.
        selectedPaymentMethod = null
        confirmReady = false
        pendingPaymentRetrySubmitReq = null
        setConfirmLoading(false)
        updateConfirmButtonState()
    }
}
