/*
 * Turns bank-list request states into updates on the bank selection screen. A loading state shows
 * the loading dialog, and an error hides it and toasts the error. A success hides it and, when the
 * response reports success, refills the activity's common and all-bank lists and their adapters.
 * The kind value picks the expected response shape: kind 0 reads a response already split into all
 * and common banks, while any other kind reads one flat list and splits it by index type.
 */
package app.send.listeners

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.send_money.bean.AllBankListResp
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity
import com.galviza.jalrevo.util.ToastUtils
import app.date.TransferDisplayUtils

class SelectBankResultHandler(
    private val view: SelectBankActivity,
    private val activity: SelectBankActivity,
    private val kind: Int
) : Function1<ResultState<*>, Unit> {

    /**
     * The cast of state.data depends on kind. Kind 0 needs AllBankListResp and any other kind
     * needs QueryBankListRsp, otherwise a ClassCastException is thrown.
     */
    override fun invoke(state: ResultState<*>) {
        when (kind) {
            0 -> {
                when (state) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        val response = state.data as AllBankListResp
                        if (response.isSuccess) {
                            // Only this branch clears bankDataList; the other branch clears
                            // bankListAll instead.
                            activity.bankDataList.clear()
                            val data = response.data
                            if (data != null) {
                                // Each list is cleared before refilling, so a repeated response
                                // replaces entries rather than appending them. The ?. calls do
                                // nothing while allBillList holds no value.
                                activity.allBillList.value?.clear()
                                if (data.allBankList != null) {
                                    activity.allBillList.value?.addAll(data.allBankList)
                                }
                                // The all-bank adapter gets the result of
                                // TransferDisplayUtils.groupBankInfoByLetter. The common adapter
                                // gets the raw list plus an explicit notifyDataSetChanged.
                                activity.allBankAdapter().setList(TransferDisplayUtils.groupBankInfoByLetter(activity.allBillList.value))
                                activity.titleBar.value?.clear()
                                if (data.commonBankList != null) {
                                    activity.titleBar.value?.addAll(data.commonBankList)
                                }
                                activity.commonBankAdapter().dataList = activity.titleBar.value
                                activity.commonBankAdapter().notifyDataSetChanged()
                            }
                        } else {
                            // A response not marked successful leaves the current lists untouched
                            // and shows its respMsg.
                            ToastUtils.showLong(response.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                    }
                }
            }
            else -> {
                when (state) {
                    is LoadingState -> {
                        view.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        val response = state.data as QueryBankListRsp
                        if (response.isSuccess) {
                            val data = response.data
                            if (data != null) {
                                // bankListAll is cleared here and not refilled by this handler, so
                                // the keyword filter then finds matches only in allBillList until
                                // other code fills it.
                                activity.bankListAll.clear()
                                activity.allBillList.value?.clear()
                                activity.titleBar.value?.clear()
                                // For example, a bank with indexType "★" lands in titleBar and
                                // shows in the common adapter, while one with "B" lands in
                                // allBillList.
                                for (billInfo in data) {
                                    // Banks indexed under "★" go to the common list
                                    if ("★" == billInfo.indexType) {
                                        activity.titleBar.value?.add(billInfo)
                                    } else {
                                        activity.allBillList.value?.add(billInfo)
                                    }
                                }
                                activity.commonBankAdapter().dataList = activity.titleBar.value
                                activity.commonBankAdapter().notifyDataSetChanged()
                                activity.allBankAdapter().setList(TransferDisplayUtils.groupBankInfoByLetter(activity.allBillList.value))
                            }
                        } else {
                            ToastUtils.showLong(response.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                    }
                }
            }
        }
    }
}
