/*
 * Handles clicks on the TV bill payment screen, choosing the reaction from the action code given
 * at construction rather than from the clicked view. Each instance has a fixed code: 0 hides the
 * keyboard, 1 returns to the home activity, 2 loads transaction history, 3 opens biller selection,
 * and any other code opens the beneficiary picker. Branch 2 sends logged-out users to sign-up or
 * login instead. A missing view model skips the data load but not the click tracking.
 */
package app.billpayment.home

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.ui.activity.BillPaymentHomeActivity
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.launch
import teller.flow.TransactionLinkListLoader

internal class TvHomeClickListener(private val fragment: BillPaymentTvHomeFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                KeyboardUtils.hideSoftInput(fragment.requireActivity())
            }
            1 -> {
                (fragment.requireActivity() as BillPaymentHomeActivity).goBackToHome()
            }
            2 -> {
                // History is requested only for logged-in users; returning here also skips the
                // click tracking below.
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.openSignUpOrLogin(null, null)
                    return
                }
                fragment.viewModel?.let { viewModel ->
                    val transType = arrayListOf("17")
                    // Cache key is built from the transaction types and the current country locale
                    val cacheKey = "Pref_queryTransactionLinkVM_${transType}_${BaseApplication.getCountryLocale()}"
                    // The loader runs in the view model's scope, so it is cancelled along with the
                    // view model, and it is handed transactionLinkResult to publish into.
                    viewModel.viewModelScope.launch(block = TransactionLinkListLoader(viewModel.transactionLinkResult, cacheKey, null, transType))
                }
                StatisticsUtil.getInstance().trackClick("PPay_TV_Btn_TransHistory")
            }
            3 -> {
                // With no billers loaded yet, a fetch is started instead, and this click does not
                // open the dialog.
                if (fragment.billerList.isEmpty()) {
                    fragment.viewModel?.queryBillerList(fragment.categoryId, true, false)
                }
                else {
                    fragment.toTvSelectBillerDialog()
                }
            }
            else -> {
                // Any unlisted action code lands here, opening the betting beneficiaries route
                // with the current category.
                val postcard = ARouter.getInstance().build("/quick_teller/betting_beneficiaries").withString("KEY_CATEGORY_ID", fragment.categoryId)
                // 101 is the request code for picking a beneficiary
                CommonUtils.navigateWithFragment(ARouter.getInstance(), fragment, postcard, 101)
                StatisticsUtil.getInstance().trackClick("PPay_TV_Btn_Contact")
            }
        }
    }
}
