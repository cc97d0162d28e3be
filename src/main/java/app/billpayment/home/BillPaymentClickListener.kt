/*
 * Handles clicks on the bill payment home screen, with a fixed kind choosing the action: returning
 * home, opening the biller or payment item picker, opening the beneficiaries route, or validating
 * and submitting a payment. A picker opens only once its list exists; with an empty list the tap
 * asks the view model to load it. The submit path reads the fragment's selected biller, payment
 * item, amount input and limits, and checks the amount against a combined floor and ceiling. It
 * then fills blanks in the payment item from the biller, builds a CreateTellerOrderReq and hands
 * it to the view model. When the checkbox is ticked, it first issues an add-family-account
 * request.
 */
package app.billpayment.home

import android.text.TextUtils
import android.view.View
import app.sorting.TypeTransformLookup
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.showFragmentToast
import app.resources2.StringResources
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.databinding.QtActivityBillPaymentHomeNgBinding
import com.galviza.jalrevo.teller.ui.activity.BillPaymentHomeActivity
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel
import com.galviza.jalrevo.util.ToastUtils
import teller.flow.AddFamilyAccountByHomeCall

/**
 * Click handler for the bill payment home screen; [kind] selects the action.
 */
internal class BillPaymentClickListener(
    private val fragment: BillPaymentHomeNGFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> { // go back to home
                // The host must be a BillPaymentHomeActivity, or the cast throws.
                val activity = fragment.requireActivity()
                (activity as BillPaymentHomeActivity).goBackToHome()
                return
            }

            1 -> { // biller picker row
                // With no billers loaded, a tap requests the list for the current category instead
                // of opening the picker, so the picker opens only on a later tap once billers
                // exist.
                if (fragment.billers.isEmpty()) {
                    val vm = fragment.viewModel as BillPaymentHomeNGViewModel?
                    vm?.queryBillerListByCategoryId(fragment.categoryId, true, false)
                    return
                }
                fragment.showBillerPicker()
                return
            }

            2 -> { // payment item picker row
                // Payment items are queried per biller, so with no biller chosen the biller input
                // shows an error and nothing else happens.
                if (fragment.selectedBiller == null) {
                    val binding = fragment.binding as QtActivityBillPaymentHomeNgBinding?
                    binding?.inputBiller?.showError(fragment.getString(StringResources.qt_msg_select_biller_first))
                    return
                }
                // An empty item list is requested for the chosen biller's id instead of opening an
                // empty picker; with a null view model the tap does nothing.
                if (fragment.paymentItems.isEmpty()) {
                    val vm = fragment.viewModel as BillPaymentHomeNGViewModel?
                    if (vm != null) {
                        val categoryId = fragment.categoryId
                        val biller = fragment.selectedBiller
                        vm.queryPaymentItemList(categoryId, biller?.billerId, true, false)
                    }
                    return
                }
                fragment.showPaymentItemPicker()
                return
            }

            3 -> { // beneficiaries list
                val postcard =
                    ARouter.getInstance().build("/quick_teller/betting_beneficiaries")
                        .withString("KEY_CATEGORY_ID", fragment.categoryId)
                val instance = ARouter.getInstance()
                // The postcard carries the category id under KEY_CATEGORY_ID and is launched
                // through the fragment with request code 101.
                CommonUtils.navigateWithFragment(instance, fragment, postcard, 101)
                return
            }

            else -> { // Next/pay button
                // Users who are not logged in are sent to sign-up or login, and no order is built.
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.openSignUpOrLogin(null, null)
                    return
                }
                // Without a selected biller the tap does nothing; a biller whose status is
                // anything but 1 gets the unavailable toast with its name, or an empty string when
                // the name is null.
                if (fragment.selectedBiller == null) return
                if (fragment.selectedBiller?.status != 1) {
                    fragment.showUnavailableToast(
                        fragment.selectedBiller?.billerName ?: ""
                    )
                    return
                }
                // Only category ids "2" and "1" log a click event; other categories log nothing.
                if (fragment.categoryId == "2") {
                    StatisticsUtil.getInstance().trackClick("TV_click_Next")
                } else if (fragment.categoryId == "1") {
                    StatisticsUtil.getInstance().trackClick("Electricity_click_Next")
                }
                val binding = fragment.binding as QtActivityBillPaymentHomeNgBinding?
                // the amount limits are only checked when the input does not skip them
                if (binding == null || !binding.editTextPayAmount.skipAmountCheck) {
                    // The input is converted to cents so it can be compared with the Long limits
                    // below.
                    val amount = CommonUtils.doubleToCents(binding?.editTextPayAmount?.getDoubleAmount() ?: 0.0)
                    // A zero or negative amount shows a long toast with the formatted zero amount
                    // instead of an inline field error.
                    if (amount <= 0) {
                        val suffix = CommonUtils.formatCurrency(0L, false)
                        ToastUtils.showLong(
                            fragment.getString(StringResources.qt_msg_amount_above_desc, suffix)
                        )
                        return
                    }
                    val pendingAmount = fragment.pendingAmount
                    val billerMinAmount = fragment.selectedBiller?.minAmount ?: 0L
                    // The floor is the largest of the pending amount, the biller minimum (0 when
                    // null) and the fragment minimum; for example pending 5000, biller 10000 and
                    // fragment 2000 give 10000, so 8000 cents is rejected with 10000 formatted in
                    // the error.
                    val min = maxOf(maxOf(pendingAmount, billerMinAmount), fragment.minAmount)
                    if (amount < min) {
                        val binding2 = fragment.binding as QtActivityBillPaymentHomeNgBinding?
                        binding2?.editTextPayAmount?.setError(
                            fragment.getString(
                                StringResources.qt_msg_amount_above_desc,
                                CommonUtils.formatCurrency(min, false)
                            )
                        )
                        return
                    }
                    // A zero maximum means no limit, so each of the three maximums is rewritten to
                    // Long.MAX_VALUE on the fragment and biller objects, and the change stays in
                    // place for later taps.
                    if (fragment.maxAmountLimit == 0L) {
                        fragment.maxAmountLimit = Long.MAX_VALUE
                    }
                    if (fragment.selectedBiller?.maxAmount == 0L) {
                        fragment.selectedBiller?.maxAmount = Long.MAX_VALUE
                    }
                    if (fragment.maxAmount == 0L) {
                        fragment.maxAmount = Long.MAX_VALUE
                    }
                    val maxAmountLimit = fragment.maxAmountLimit
                    val billerMaxAmount =
                        fragment.selectedBiller?.maxAmount ?: Long.MAX_VALUE
                    val currentMax = fragment.maxAmount
                    // The ceiling is the smallest of the three maximums but is never allowed below
                    // the floor; for example floor 10000 with maximums 50000, MAX_VALUE and 8000
                    // gives 8000, lifted to 10000, so only exactly 10000 passes.
                    val max =
                        minOf(minOf(maxAmountLimit, billerMaxAmount), currentMax).let {
                            if (it < min) min else it
                        }
                    if (amount > max) {
                        val binding3 = fragment.binding as QtActivityBillPaymentHomeNgBinding?
                        binding3?.editTextPayAmount?.setError(
                            fragment.getString(
                                StringResources.qt_msg_amount_below_desc,
                                CommonUtils.formatCurrency(max, false)
                            )
                        )
                        return
                    }
                }
                // Blank biller id, name, logo and customer field on the payment item are filled
                // from the selected biller. This changes the fragment's item in place, so the
                // order and family account fields below see the filled values.
                val paymentItem = fragment.selectedPaymentItem
                if (paymentItem != null) {
                    paymentItem.billerId =
                        if (TextUtils.isEmpty(paymentItem.billerId)) {
                            fragment.selectedBiller?.billerId
                        } else paymentItem.billerId
                    paymentItem.billerName =
                        if (TextUtils.isEmpty(paymentItem.billerName)) {
                            fragment.selectedBiller?.billerName
                        } else paymentItem.billerName
                    paymentItem.institutionLogo =
                        if (TextUtils.isEmpty(paymentItem.institutionLogo)) {
                            fragment.selectedBiller?.institutionLogo
                        } else paymentItem.institutionLogo
                    paymentItem.customerField1 =
                        if (TextUtils.isEmpty(paymentItem.customerField1)) {
                            fragment.selectedBiller?.customerField1
                        } else paymentItem.customerField1
                }
                val createTellerOrderReq = CreateTellerOrderReq()
                val binding2 = fragment.binding as QtActivityBillPaymentHomeNgBinding?
                createTellerOrderReq.businessAmount =
                    CommonUtils.doubleToCents(binding2?.editTextPayAmount?.getDoubleAmount() ?: 0.0)
                createTellerOrderReq.customerId = fragment.getCustomerNumber()
                // Both the trans type and the business type are derived from the category id
                // through TypeTransformLookup.
                createTellerOrderReq.transType =
                    TypeTransformLookup.categoryIdOf(fragment.categoryId)
                createTellerOrderReq.fullName =
                    BaseApplication.get().getUser().getFullName()
                createTellerOrderReq.businessType =
                    TypeTransformLookup.businessTypeOfCategory(fragment.categoryId)
                createTellerOrderReq.billerName = paymentItem?.billerName
                // The item's biller id is used first, and the selected biller's id only when that
                // is blank. If both are blank, the order is abandoned with a toast.
                if (!TextUtils.isEmpty(paymentItem?.billerId)) {
                    createTellerOrderReq.billerId = paymentItem?.billerId
                } else {
                    if (TextUtils.isEmpty(fragment.selectedBiller?.billerId)) {
                        showFragmentToast(
                            fragment,
                            fragment.getString(StringResources.qt_select_biller_to_pay)
                        )
                        return
                    }
                    createTellerOrderReq.billerId =
                        fragment.selectedBiller?.billerId
                }
                createTellerOrderReq.categoryId = fragment.categoryId
                createTellerOrderReq.paymentItemId = paymentItem?.paymentItemId
                createTellerOrderReq.icon = paymentItem?.institutionLogo
                createTellerOrderReq.paymentItemName = paymentItem?.paymentItemName
                // The payment item name fills both paymentItemName and dataBundleItemName.
                createTellerOrderReq.dataBundleItemName = paymentItem?.paymentItemName
                createTellerOrderReq.customerDisplayName =
                    fragment.getPromptText(paymentItem)
                val binding3 = fragment.binding as QtActivityBillPaymentHomeNgBinding?
                if (binding3 != null && binding3.tvPayCheckbox.isChecked()) {
                    val addFamilyAccontReq = AddFamilyAccontReq()
                    addFamilyAccontReq.customerId = fragment.getCustomerNumber()
                    addFamilyAccontReq.itemId = paymentItem?.paymentItemId
                    addFamilyAccontReq.billerName = paymentItem?.billerName
                    addFamilyAccontReq.institutionLogo = paymentItem?.institutionLogo
                    addFamilyAccontReq.categoryId = fragment.categoryId
                    addFamilyAccontReq.itemName = paymentItem?.paymentItemName
                    addFamilyAccontReq.billerId = paymentItem?.billerId
                    val vm = fragment.viewModel as BillPaymentHomeNGViewModel?
                    if (vm != null) {
                        AppToolkit.runRequest(
                            vm,
                            { AddFamilyAccountByHomeCall(addFamilyAccontReq) },
                            vm.billerByCategoryResult
                        )
                    }
                }
                // Order creation is the last step and is skipped silently when the view model is
                // null.
                val vm = fragment.viewModel as BillPaymentHomeNGViewModel?
                vm?.createTellerOrder(createTellerOrderReq)
                return
            }
        }
    }
}
