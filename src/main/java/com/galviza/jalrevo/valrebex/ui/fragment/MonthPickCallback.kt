/*
 * Applies a confirmed month choice to one of three transaction history fragments, chosen by
 * pickerType. Each branch reads the picked year and month from the fragment's monthPickDialog and
 * updates the month label. Only when the choice differs from the stored one does it save the
 * choice, rewrite the view model's request time ranges and reload. The fragment passed in must
 * match pickerType, because each branch casts it and a mismatch throws ClassCastException.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxTransactionHistoryViewModel
import com.galviza.jalrevo.valrebex.ui.viewmodel.FundTransactionHistoryViewModel
import com.galviza.jalrevo.valrebex.ui.viewmodel.TargetSavingsTransactionHistoryViewModel

/**
 * pickerType: 0 = CashBox history, 1 = Fund history, otherwise Target Savings history.
 */
internal class MonthPickCallback(
    private val fragment: BaseMvvmFragment<*>,
    private val pickerType: Int
) : MonthPickDialog.CallBack {
    override fun onConfirmClick() {
        when (pickerType) {
            0 -> {
                val fragment = this.fragment as CashBoxTransactionHistoryFragment

                // monthPickDialog must be non-null when confirm fires, or the !! throws.
                val year = fragment.monthPickDialog!!.nowPickYear
                val month = fragment.monthPickDialog!!.nowPickMonth
                // The label is refreshed even when the month is unchanged, but the reload below
                // runs only on a change.
                fragment.setMonthText(year, month)
                //当选中的月份变化了才重新加载数据
                if (fragment.month != month
                    || fragment.year != year
                ) {
                    fragment.year = year
                    fragment.month = month

                    //更新开始时间
                    val startTime = CashBoxTransactionHistoryFragment.monthStartMillis(year, month)
                    // The range runs from the start of the picked month to the start of the next
                    // one: picking month 5 takes endTime from month 6. How month + 1 past the last
                    // month rolls over is left to monthStartMillis.
                    val endTime = CashBoxTransactionHistoryFragment.monthStartMillis(year, month + 1)
                    (fragment.viewModel as CashBoxTransactionHistoryViewModel?)?.currentRangeRequest?.startTime = startTime
                    (fragment.viewModel as CashBoxTransactionHistoryViewModel?)?.currentRangeRequest?.endTime = endTime
                    (fragment.viewModel as CashBoxTransactionHistoryViewModel?)?.previousRangeRequest?.startTime = endTime
                    // If the view model is null, the safe calls skip the request updates, yet the
                    // reload still runs.
                    fragment.loadData(true)
                }
            }
            1 -> {
                val fragment = this.fragment as FundTransactionHistoryFragment

                val year = fragment.monthPickDialog!!.nowPickYear
                val month = fragment.monthPickDialog!!.nowPickMonth
                // Same steps as the CashBox branch, using selectedYear and selectedMonth.
                fragment.updateMonthText(year, month)

                // Update request params and reload data when changed selection
                if (fragment.selectedMonth != month
                    || fragment.selectedYear != year
                ) {
                    fragment.selectedYear = year
                    fragment.selectedMonth = month

                    //更新开始时间
                    val startTime = FundTransactionHistoryFragment.monthStartMillis(year, month)
                    val endTime = FundTransactionHistoryFragment.monthStartMillis(year, month + 1)
                    (fragment.viewModel as FundTransactionHistoryViewModel?)?.currentRangeRequest?.startTime = startTime
                    (fragment.viewModel as FundTransactionHistoryViewModel?)?.currentRangeRequest?.endTime = endTime
                    (fragment.viewModel as FundTransactionHistoryViewModel?)?.previousRangeRequest?.startTime = endTime
                    fragment.loadData(true)
                }
            }
            else -> {
                // Target Savings stores the choice in endYear and endMonth, fills currentStatReq
                // and lastMonthStatReq, and reloads with refreshData instead of loadData.
                val fragment = this.fragment as TargetSavingsTransactionHistoryFragment

                val year = fragment.monthPickDialog!!.nowPickYear
                val month = fragment.monthPickDialog!!.nowPickMonth
                fragment.updateMonthText(year, month)

                // Update request params and reload data when changed selection
                if (fragment.endMonth != month
                    || fragment.endYear != year
                ) {
                    fragment.endYear = year
                    fragment.endMonth = month

                    //更新开始时间
                    val startTime = TargetSavingsTransactionHistoryFragment.monthStartMillis(year, month)
                    val endTime = TargetSavingsTransactionHistoryFragment.monthStartMillis(year, month + 1)
                    (fragment.viewModel as TargetSavingsTransactionHistoryViewModel?)?.currentStatReq?.startTime = startTime
                    (fragment.viewModel as TargetSavingsTransactionHistoryViewModel?)?.currentStatReq?.endTime = endTime
                    (fragment.viewModel as TargetSavingsTransactionHistoryViewModel?)?.lastMonthStatReq?.startTime = endTime
                    fragment.refreshData(true)
                }
            }
        }
    }
}
