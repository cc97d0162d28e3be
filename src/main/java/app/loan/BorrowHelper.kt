package app.loan

import androidx.fragment.app.FragmentManager
import com.galviza.jalrevo.core.bean.JumpLinkInfo
import com.galviza.jalrevo.core.interfaces.ILoanCreditService

/**
 * Starts a borrow through the credit module's loan service, so dialogs need not know which
 * service method takes which defaults.
 */
object BorrowHelper {

    @JvmStatic
    @JvmOverloads
    fun startBorrow(
        loanCreditService: ILoanCreditService,
        fragmentManager: FragmentManager,
        loanProduct: String?,
        loanAmount: Long? = null,
        deepLinkInfo: JumpLinkInfo? = null
    ) {
        loanCreditService.startBorrow(fragmentManager, loanProduct, loanAmount, null, deepLinkInfo)
    }

    @JvmStatic
    @JvmOverloads
    fun startBorrowDefault(
        loanCreditService: ILoanCreditService,
        fragmentManager: FragmentManager,
        loanProduct: String?,
        loanAmount: Long? = null,
        deepLinkInfo: JumpLinkInfo? = null
    ) {
        loanCreditService.startBorrowDefault(fragmentManager, loanProduct, loanAmount, deepLinkInfo)
    }
}
