/*
 * Handles the loading, success and error results of three requests on the pay-shop amount screen.
 * The mode chosen at construction picks the request: 0 loads balance and limits, 1 parses an
 * instalment QR code, and any other value looks up a member by code plate. In every branch a
 * loading dialog is shown on LoadingState and hidden on success or error, so each request must
 * emit a final state. Both QR parsing and member lookup end in the same path: the activity's
 * parsedData is set, then showShopInfo is called. view and activity have the same type, and the
 * dialog calls go through view while data goes to activity.
 */
package app.credit.callback

import app.util.CommonUtils
import app.view.showContextToast
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.QueryMemberByCodePlateResp
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * Mode 0 means balance, 1 means QR parse and any other value means member lookup.
 */
internal class PayShopInputAmountHandler(private val view: PayShopInputAmountActivity, private val activity: PayShopInputAmountActivity, private val mode: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException for anything that is not a ResultState.
                when (val action = p1 as ResultState<*>) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        // The payload is cast directly to BalanceAndLimitResp, not unwrapped from
                        // a common bean.
                        val resp = action.data as BalanceAndLimitResp
                        if (resp.isSuccess) {
                            resp.data?.let { data ->
                                activity.balanceLimit = data
                                activity.binding?.apply {
                                    // The title shows the balance amount and the cash box, both
                                    // formatted with the false option of formatCurrency.
                                    tvTitle.text = activity.getString(
                                        R.string.cs_balance_s,
                                        CommonUtils.formatCurrency(data.balanceAmount, false),
                                        CommonUtils.formatCurrency(data.cashBox, false)
                                    )
                                }
                                // The hint shows the range. For example, a minimum of 10 and a
                                // maximum of 500 give the two formatted amounts joined by " - ",
                                // set in 16 dp text.
                                val limitInfo = SpanUtils()
                                    .append(CommonUtils.formatAmount(data.minAmount) + " - " + CommonUtils.formatAmount(data.maxAmount))
                                    .setFontSize(16, true)
                                    .create()
                                activity.binding?.amountEdit?.setHintText(limitInfo)
                                activity.binding?.amountEdit?.setCurrencySymbol(BaseApplication.getCurrencySymbol())
                                // With the stamp duty switch off, tvBalance keeps whatever text it
                                // already had.
                                if (data.stampDutySwitch) {
                                    activity.binding?.tvBalance?.text = data.stampDutyMinAmountPpTip
                                }
                            }
                        } else {
                            // A reply marked unsuccessful shows its message and leaves the screen
                            // data unchanged.
                            activity.showContextToast(resp.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        // The dialog is hidden before the toast, so an error never leaves it on
                        // screen.
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(action.error)
                    }
                }
            }

            1 -> {
                when (val action = p1 as ResultState<*>) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        val resp = action.data as ParseInstalmentsQrcodeRsp
                        if (resp.isSuccess) {
                            // A successful reply with null data only hides the loading dialog.
                            resp.data?.let {
                                // parsedData must be set before showShopInfo, which reads it.
                                activity.parsedData = it
                                PayShopInputAmountActivity.showShopInfo(activity)
                            }
                        } else {
                            activity.showContextToast(resp.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(action.error)
                    }
                }
            }

            else -> {
                when (val action = p1 as ResultState<*>) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        // This is an unchecked generic cast; elements of another type would only
                        // fail when read.
                        val resp = action.data as CommonListResultV2<QueryMemberByCodePlateResp>
                        if (resp.isSuccess) {
                            // A successful reply with an empty or null list is handled like a
                            // failure, and its message is shown.
                            if (!resp.data.isNullOrEmpty()) {
                                val parsedData = ParseInstalmentsQrcodeRsp.DataBean()
                                // Only the first member is used. Its fields go into a DataBean so
                                // the same showShopInfo path as the QR parse applies.
                                resp.data?.get(0)?.apply member@{
                                    parsedData.apply {
                                        // Some fields have different names: businessPortrait fills
                                        // merchantUrl and businessName fills merchantName.
                                        merchantUrl = businessPortrait
                                        pictureUrl = this@member.pictureUrl
                                        cashBackPictureUrl = this@member.cashBackPictureUrl
                                        type = this@member.type
                                        snNo = this@member.snNo
                                        soNoType = this@member.soNoType
                                        merchantName = businessName
                                        // payeeId goes straight onto the activity, not into the
                                        // DataBean, so it is set even before showShopInfo runs.
                                        activity.payeeId = accountNo
                                        shopName = this@member.shopName
                                        jumpUrl = this@member.jumpUrl
                                    }
                                }
                                activity.parsedData = parsedData
                                PayShopInputAmountActivity.showShopInfo(activity)
                            } else {
                                activity.showContextToast(resp.respMsg)
                            }
                        } else {
                            activity.showContextToast(resp.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(action.error)
                    }
                }
            }
        }
        // Every input returns Unit, because the function type declares Any?.
        return Unit
    }
}
