/*
 * Routes clicks from the upgrade-success fragment by type. Type 0 opens the home route on the
 * finance tab and finishes the host activity. Type 1 opens the LoanBorrowHome page with
 * accountType 9. Any other type, such as the 2 that CashInfoObserver passes, starts the default
 * borrow flow under "CASH_LOAN".
 */
package app.credit.vellelix

import android.os.Bundle
import android.view.View
import app.device.CommonUtils
import app.drawee.AppUtils2
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.manager.LoanCreditService
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeSuccFragment

class LoanSuccessClickListener(
    private val fragment: CLInstallmentUpGradeSuccFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                ARouter.getInstance().build("/main/home").withString("tab", "finance")
                    .navigation()
                // The activity is finished after navigation, so the upgrade-success screen leaves
                // the back stack.
                fragment.activity?.finish()
            }

            1 -> {
                // Disposes the fragment's stored subscription, if set, before opening the page.
                fragment.disposable?.dispose()
                val bundle = Bundle()
                bundle.putInt("accountType", 9)
                AppUtils2.goToRnPage(bundle, "LoanBorrowHome")
            }

           else -> {
                //借款
                CommonUtils.startBorrowDefault(
                    LoanCreditService(fragment),
                    fragment.childFragmentManager,
                    "CASH_LOAN"
                )
            }
        }
    }
}
