/*
 * Handles request and response pairs for RechargeActivity, with one behaviour chosen by kind. Kind
 * 0 takes a USSD fund result and, on success, opens the USSD result screen through ARouter. Any
 * other kind takes a payment-method list, picks the first usable method for bank funding when none
 * is chosen, and may open the method selection dialog. On failure, kind 0 shows respMsg on the
 * activity and the other kinds show it through ToastUtils.
 */
package app.callback2

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.core.bean.req.USSDFundResultReq
import com.galviza.jalrevo.core.bean.rsp.PaymentMethodV3Resp
import com.galviza.jalrevo.core.bean.rsp.USSDFundResp
import com.galviza.jalrevo.core.dialog.SelectPayMethodDialog
import com.galviza.jalrevo.util.ToastUtils
import app.params.FlagParams
import app.util.HandlerWrapper
import app.view.showContextToast

class FundResponseHandler(
    val activity: RechargeActivity,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * _response must match the kind's response type or the cast throws ClassCastException, while
     * _instance may be null.
     */
    override fun invoke(_instance: Any?, _response: Any?): Any? {
        when (kind) {
            0 -> {
                val req = _instance as USSDFundResultReq?
                val resp = _response as USSDFundResp

                if (resp.isSuccess) {
                    // resp.data is serialized to JSON with the Gson from HandlerWrapper. With a
                    // null request, the type and order id extras are null and the amount is 0.
                    ARouter.getInstance()
                        .build("/cashin/ussd_result")
                        .withString("extra_data", (HandlerWrapper.getInstance().gson as Gson).toJson(resp.data))
                        .withString("extra_type", req?.transType)
                        .withString("orderId", req?.orderNo)
                        .withLong("extra_amount", req?.amout ?: 0L)
                        .navigation()
                } else {
                    activity.showContextToast(resp.respMsg)
                }
            }

            else -> {
                val flag = _instance as FlagParams?
                val resp = _response as PaymentMethodV3Resp

                if (resp.isSuccess) {
                    // Bank and Bank Account selection logic
                    if (RechargeActivity.TYPE_BANK == activity.fundType ||
                        RechargeActivity.TYPE_BANK_ACCOUNT == activity.fundType) {

                        // A null payAble leaves the sections unchanged, an empty list shows
                        // section 105, and a non-empty list shows section 101.
                        resp.data?.payAble?.let { payAble ->
                            if (payAble.isEmpty()) {
                                activity.showSection(105)
                            } else {
                                activity.showSection(101)
                                // The first method is taken only when nothing is selected, so an
                                // earlier selection survives a reload, and its card number is
                                // shown along with the bank details.
                                if (activity.selectedPayMethod == null) {
                                    val paymentMethodV2 = payAble[0]
                                    activity.selectedPayMethod = paymentMethodV2
                                    if (paymentMethodV2 != null) {
                                        activity.showBankInfo(
                                            paymentMethodV2.bankUrl,
                                            paymentMethodV2.senderAccountType,
                                            paymentMethodV2.bankName,
                                            paymentMethodV2.expiryFlag,
                                            paymentMethodV2.cardNo
                                        )
                                    }
                                }
                            }
                        }
                    }

                    // Show payment method dialog if enabled
                    if (flag?.enabled == true) {
                        // The dialog is created once and then reused. Each time, it is given the
                        // full payAble list, which may be null, and the current selection before
                        // show, and setIsFundType is called after show.
                        val payAble = resp.data?.payAble
                        if (activity.dialog == null) {
                            activity.dialog = SelectPayMethodDialog(activity)
                        }
                        activity.dialog?.apply {
                            setCallBack(activity)
                            setPaymentMethodOptions(3)
                            setPayMethods(payAble)
                            activity.selectedPayMethod?.let { setSelectedPayMethod(it) }
                            show()
                            setIsFundType(true)
                        }
                    }
                } else {
                    ToastUtils.showLong(resp.respMsg)
                }
            }
        }

        return Unit
    }
}
