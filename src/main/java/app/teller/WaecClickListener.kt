/*
 * Dispatches clicks on the WAEC bill-payment screen by kind: querying a transaction link, opening
 * the payment-item or network pickers, submitting an order, or going back home. Each picker has
 * its data loaded through the view model or activity when its list is empty. This listener opens a
 * picker only when its list already has entries. Order submission checks login and the amount
 * bounds, then builds a CreateTellerOrderReq from the activity's current selections and hands it
 * to the view model.
 */
package app.teller

import android.view.View
import app.resources2.StringResources
import app.sorting.TypeTransformLookup
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.ui.activity.WaecHomeActivity
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel
import com.galviza.jalrevo.util.ToastUtils

class WaecClickListener(
    private val activity: WaecHomeActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The view model is cast as nullable here, so a missing view model just skips the
            // query.
            0 -> {
                (activity.viewModel as BillPaymentHomeNGViewModel?)?.queryTransactionLink(arrayListOf("k2"))
            }

            // pick a payment item, loading the list first when it is empty
            1 -> {
                if (activity.allBillList.isEmpty()) {
                    (activity.viewModel as BillPaymentHomeNGViewModel).queryPaymentItemList(
                        activity.categoryId,
                        null,
                        true,
                        false
                    )
                } else {
                    // The callback, favorite flag and show call come before the items are set, the
                    // same sequence the list-result handler uses when it opens this picker.
                    val dialog = PickPaymentItemDialog(activity)
                    dialog.setCallBack(activity)
                    dialog.bFavorite = false
                    dialog.show()
                    dialog.setPaymentItems(activity.allBillList)
                }
            }

            2 -> {
                // Networks follow the same pattern: fetch when nothing is cached, otherwise reuse
                // the activity's existing dialog.
                if (activity.networkList.isEmpty()) {
                    activity.fetchNetworks(true)
                } else {
                    activity.networkDialog.show()
                }
            }

            // validate the amount and create the order
            3 -> {
                // A user who is not logged in is sent to sign up or log in, and no order is built.
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.openSignUpOrLogin(null, null)
                } else {
                    // The input is converted once for the checks, and zero or less is rejected
                    // first with the lower-bound message formatted for zero. Example: with
                    // minAmount 500 and a converted input of 300, the second check shows the
                    // message with 500 and returns. An input above maxAmount shows the below-limit
                    // message instead. Each check returns, so at most one toast appears and no
                    // request is sent.
                    val inputAmount = CommonUtils.doubleToCents(activity.getAmountInput().doubleAmount)
                    if (inputAmount <= 0) {
                        ToastUtils.showLong(
                            activity.getString(
                                StringResources.qt_msg_amount_above_desc,
                                CommonUtils.formatCurrency(0, false)
                            )
                        )
                        return
                    }
                    val minAmount = activity.minAmount
                    if (inputAmount < minAmount) {
                        ToastUtils.showLong(
                            activity.getString(
                                StringResources.qt_msg_amount_above_desc,
                                CommonUtils.formatCurrency(minAmount, false)
                            )
                        )
                        return
                    }
                    val maxAmount = activity.maxAmount
                    if (inputAmount > maxAmount) {
                        ToastUtils.showLong(
                            activity.getString(
                                StringResources.qt_msg_amount_below_desc,
                                CommonUtils.formatCurrency(maxAmount, false)
                            )
                        )
                        return
                    }
                    // The request reads the amount input a second time. Missing customer info
                    // gives an empty customerId, and a null selected item or network leaves those
                    // fields null.
                    val request = CreateTellerOrderReq().apply {
                        businessAmount = CommonUtils.doubleToCents(activity.getAmountInput().doubleAmount)
                        customerId = if (activity.getCustomerInfo() != null) activity.getCustomerInfo()!!.number else ""
                        renewal = false
                        fullName = BaseApplication.get().user.fullName
                        businessType = TypeTransformLookup.businessTypeOf(activity.categoryId)
                        billerName = activity.selectedPaymentItem?.billerName
                        billerId = activity.selectedPaymentItem?.billerId
                        categoryId = activity.selectedPaymentItem?.categoryId
                        icon = activity.selectedPaymentItem?.institutionLogo
                        paymentItemId = activity.selectedPaymentItem?.paymentItemId
                        paymentItemName = activity.selectedPaymentItem?.paymentItemName
                        transType = TypeTransformLookup.categoryIdOf(activity.categoryId)
                        network = activity.selectedNetwork?.code
                        verifyNetwork = true
                    }
                    (activity.viewModel as BillPaymentHomeNGViewModel).createTellerOrder(request)
                }
            }

            else -> {
                // Any kind other than 0 to 3 goes back home.
                activity.goBackToHome()
            }
        }
    }

}
