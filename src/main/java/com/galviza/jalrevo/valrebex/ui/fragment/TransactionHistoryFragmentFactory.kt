/*
 * Supplies a new TargetSavingsTransactionHistoryFragment on every call and holds no state.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

object TransactionHistoryFragmentFactory {
    /**
     * 构造器方法
     */
    fun newInstance(): TargetSavingsTransactionHistoryFragment {
        return TargetSavingsTransactionHistoryFragment()
    }
}
