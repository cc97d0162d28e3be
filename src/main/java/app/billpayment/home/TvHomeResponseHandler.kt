/*
 * Dispatches results of four fragment requests by type: 0 restores the last biller and customer, 1
 * reloads the transaction history list, 2 opens the transaction history screen, and any other
 * value, such as the 3 set by the secondary constructor, stores the amount limits. Each branch
 * casts its value to ResultState and its data to one response type, so a handler must be attached
 * only to the matching request. Most failures surface as long toasts.
 */
package app.billpayment.home

import android.text.TextUtils
import app.drawee.AppUtils2
import app.util.HandlerWrapper
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.bean.resp.QueryAccountHistoryResp
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment
import com.galviza.jalrevo.util.ToastUtils

class TvHomeResponseHandler(
    private val fragment: BillPaymentTvHomeFragment,
    private val type: Int
) : (Any?) -> Unit {

    // Handler for the limit amount query; the first fragment is not used
    constructor(
        caller: BillPaymentTvHomeFragment,
        fragment: BillPaymentTvHomeFragment
    ) : this(fragment, 3)

    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                //1.查询用户最后选择的biller和customer
                when (val result = value as ResultState<*>) {
                    is LoadingState -> {
                        // not handle
                    }
                    is SuccessResult<*> -> {
                        val resp = result.data as QueryLastBillerRsp
                        if (resp.isSuccess()) {
                            val data = resp.data
                            if (data != null) {
                                // Restores the server's last choice only when no channel is
                                // selected yet or the selected channel has the same biller id,
                                // compared case-sensitively; a different selected biller is left
                                // untouched.
                                if (TextUtils.isEmpty(fragment.selectedChannel?.billerId)) {
                                    fragment.restoreSelection(
                                        data.billerId,
                                        data.customerId,
                                        true,
                                        false
                                    )
                                } else if (fragment.selectedChannel?.billerId.equals(data.billerId, false)) {
                                    fragment.restoreSelection(
                                        data.billerId,
                                        data.customerId,
                                        true,
                                        false
                                    )
                                }
                            } else {
                                // With no saved choice, the first biller in billerList is selected
                                // with an empty customer id, but only if nothing is selected and
                                // the list is not empty.
                                if (TextUtils.isEmpty(fragment.selectedChannel?.billerId) && fragment.billerList.isNotEmpty()) {
                                    fragment.restoreSelection(
                                        fragment.billerList[0].billerId,
                                        "",
                                        true,
                                        false
                                    )
                                }
                            }
                        } else {
                            ToastUtils.showLong(resp.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            1 -> {
                //2.获取交易记录
                when (val result = value as ResultState<*>) {
                    is LoadingState -> {
                        // not handle
                    }
                    is SuccessResult<*> -> {
                        val response = result.data as QueryAccountHistoryResp
                        // Clearing before addAll replaces the list; a null data leaves it empty,
                        // and updateInputHistory still runs with the current selected biller.
                        fragment.billerHistoryList.clear()
                        response.data?.let {
                            fragment.billerHistoryList.addAll(it)
                        }
                        fragment.updateInputHistory(fragment.selectedBiller)
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                }
            }
            2 -> {
                when (val result = value as ResultState<*>) {
                    is LoadingState -> {
                        // Only this branch shows a loading dialog; success and error both hide it
                        // before navigating.
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        val response = result.data as CommonBeanResult<*>
                        // A null data is serialized from "" instead, so the screen receives the
                        // JSON of an empty string rather than null.
                        AppUtils2.jumpToPathWithStringExtra(
                            "/main/trans_history",
                            HandlerWrapper.getInstance().gson.toJson(
                                response.data ?: ""
                            )
                        )
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(result.error)
                        // Errors still open the history screen, with an empty extra after the
                        // toast.
                        AppUtils2.jumpToPathWithStringExtra("/main/trans_history", "")
                    }
                }
            }
            else -> {
                //4.查最小金额
                when (val result = value as ResultState<*>) {
                    is LoadingState -> {
                        // not handle
                    }
                    is SuccessResult<*> -> {
                        val response = result.data as QueryLimitAmountResp
                        // A failed response leaves both limits unchanged and shows nothing.
                        if (response.isSuccess()) {
                            response.data?.let {
                                // The minimum goes into lastRequestTime and the maximum into
                                // minRequestInterval, which TvHomeListener reads as the lower
                                // bound and cap of the amount dialog.
                                fragment.lastRequestTime = it.minAmount
                                fragment.minRequestInterval = it.maxAmount
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                }
            }
        }
    }
}
