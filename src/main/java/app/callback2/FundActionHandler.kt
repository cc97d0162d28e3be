/*
 * Handles the result states of a RechargeActivity funding flow and picks one of six handlers by
 * kind. Every handler shows the loading dialog on LoadingState, hides it on success or error, and
 * shows a message on failure. The payment chain runs in three steps. Kind 0 takes the created
 * order, keeps its number in fundActivity.cachedExtra and requests the payment preview. Kind 1
 * takes the preview and submits the pay-by-order request, and kind 4 takes that payment result and
 * either fetches the USSD result or opens payment verification; kinds 2 and 3 act on
 * last-USSD-order queries, and any other kind dials a recharge PIN from a bill detail.
 */
package app.callback2

import android.content.Intent
import android.net.Uri
import app.network.requests.GetUssdResult
import app.network.requests.PayByNewOrder
import app.network.requests.QueryPreviewPayInfoV2
import app.resources9.ResourceIds
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.view.showContextToast
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.cash_in.bean.BillDetail
import com.galviza.jalrevo.cash_in.bean.response.CreateCashInOutOrderRsp
import com.galviza.jalrevo.cash_in.bean.response.QueryUssdLastOrderResp
import com.galviza.jalrevo.cash_in.bean.response.UssdLastOrderResp
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.cash_in.ui.dialog.FundUSSDCompleteLastOrderDialog
import com.galviza.jalrevo.cash_in.ui.viewmodel.FundViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.bean.req.USSDFundResultReq
import com.galviza.jalrevo.core.ui.activity.PayVerificationLauncher
import com.galviza.jalrevo.util.ToastUtils

/**
 * Each instance serves one kind, fixed at construction. activity receives the loading-dialog
 * calls, while fundActivity supplies the shared order state, the selections and the view model.
 * The handler is used as a one-argument function that always returns Unit.
 */
