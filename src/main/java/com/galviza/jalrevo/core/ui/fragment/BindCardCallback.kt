/*
 * Receives a request (`p1`) and its response (`p2`) for one of three calls made by
 * `AddBankCardFragmentV2`, with `mode` choosing which one. Mode 0 handles the bind-count check and
 * then opens authentication, submits the binding, or hands the card back as a `PaymentMethod` over
 * EventBus and closes the activity. Mode 1 handles the modify-card check and submits the binding.
 * Any other mode handles pay-by-order: it either launches `PayVerificationLauncher` with a
 * `CheckPayReq`, or, for order type "7", routes to the pay-result screen. Modes 0 and 1 act only
 * if the request's card number still matches the field, so a reply for text the user has since
 * changed is dropped.
 */
package com.galviza.jalrevo.core.ui.fragment

import app.util.AppCommonUtils
import app.util.HandlerWrapper
import app.util.PayOrderParams
import app.util.PayResultRouter
import app.util.navigateWithFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.bean.req.CheckModifyBankCardReq
import com.galviza.jalrevo.core.ui.activity.PayVerificationLauncher
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * `p1` is the nullable request that was sent; `p2` is its non-null response. Both are cast
 * according to `mode`.
 */
class BindCardCallback(val fragment: AddBankCardFragmentV2, val mode: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
        val req = p1 as CheckCardBindNumReq?
        val result = p2 as CommonResult
        // Loading is reset first, so the button recovers even when a stale reply is then ignored.
        fragment.submitButton?.setLoading(false)
        if (result.isSuccess) {
            // The reply is used only if the card number still equals the current field text;
            // otherwise the reply is dropped without any message.
            if (req?.cardNo == fragment.getCardNoText()) {
                // Open the authentication page before binding
                if (fragment.isRealNameAuth){
                    // Authentication takes precedence over both the server binding path and the
                    // hand-back path below.
                    ARouter.getInstance().navigateWithFragment(
                        fragment,
                        ARouter.getInstance().build("/account/authentication"),
                        91
                    )
                }else{
                    // `isMeBindBankCard` decides between binding through the server and returning
                    // the card details to the caller without binding.
                    if (fragment.isMeBindBankCard) {
                        fragment.submitBindCard()
                    } else {
                        // Hand the entered card back as a payment method and close the page
                        val event = MessageEvent(275, fragment.businessType)
                        // The payment method is filled from the current inputs. Bank fields are
                        // copied only if the lookup in `BankInfoCallback` mode 0 stored
                        // `bankInfo`.
                        val bean = PaymentMethod()
                        bean.payType = 2
                        bean.senderAccountType = 5
                        bean.reUseable = 0
                        bean.cvv = fragment.cvvInput?.text.toString()
                        bean.cardPin = fragment.getPinInput()?.text.toString()
                        bean.expiryMonth = AddBankCardFragmentV2.padTwoDigits(fragment.expiryMonth)
                        bean.expiryYear = fragment.expiryYear.toString()
                        bean.cardNo = fragment.getCardNoText()
                        fragment.bankInfo?.let {
                            bean.bankCode = it.bankCode
                            bean.bankName = it.bankName
                            bean.bankUrl = it.bankUrl
                        }
                        // The event carries both the bean and `extraDataText`, and it is posted
                        // before the activity finishes.
                        event.setEventObj(bean)
                        event.setEventContent(fragment.extraDataText)
                        EventBus.getDefault().post(event)
                        fragment.requireActivity().finish()
                    }
                }
            }
        } else {
            // A rejected check shows `respMsg` at the card-number field.
            AddBankCardFragmentV2.showError(fragment.getCardNoErrorDivider(), result.respMsg)
        }
                
            }
            1 -> {
        val req = p1 as CheckModifyBankCardReq?
        val result = p2 as CommonBeanResult<*>
        fragment.submitButton?.setLoading(false)
        if (result.isSuccess) {
            // This mirrors mode 0: the binding is submitted only when `oldCardNo` from the request
            // equals the current field text.
            if ((req?.oldCardNo ?: null) == fragment.getCardNoText()) {
                fragment.submitBindCard()
            }
        } else {
            AddBankCardFragmentV2.showError(fragment.getCardNoErrorDivider(), result.respMsg)
        }
                
            }
            else -> {
        // The pay-by-order branch never touches the submit button's loading state.
        val req = p1 as PayByOrderReq?
        val result = p2 as PayByOrderResp
        if (result.isSuccess) {
            val data = result.data
            if (data != null) {
                // `flag` true leads to verification; `flag` false with order type "7" goes
                // straight to the result screen; any other case does nothing.
                if (data.flag) {
                    val request = CheckPayReq().apply {
                        orderNo = data.orderNo
                        orderType = req?.orderType
                        payId = data.payId
                        subPayId = data.subPayId
                        verifyMethod = data.verifyMethod
                        payRouteId = data.payRouteId
                        url = data.url
                        transType = "28"
                        bankCardNo = fragment.getCardNoText()
                        bankName =""
                        // `amount` falls back to 0 when there is no request.
                        payAmount = req?.amount ?: 0
                        try {
                            // If `payFee` is missing from `orderData`, the `!!` throws, the catch
                            // logs it, and `feeAmount` keeps its default.
                            feeAmount = HandlerWrapper.getJsonLong(data.orderData, "payFee")!!.toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    PayVerificationLauncher(fragment.requireContext()).apply {
                        this.checkPayReq = request
                        // `paymentMethod` stays null when no bank lookup result is stored.
                        this.paymentMethod =
                            fragment.bankInfo?.let {
                                PaymentMethod().apply {
                                    bankCode = it.bankCode
                                    bankName = it.bankName
                                    bankUrl = it.bankUrl
                                    countryCode = it.countryCode
                                    payType = 2
                                    senderAccountType = 5
                                    cardNo = fragment.getCardNoText()
                                }
                            }
                        this.payByOrderResp = result
                        this.extraPaymentInfo =
                            HashMap<String, String>().apply {
                                put("extra_type", fragment.businessType.toString())
                                put("extra_entry_type", fragment.entryType.toString())
                            }
                    }.launch()
                } else if ("7" == req?.orderType) {
                    PayOrderParams().apply {
                        // `req!!` cannot throw here, because "7" == `req?.orderType` already
                        // implies that `req` is non-null.
                        orderType = req!!.orderType
                        payResultRespBean = result.data
                        transType = "28"
                        orderAmount = req.amount
                        orderNo = data.orderNo
                        payeeName = ""
                        extraType = fragment.businessType ?: 0
                        extraEntryType = fragment.entryType ?: 0
                    }.also { PayResultRouter.routePayResult(it) }
                }
            }
        } else {
            // The four listed codes open the shared error dialog. The three CFRONT codes are
            // compared ignoring case (so "cfront_700002" matches) and become a toast. Every other
            // code is shown at the card-number field.
            when(result.respCode){
                "33000039", "33000040", "33000041", "33000093" ->{
                    AppCommonUtils.afterErrorDialog(result.respCode,fragment.requireContext(),true,result.respMsg)
                }
                else -> {
                    if (
                        "CFRONT_700007".equals(result.respCode, true) ||
                        "CFRONT_700002".equals(result.respCode, true) ||
                        "CFRONT_700003".equals(result.respCode, true)
                    ) {
                        ToastUtils.showLong(result.respMsg)
                    } else {
                        AddBankCardFragmentV2.showError(fragment.getCardNoErrorDivider(), result.respMsg)
                    }
                }
            }
        }
                
            }
        }
    }
}
