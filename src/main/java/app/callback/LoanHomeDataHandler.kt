/*
 * Reacts to loan-home data or an auto-refresh flag for OcHomeLoanTabFragment, depending on the
 * mode. In mode 0 the data is serialized with the shared Gson. It is then either posted as
 * EventBus message 563 to an already hosted finance fragment, or handed as an argument to a new
 * finance fragment placed in fin_fl. Other modes rerun the borrow product query on the finance
 * view model.
 */
package app.callback

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo
import com.galviza.jalrevo.credit.ui.fragment.OcHomeLoanTabFragment
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import app.credit.loan.BorrowLoanProductQuery
import org.greenrobot.eventbus.EventBus
import app.resources7.ViewIds
import app.util.HandlerWrapper

class LoanHomeDataHandler(val fragment: OcHomeLoanTabFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        when (mode) {
            0 -> {
                val loanHomeDataInfo = t as LoanHomeDataInfo?
                if (loanHomeDataInfo == null) {
                    // With no data, the double-open guide is shown with null instead of the
                    // finance content.
                    fragment.showDoubleOpenGuide(null)
                } else {
                    try {
                        // Only a fragment added under the route tag counts as existing, so any
                        // other fragment in the container gets replaced.
                        val existFrag =
                            fragment.childFragmentManager.findFragmentById(ViewIds.fin_fl);
                        // 如果存在就直接显示
                        if (existFrag != null &&
                            existFrag.tag == "/credit_score/oc_home_finance_fragment"
                        ) {
                            EventBus.getDefault().post(
                                MessageEvent(
                                    563,
                                    (HandlerWrapper.getInstance().gson as Gson).toJson(loanHomeDataInfo)
                                )
                            )
                        } else {
                            val financeFragment = ARouter
                                .getInstance()
                                .build("/credit_score/oc_home_finance_fragment")
                                .navigation() as Fragment
                            val mBundle = Bundle()
                            mBundle.putString(
                                "home_loan_data", (HandlerWrapper.getInstance().gson as Gson).toJson
                                    (loanHomeDataInfo)
                            )
                            financeFragment.arguments = mBundle
                            // commitAllowingStateLoss lets the replace run even after state was
                            // saved, at the cost of losing it on restore. The new fragment is also
                            // kept in childFragment.
                            fragment.childFragmentManager.beginTransaction()
                                .replace(
                                    ViewIds.fin_fl,
                                    financeFragment,
                                    "/credit_score/oc_home_finance_fragment"
                                )
                                .commitAllowingStateLoss()
                            fragment.childFragment = financeFragment
                        }
                    } catch (e: Exception) {
                        // Errors from routing, the cast to Fragment or the transaction are
                        // printed, and the data is dropped.
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // Null and false both skip the refresh, and so does a missing view model.
                val isAutoRefresh = t as Boolean?
                if (isAutoRefresh == true) {
                    (fragment.financeViewModel as OcHomeFinanceViewModel?)?.let { vm ->
                        AppToolkit.runRequest(
                            vm, BorrowLoanProductQuery(1, null), vm.borrowProductInfoState,
                            0L, false, false, 28
                        )
                    }
                }
            }
        }
    }
}