class FundActionHandler(
    val activity: RechargeActivity,
    val fundActivity: RechargeActivity,
    val kind: Int,
) : Function1<Any?, Any> {
    /**
     * _param must be a ResultState or the cast throws ClassCastException. A ResultState that is
     * none of the three handled subtypes is ignored without a response.
     */
    override fun invoke(_param: Any?): Any {
        when (kind) {
            0 -> {
                val result = _param as ResultState<*>

                if (result is LoadingState) {
                    // 加载状态
                    activity.showLoadingDialog(true, true)

                } else if (result is SuccessResult<*>) {
                    activity.showLoadingDialog(false, true)
                    // A SuccessResult only means the call returned; response.isSuccess decides
                    // whether the order was created, and a success with null data does nothing
                    // beyond hiding the dialog.
                    val response = result.data as CreateCashInOutOrderRsp

                    if (response.isSuccess) {
                        response.data?.let { createOrderData ->

                            fundActivity.cachedExtra = createOrderData.orderNo

                            // Kind 1 reads back the order number stored in cachedExtra when it
                            // builds the payment request, so this result must be handled before
                            // the preview result of the same order.
                            val previewPayInfoV2Req = PreviewPayInfoV2Req()
                            previewPayInfoV2Req.orderAmount = fundActivity.amount
                            previewPayInfoV2Req.orderNo = createOrderData.orderNo
                            previewPayInfoV2Req.orderType = "2"

                            // The payer account type is chosen from the fund type. For example,
                            // TYPE_USSD gives 23, which is sent as the string "23", and an
                            // unmatched fund type falls back to 0, which is sent as "0".
                            val paymentType = when {
                                RechargeActivity.TYPE_BANK == fundActivity.fundType -> 5
                                RechargeActivity.TYPE_BANK_ACCOUNT == fundActivity.fundType -> 6
                                RechargeActivity.TYPE_USSD == fundActivity.fundType -> 23
                                else -> 0
                            }
                            previewPayInfoV2Req.payerAccountType = paymentType.toString()
                            previewPayInfoV2Req.transType = "01"

                            val viewModel = fundActivity.viewModel as FundViewModel
                            // Sends QueryPreviewPayInfoV2 through the view model and posts its
                            // result to viewModel.successEvent, with the remaining arguments
                            // passed as fixed values.
                            AppToolkit.runRequest(
                                viewModel,
                                QueryPreviewPayInfoV2(previewPayInfoV2Req, null),
                                viewModel.successEvent,
                                0L,
                                false,
                                false,
                                28
                            )
                        }
                    } else {
                        // A failed order shows the server's respMsg through showContextToast on
                        // fundActivity.
                        fundActivity.showContextToast(response.respMsg)
                    }
                } else if (result is ErrorResult) {
                    // 错误状态
                    activity.showLoadingDialog(false, true)
                    // Errors reported as ErrorResult use ToastUtils with a long duration instead
                    // of the activity toast.
                    ToastUtils.showLong(result.error)
                }
            }
            1 -> {
                val result = _param as ResultState<*>

                if (result is LoadingState) {
                    // 加载状态
                    activity.showLoadingDialog(true, true)

                } else if (result is SuccessResult<*>) {
                    activity.showLoadingDialog(false, true)
                    val response = result.data as PreviewPayInfoResp

                    if (response.isSuccess) {
                        response.data?.let { previewInfoData ->
                            val payByNewOrderReq = PayByOrderReq()
                            // cacheKey and payAmount come from the preview, orderNo comes from
                            // cachedExtra set by kind 0, and the currency is the application-wide
                            // value from BaseApplication.
                            payByNewOrderReq.cacheKey = previewInfoData.cacheKey
                            payByNewOrderReq.amount = previewInfoData.payAmount
                            payByNewOrderReq.currency = BaseApplication.getCurrency()
                            payByNewOrderReq.orderNo = fundActivity.cachedExtra
                            payByNewOrderReq.orderType = "2"

                            // USSD payments take the payer fields from selectedBank and carry no
                            // card PIN, while other fund types use selectedPayMethod, which also
                            // supplies cardPin. If the relevant selection is null, the payer
                            // fields keep PayByOrderReq's defaults and the request is still sent.
                            if (fundActivity.fundType == RechargeActivity.TYPE_USSD) {
                                fundActivity.selectedBank?.let { selectedBank ->
                                    payByNewOrderReq.payType = selectedBank.payType
                                    payByNewOrderReq.payerAccountId = selectedBank.accountId
                                    payByNewOrderReq.payerCardCvv = selectedBank.cvv
                                    payByNewOrderReq.payerCardExpiryMon = selectedBank.expiryMonth
                                    payByNewOrderReq.payerCardExpiryYear = selectedBank.expiryYear
                                    payByNewOrderReq.payerCardNo = selectedBank.cardNo
                                    payByNewOrderReq.payerBankCode = selectedBank.bankCode
                                    payByNewOrderReq.reUseable = selectedBank.reUseable
                                }
                            } else {
                                fundActivity.selectedPayMethod?.let { selectedMethod ->
                                    payByNewOrderReq.payType = selectedMethod.payType
                                    payByNewOrderReq.payerAccountId = selectedMethod.accountId
                                    payByNewOrderReq.payerCardCvv = selectedMethod.cvv
                                    payByNewOrderReq.payerCardExpiryMon = selectedMethod.expiryMonth
                                    payByNewOrderReq.payerCardExpiryYear = selectedMethod.expiryYear
                                    payByNewOrderReq.payerCardNo = selectedMethod.cardNo
                                    payByNewOrderReq.payerCardPin = selectedMethod.cardPin
                                    payByNewOrderReq.payerBankCode = selectedMethod.bankCode
                                    payByNewOrderReq.reUseable = selectedMethod.reUseable
                                }
                                // Only the non-USSD path stores the preview. Kind 4 reads
                                // previewPayInfo for the fee amount and the extra verification
                                // rows, so on the USSD path it keeps whatever value it held
                                // before.
                                fundActivity.previewPayInfo = response.data
                            }

                            payByNewOrderReq.transType = "01"
                            val viewModel = fundActivity.viewModel as FundViewModel
                            // Submits the payment through PayByNewOrder, with its response posted
                            // to viewModel.errorMessage, the live data given to this call.
                            AppToolkit.runRequest(
                                viewModel,
                                PayByNewOrder(payByNewOrderReq, null),
                                viewModel.errorMessage,
                                0L,
                                false,
                                false,
                                28
                            )
                        }
                    } else {
                        fundActivity.showContextToast(response.respMsg)
                    }
                } else if (result is ErrorResult) {
                    // 错误状态
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }

            }
            2 -> {
                val result = _param as ResultState<*>

                if (result is LoadingState) {
                    // 加载状态
                    activity.showLoadingDialog(true, true)

                } else if (result is SuccessResult<*>) {
                    activity.showLoadingDialog(false, true)
                    val response = result.data as CommonBeanResult<*>

                    if (response.isSuccess) {
                        // data may be absent. The dialog is shown only when a last order exists
                        // and hasUssdRecord is true; otherwise the success has no visible effect.
                        val lastUssdOrder = response.data as UssdLastOrderResp?
                        if (lastUssdOrder != null && lastUssdOrder.hasUssdRecord) {
                            // A null order number is displayed as an empty string, and
                            // UssdDialCallback keeps the whole last order for its follow-up query.
                            FundUSSDCompleteLastOrderDialog(
                                fundActivity,
                                if (lastUssdOrder.orderNo != null) lastUssdOrder.orderNo else "",
                                UssdDialCallback(fundActivity, lastUssdOrder)
                            ).show()
                        }
                    } else {
                        fundActivity.showContextToast(response.respMsg)
                    }
                } else if (result is ErrorResult) {
                    // 错误状态
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
            3 -> {
                val result = _param as ResultState<*>

                if (result is LoadingState) {
                    // 加载状态
                    activity.showLoadingDialog(true, true)

                } else if (result is SuccessResult<*>) {
                    activity.showLoadingDialog(false, true)
                    val response = result.data as CommonBeanResult<*>

                    if (response.isSuccess) {
                        // The selection is filled only when no bank is chosen yet and the response
                        // carries an order number, so an existing selectedBank is never
                        // overwritten here.
                        val queryUssdLastOrderResp = response.data as QueryUssdLastOrderResp?

                        if (queryUssdLastOrderResp != null &&
                            fundActivity.selectedBank == null &&
                            queryUssdLastOrderResp.orderNo != null) {

                            // Missing bank fields become empty strings, and payType and
                            // senderAccountType are fixed to 13 and 23. Other PaymentMethod fields
                            // keep their defaults, including the expiryFlag passed below.
                            val newMethod = PaymentMethod().apply {
                                bankUrl = queryUssdLastOrderResp.bankUrl ?: ""
                                bankCode = queryUssdLastOrderResp.bankCode ?: ""
                                bankName = queryUssdLastOrderResp.bankName ?: ""
                                payType = 13
                                senderAccountType = 23
                            }

                            // Once stored as selectedBank, this method becomes the source of the
                            // USSD payer fields that kind 1 copies into the payment request.
                            fundActivity.selectedBank = newMethod
                            fundActivity.showSection(103)
                            // This method has no card number, so null is passed as the last
                            // argument.
                            fundActivity.showBankInfo(
                                newMethod.bankUrl,
                                newMethod.senderAccountType,
                                newMethod.bankName,
                                newMethod.expiryFlag,
                                null as String?
                            )
                        }
                    } else {
                        fundActivity.showContextToast(response.respMsg)
                    }
                } else if (result is ErrorResult) {
                    // 错误状态
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
            4 -> {
                val result = _param as ResultState<*>

                if (result is LoadingState) {
                    // 加载状态
                    activity.showLoadingDialog(true, true)

                } else if (result is SuccessResult<*>) {
                    activity.showLoadingDialog(false, true)
                    val response = result.data as PayByOrderResp

                    if (response.isSuccess) {
                        // USSD payments continue with a result query, and every other fund type
                        // goes on to payment verification.
                        if (fundActivity.fundType == RechargeActivity.TYPE_USSD) {
                            // USSD支付处理
                            val ussdResultReq = USSDFundResultReq()
                            ussdResultReq.amout = fundActivity.amount
                            // The bank code falls back to an empty string when selectedBank is
                            // null.
                            ussdResultReq.bankCode = fundActivity.selectedBank?.bankCode ?: ""
                            ussdResultReq.orderNo = response.data.orderNo
                            ussdResultReq.transType = "2"
                            ussdResultReq.payId = response.data.payId

                            val viewModel = fundActivity.viewModel as FundViewModel
                            val ussdResultTask = GetUssdResult(ussdResultReq, null)
                            val ussdResultData = viewModel.feeData
                            // the request travels with the live data so the result can be matched to it
                            ussdResultData.pendingValue = ussdResultReq
                            // Unlike the other requests, this one goes through runLoadingRequest,
                            // and its result is delivered to feeData together with the attached
                            // request.
                            AppToolkit.runLoadingRequest(viewModel, ussdResultTask, ussdResultData, 0L)
                        } else {
                            // 普通支付处理
                            val checkPayReq = CheckPayReq().apply {
                                // The verification request copies the routing and verification
                                // fields of the payment response, and orderAmount comes from the
                                // activity's amount.
                                orderNo = response.data.orderNo
                                orderType = "2"
                                payId = response.data.payId
                                subPayId = response.data.subPayId
                                url = response.data.url
                                verifyMethod = response.data.verifyMethod
                                payRouteId = response.data.payRouteId
                                transType = "01"
                                otpReference = response.data.otpReference
                                orderAmount = fundActivity.amount
                                fundActivity.previewPayInfo?.let { previewInfo ->
                                    payAmount = previewInfo.payAmount
                                    // feeAmount adds fee and vat from the stored preview, so fee
                                    // 100 and vat 15 give 115. Without a stored preview, payAmount
                                    // and feeAmount keep their defaults.
                                    feeAmount = previewInfo.fee + previewInfo.vat
                                }
                            }

                            // The extra rows are keyed by localized labels and built only from a
                            // stored preview; with no stored preview, extraInfo is null.
                            val extraInfo = fundActivity.previewPayInfo?.let { previewInfo ->
                                HashMap<String, String>().apply {
                                    // Points are listed only when positive. The row text is "P",
                                    // then the points without decimals, then " = ", then the same
                                    // value formatted as currency.
                                    if (previewInfo.deductionPointAmount > 0) {
                                        put(
                                            fundActivity.getString(ResourceIds.core_points_used),
                                            if (previewInfo.deductionPointAmount > 0) {
                                                "P${AmountFormatter.formatAmountNoDecimals(previewInfo.deductionPointAmount)}" +
                                                        " = ${AmountFormatter.formatCurrency(previewInfo.deductionPointAmount, false)}"
                                            } else {
                                                AmountFormatter.formatCurrency(previewInfo.deductionPointAmount, false)!!
                                            }
                                        )
                                    }
                                    // The VAT and fee rows appear only when their amounts are
                                    // positive, while the amount row at the end is always added.
                                    if ((fundActivity.previewPayInfo?.payerShowVat ?: 0) > 0) {
                                        put(
                                            fundActivity.getString(ResourceIds.core_vat),
                                            AmountFormatter.formatCurrency(previewInfo.payerShowVat, false)
                                        )
                                    }
                                    if ((fundActivity.previewPayInfo?.feeExclVat ?: 0) > 0) {
                                        put(
                                            fundActivity.getString(ResourceIds.core_fee),
                                            AmountFormatter.formatCurrency(previewInfo.feeExclVat, false)
                                        )
                                    }
                                    put(
                                        fundActivity.getString(ResourceIds.core_amount),
                                        AmountFormatter.formatCurrency(previewInfo.orderAmount, false)
                                    )
                                }
                            }

                            // The launcher receives the verification request, the selected pay
                            // method, the full payment response and the extra rows, and is
                            // launched once it is configured.
                            PayVerificationLauncher(fundActivity).apply {
                                this.checkPayReq = checkPayReq
                                paymentMethod = fundActivity.selectedPayMethod
                                payByOrderResp = response
                                this.extraPaymentInfo = extraInfo
                            }.launch()
                        }
                    } else {
                        // These four response codes go to AppCommonUtils.afterErrorDialog with
                        // respMsg, or an empty string when respMsg is null. Any other code shows
                        // respMsg on fundActivity.
                        when (response.respCode) {
                            "33000039",
                            "33000040",
                            "33000041",
                            "33000093" -> {
                                AppCommonUtils.afterErrorDialog(
                                    response.respCode,
                                    fundActivity,
                                    true,
                                    response.respMsg ?: ""
                                )
                            }
                            else -> fundActivity.showContextToast(response.respMsg)
                        }
                    }
                } else if (result is ErrorResult) {
                    // 错误状态
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
            else -> {
                val result = _param as ResultState<*>

                if (result is LoadingState) {
                    // 加载状态
                    activity.showLoadingDialog(true, true)

                } else if (result is SuccessResult<*>) {
                    activity.showLoadingDialog(false, true)
                    val response = result.data as CommonBeanResult<*>

                    if (response.isSuccess) {
                        // Any other kind treats the success data as a BillDetail, and the non-null
                        // cast throws if data is null or of another type.
                        val billDetail = response.data as BillDetail
                        billDetail.rechargePIN?.let { pin ->
                            val intent = Intent(Intent.ACTION_DIAL).apply {
                                // Uri.encode percent-encodes the PIN so characters such as '#'
                                // stay part of the tel: number. ACTION_DIAL opens the dialer with
                                // the number filled in and does not place the call, and nothing
                                // happens when rechargePIN is null.
                                data = Uri.parse("tel:${Uri.encode(pin)}")
                            }
                            fundActivity.startActivity(intent)
                        }
                    } else {
                        fundActivity.showContextToast(response.respMsg)
                    }
                } else if (result is ErrorResult) {
                    // 错误状态
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
        }
        // Every kind returns Unit, which satisfies the Function1<Any?, Any> return type.
        return Unit
    }
}
