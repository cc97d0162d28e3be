/*
 * Observes ResultState values for TransactionHistoryFragment and reacts according to the mode
 * chosen at construction. In every mode, a LoadingState shows the loading dialog on fragment, and
 * a success or an error hides it. Mode 0 receives the filter options. It marks options as
 * selected, either from the condition codes already held in his.selectedConditions or, when those
 * are empty, from each option's defaultChoose flag. It then fills his.selectedStatus and
 * his.selectedBillTypes, pushes the options and the selection to the filter view, and starts a
 * fresh load. Mode 1 opens the bill detail for a reward order, and any other mode passes the
 * result to handleDownloadOrShowDialog.
 */
package app.home.ui

import app.bill.BillDetailHelper
import app.view.showFragmentToast
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.RewardOrderDetail
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp
import com.galviza.jalrevo.main.databinding.MainFragmentTransactionHistoryBinding
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment
import java.util.Locale

// mode 0: filter options loaded, mode 1: reward order detail loaded, otherwise: result that may need a dialog
class TransactionHistoryResultHandler(
    val fragment: TransactionHistoryFragment,
    val his: TransactionHistoryFragment,
    val mode: Int
) : Function1<ResultState<*>, Unit> {

    override fun invoke(state: ResultState<*>) {
        when (mode) {

            0 -> {
                if (state is LoadingState) {
                    fragment.showLoadingDialog(true, true)
                } else if (state is SuccessResult<*>) {
                    fragment.showLoadingDialog(false, true)
                    // Generic type arguments are erased, so this cast checks only that data is a
                    // CommonBeanResult; resp is then used as a TransactionFilterResp.
                    val result = state.data as CommonBeanResult<TransactionFilterResp>
                    if (result.isSuccess) {
                        val resp = result.data
                        // selectedBillTypes is rebuilt on every filter load and maps an option
                        // name to the codes chosen under it; selections collects option names only
                        // in the payment-type pass.
                        his.selectedBillTypes = HashMap<String, ArrayList<String>>()
                        val selections = ArrayList<String>()
                        // With earlier conditions, each condition string is tried against status
                        // groups, then condition groups, then payment-type groups, and the later
                        // passes run only while isAllFind is still true, so the first group kind
                        // that yields a match wins.
                        if (!his.selectedConditions.isNullOrEmpty()) {
                            if (resp != null) {
                                his.selectedConditions?.forEach { type ->
                                    var isAllFind = true
                                    val statusList = resp.status
                                    if (statusList != null) {
                                        // skips status groups whose name is not part of the condition
                                        statusLoop@ for (item in statusList) {
                                            // A group is searched only when the condition string
                                            // contains its normalized name, and a null condition
                                            // is skipped. For example, a group named "Card Pay"
                                            // becomes "card_pay", so the condition "card_pay_visa"
                                            // searches its children while "refund_all" does not.
                                            val tName = normalizedName(item.name)
                                            if (type == null || !type.contains(tName)) continue
                                            val sub = item.childTypeParam
                                            if (sub != null) {
                                                for (it in sub) {
                                                    // Only an exact code match selects a child; the
                                                    // labelled break then leaves every status group, so
                                                    // each condition sets at most one status, and each
                                                    // later matching condition overwrites
                                                    // selectedStatus.
                                                    if (type == it.code) {
                                                        it.isSelected = true
                                                        his.selectedStatus = it.code
                                                        isAllFind = false
                                                        break@statusLoop
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // This pass does not break, so every matching child in every
                                    // group is selected; a second match with the same name
                                    // replaces the list stored under that name.
                                    if (isAllFind) {
                                        resp.conditions?.forEach { condition ->
                                            val tName = normalizedName(condition.name)
                                            if (type != null && type.contains(tName)) {
                                                condition.childTypeParam?.apply {
                                                    for (it in this) {
                                                        if (type == it.code) {
                                                            it.isSelected = true
                                                            his.selectedBillTypes?.put(
                                                                it.name ?: "",
                                                                arrayListOf(it.code ?: "")
                                                            )
                                                            isAllFind = false
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (isAllFind) {
                                        // Payment-type matches append the code to an existing
                                        // name's list instead of replacing it, and each match's
                                        // name also goes into selections for the filter label.
                                        resp.paymentType?.conditions?.forEach { condition ->
                                            run {
                                                val tName = normalizedName(condition.name)
                                                if (type != null && type.contains(tName)) {
                                                    condition.childTypeParam?.apply {
                                                        for (it in this) {
                                                            if (type == it.code) {
                                                                it.isSelected = true
                                                                var haveKey =
                                                                    his.selectedBillTypes != null && his.selectedBillTypes!!.containsKey(
                                                                        it.name ?: ""
                                                                    )
                                                                if (!haveKey) {
                                                                    his.selectedBillTypes?.put(
                                                                        it.name ?: "",
                                                                        arrayListOf(it.code ?: "")
                                                                    )
                                                                } else {
                                                                    his.selectedBillTypes?.get(
                                                                        it.name ?: ""
                                                                    )?.add(it.code ?: "")
                                                                }
                                                                selections.add(it.name ?: "")
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The filter label is set only on this branch and from selections
                            // alone, so it lists only payment-type names and is empty when matches
                            // came only from status or condition groups.
                            val binding = his.binding as MainFragmentTransactionHistoryBinding?
                            binding?.filterView?.setFilterName(selections)
                        } else {
                            // With no prior conditions, the list is refilled from defaultChoose
                            // flags: each status or condition group contributes at most its first
                            // default child, while payment-type groups contribute every default
                            // child.
                            his.selectedConditions = ArrayList<String>()
                            if (resp != null) {
                                resp.status?.forEach { status ->
                                    status.childTypeParam?.let { children ->
                                        for (it in children) {
                                            if (it.defaultChoose) {
                                                it.isSelected = true
                                                // Each status group that has a default overwrites
                                                // selectedStatus, so the last such group's code is
                                                // kept; status codes go into selectedConditions but
                                                // never into selectedBillTypes.
                                                his.selectedStatus = it.code
                                                his.selectedConditions?.add(it.code ?: "")
                                                break
                                            }
                                        }
                                    }
                                }
                                resp.conditions?.forEach { condition ->
                                    condition.childTypeParam?.let { children ->
                                        for (it in children) {
                                            if (it.defaultChoose) {
                                                it.isSelected = true
                                                his.selectedConditions?.add(it.code ?: "")
                                                his.selectedBillTypes?.put(
                                                    it.name ?: "",
                                                    arrayListOf(it.code ?: "")
                                                )
                                                break
                                            }
                                        }
                                    }
                                }
                                // As in the matching branch, a payment-type default with a name
                                // already in the map appends its code to that name's list. A
                                // default from a condition group with the same name would instead
                                // have been replaced by put.
                                resp.paymentType?.conditions?.forEach { condition ->
                                    condition.childTypeParam?.forEach {
                                        if (it.defaultChoose) {
                                            it.isSelected = true
                                            his.selectedConditions?.add(it.code ?: "")
                                            var haveKey =
                                                his.selectedBillTypes != null && his.selectedBillTypes!!.containsKey(
                                                    it.name ?: ""
                                                )
                                            if (!haveKey) {
                                                his.selectedBillTypes?.put(
                                                    it.name ?: "",
                                                    arrayListOf(it.code ?: "")
                                                )
                                            } else {
                                                his.selectedBillTypes?.get(
                                                    it.name ?: ""
                                                )?.add(it.code ?: "")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        (his.binding as MainFragmentTransactionHistoryBinding?)?.filterView?.setData(
                            resp
                        )
                        (his.binding as MainFragmentTransactionHistoryBinding?)?.filterView?.setSelectedFilters(
                            his.selectedBillTypes
                        )
                        (his.binding as MainFragmentTransactionHistoryBinding?)?.refreshLayout?.setRefreshing(
                            true
                        )
                        // The refresh indicator is turned on, and the same load that onRefresh
                        // triggers runs with the selection just stored; this also happens when
                        // resp is null, in which case nothing was selected and the filter view
                        // received null data.
                        his.loadTransactionData(false)
                    } else {
                        // An unsuccessful response only shows its respMsg; the filter view, the
                        // selections and the list are left untouched.
                        showFragmentToast(his, result.respMsg)
                    }
                } else if (state is ErrorResult) {
                    fragment.showLoadingDialog(false, true)
                    // The error object from the state is passed straight to the toast helper, so
                    // failures in this mode are reported to the user.
                    showFragmentToast(his, state.error)
                }


            }

            // Mode 1 uses the reward order's lotteryOrderNo as the order number, with the trans
            // type "t4" and an empty sub type.
            1 -> {
                if (state is LoadingState) {
                    fragment.showLoadingDialog(true, true)
                } else if (state is SuccessResult<*>) {
                    fragment.showLoadingDialog(false, true)
                    val x = state.data as CommonBeanResult<RewardOrderDetail>
                    if (x.isSuccess()) {
                        val data = x.data
                        // A successful result with null data hides the dialog without navigating
                        // or showing a toast.
                        if (data != null)
                            BillDetailHelper.navigateToBillDetail("t4", data.lotteryOrderNo, "")
                    } else {
                        showFragmentToast(his, x.respMsg)
                    }

                } else if (state is ErrorResult) {
                    fragment.showLoadingDialog(false, true)
                    showFragmentToast(his, state.error)
                }
            }

            else -> {
                if (state is LoadingState) {
                    fragment.showLoadingDialog(true, true)
                } else if (state is SuccessResult<*>) {
                    fragment.showLoadingDialog(false, true)
                    // In this mode, data is read as a plain CommonResult with no payload.
                    val x = state.data as CommonResult
                    if (x.isSuccess()) {
                        // Success calls handleDownloadOrShowDialog with true and an empty message,
                        // and respCode "CFRONT_810001" calls it with false and the server's
                        // respMsg; any other code only shows a toast.
                        TransactionHistoryFragment.handleDownloadOrShowDialog(
                            his, true, ""
                        )
                    } else if ("CFRONT_810001" == x.respCode) {
                        val convert = x.respMsg
                        TransactionHistoryFragment.handleDownloadOrShowDialog(
                            his, false, convert
                        )
                    } else {
                        showFragmentToast(his, x.respMsg)
                    }
                } else if (state is ErrorResult) {
                    // Unlike modes 0 and 1, an error here only hides the dialog and shows no
                    // toast.
                    fragment.showLoadingDialog(false, true)
                }
            }
        }
    }

    /**
     * Replaces spaces with underscores and lowercases with Locale.ROOT, so the result does not
     * depend on the device language. A null name gives "", and because every string contains "", a
     * group with a null name passes the contains check for any non-null condition.
     */
    private fun normalizedName(name: String?): String {
        return (name?.replace(" ", "_")?.lowercase(Locale.ROOT) ?: "")
    }
}
