/*
 * Lets a caller ask its host to reload loan home data, optionally showing loading.
 */
package com.galviza.jalrevo.credit.ui.fragment

interface LoanHomeRefreshHost {
    fun refreshLoanHomeData(showLoading: Boolean)
}
