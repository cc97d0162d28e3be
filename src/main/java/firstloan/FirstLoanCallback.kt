package firstloan

import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.logicmanager.OneTouchBorrowManager
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment

/**
 * First-loan listener for OneTouchBorrowManager.queryFirstLoan, picked by kind:
 *   1 = CLMainFragment's one-touch borrow card.
 */
class FirstLoanCallback(private val target: Any?, private val kind: Int) :
    OneTouchBorrowManager.OneTouchBorrowListener {

    /**
     * The fetched plan fills the one-touch borrow card (refreshRepaymentPlan shows it in place of
     * the apply button).
     */
    override fun onOneTouchBorrowInfoSuccess(selectPlan: CLRepaymentPlanData) {
        when (kind) {
            1 -> (target as CLMainFragment).refreshRepaymentPlan(true, selectPlan)
            else -> throw IllegalStateException("Unexpected value: $kind")
        }
    }

    /**
     * No plan, or a failed order: the borrow button stops loading and the card falls back to the
     * apply button.
     */
    override fun onOneTouchBorrowInfoFail() {
        when (kind) {
            1 -> {
                val fragment = target as CLMainFragment
                fragment.getOneTouchBorrowView()?.borrowButton?.setLoading(false)
                fragment.refreshRepaymentPlan(false, null)
            }
            else -> throw IllegalStateException("Unexpected value: $kind")
        }
    }

    /**
     * The manager has already opened the borrow preview; the button only stops loading.
     */
    override fun onOneTouchBorrowCreateOrderSuccess() {
        when (kind) {
            1 -> (target as CLMainFragment).getOneTouchBorrowView()?.borrowButton?.setLoading(false)
            else -> throw IllegalStateException("Unexpected value: $kind")
        }
    }
}
