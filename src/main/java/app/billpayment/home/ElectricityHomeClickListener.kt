/*
 * Dispatches clicks on the electricity bill home screen using an actionId fixed at construction,
 * so one listener class serves several views. Each branch reads or drives the fragment's state:
 * hiding the keyboard, loading or showing the biller and payment-item pickers, routing to
 * beneficiaries or back home, loading transaction history links, or submitting the payment. Any id
 * outside 0 to 5 is treated as the submit action.
 */
package app.billpayment.home

import android.view.View
import androidx.lifecycle.viewModelScope
import app.text.UtilHelpers
import app.resources2.StringResources
import app.util.CommonUtils as AmountFormatter
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.ui.activity.BillPaymentHomeActivity
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment
import com.blankj.utilcode.util.KeyboardUtils
import kotlinx.coroutines.launch
import teller.flow.TransactionLinkLoader

internal class ElectricityHomeClickListener(
    val fragment: BillPaymentElectricityHomeFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> KeyboardUtils.hideSoftInput(fragment.requireActivity())
            1 -> fragment.run {
                // Billers load lazily. An empty list triggers the category query, and a filled
                // list opens the picker straight away.
                if (billers.isEmpty()) {
                    viewModel?.queryBillerListByCategoryId(categoryId, true, false)
                } else {
                    showBillerDialog()
                }
            }
            2 -> {
                val path = "/quick_teller/betting_beneficiaries"
                val postcard = ARouter.getInstance().build(path)
                    .withString("KEY_CATEGORY_ID", fragment.categoryId)
                // Navigation goes through this fragment with request code 101.
                AmountFormatter.navigateWithFragment(ARouter.getInstance(), fragment, postcard, 101)
                Analytics.getInstance()
                    .trackClick("PPay_Electricity_Btn_Contacts")
            }
            3 -> {
                val billPaymentHomeActivity = fragment.requireActivity()
                // The cast throws ClassCastException if the host activity is any other type.
                billPaymentHomeActivity as BillPaymentHomeActivity
                billPaymentHomeActivity.goBackToHome()
            }
            4 -> {
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.openSignUpOrLogin(null, null)
                } else {
                    fragment.viewModel?.let { viewModel ->
                        val transTypes = arrayListOf("16")
                        val cacheKey = UtilHelpers.concatFourStrings(
                            "Pref_",
                            "queryTransactionLinkVM_$transTypes",
                            "_",
                            BaseApplication.getCountryLocale()
                        )
                        viewModel.viewModelScope.launch {
                            TransactionLinkLoader(
                                viewModel.transHistoryLinkResult,
                                cacheKey,
                                ArrayList<Any>(transTypes)
                            )
                        }
                    }
                    // This click is tracked only for logged-in users; the sign-up or login path
                    // records nothing.
                    Analytics.getInstance()
                        .trackClick("PPay_Electricity_Btn_TransHistory")
                }
            }
            5 -> fragment.run {
                // A payment item can be picked only after a biller. With no biller, the first
                // selection field shows an error; with a biller whose status is not 1, the click
                // does nothing.
                if (mBiller == null) {
                    binding?.firstSelection?.showError(
                        getString(StringResources.qt_msg_select_biller_first)
                    )
                } else if (mBiller?.status == 1) {
                    // On first use, the items are queried together with the biller's tips; later
                    // clicks reuse the loaded list.
                    if (paymentItems.isEmpty()) {
                        viewModel?.queryElectricityItemListByBillerId(
                            mBiller?.billerId, true, false
                        )
                        viewModel?.queryTvTipsListByBillerId(mBiller?.billerId ?: "")
                    } else {
                        showPaymentItemDialog()
                    }
                }
            }
            else -> if (!AmountFormatter.isRapidClick()) {
                fragment.submitPayment()
                KeyboardUtils.hideSoftInput(fragment.requireActivity())
            }
        }
    }
}
