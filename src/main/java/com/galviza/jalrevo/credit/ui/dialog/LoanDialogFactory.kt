/*
 * Builds a CLHomeLoanCommonDialogFragment whose arguments bundle holds the loan product under
 * cl_loan_product and the quota log list under extra_data. A null loanProduct is stored as null.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.os.Bundle
import com.galviza.jalrevo.credit.bean.resp.CreditIncreaseInfo

object LoanDialogFactory {
    fun newInstance(
        loanProduct: String?,
        data: ArrayList<CreditIncreaseInfo.Data.OkCardQuotaLog>
    ): CLHomeLoanCommonDialogFragment {
        val fragment = CLHomeLoanCommonDialogFragment()
        val bundle = Bundle()
        bundle.putString("cl_loan_product", loanProduct)
        bundle.putParcelableArrayList("extra_data", data)
        fragment.arguments = bundle
        return fragment
    }
}
