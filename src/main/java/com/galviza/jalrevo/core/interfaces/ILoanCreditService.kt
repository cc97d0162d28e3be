package com.galviza.jalrevo.core.interfaces

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import com.galviza.jalrevo.core.bean.JumpLinkInfo

/**
 * Starts the loan flows of the credit module; served by ARouter at /credit_score/loan_credit_service.
 */
interface ILoanCreditService : IProvider {

    fun startBorrow(
        fragmentManager: FragmentManager,
        loanProduct: String?,
        loanAmount: Long? = null,
        noOfDays: Int? = null,
        deepLinkInfo: JumpLinkInfo? = null
    )

    fun startCredit(
        fragmentManager: FragmentManager,
        loanProduct: String?,
        channelType: String? = null,
        promoteUuid: String? = null
    )

    fun startBorrowDefault(
        fragmentManager: FragmentManager,
        loanProduct: String?,
        loanAmount: Long? = null,
        deepLinkInfo: JumpLinkInfo? = null
    ) {
        startBorrow(fragmentManager, loanProduct, loanAmount, null, deepLinkInfo)
    }

    fun startCreditDefault(fragmentManager: FragmentManager, loanProduct: String?) {
        startCredit(fragmentManager, loanProduct, "OTHER", null)
    }
}
