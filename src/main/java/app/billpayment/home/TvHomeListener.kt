/*
 * Reacts when the payment-item picker returns a result, and names the category tabs.
 * onFragmentResult checks in order that a customer number is entered, a biller is selected and
 * that biller's status is 1, showing an error and stopping at the first failure. It then decodes
 * the chosen item from the result bundle, refuses suspended items with a toast, and either checks
 * the customer id at the fixed price or opens the amount dialog bounded by the fragment, biller
 * and item limits.
 */
package app.billpayment.home

import android.os.Bundle
import android.text.TextUtils
import app.resources2.StringResources
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.Strings as CustomViewStrings
import com.galviza.jalrevo.custom_view.Layout2 as CustomViewStyles
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp.TvCategoryBean
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp.TvItemChildBean
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeTvBinding
import com.galviza.jalrevo.teller.ui.dialog.InputPaymentItemAmountDialog
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class TvHomeListener(
    private val fragment: BillPaymentTvHomeFragment
) : FragmentResultListener,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(fragment) {
            // The empty-number case also expands the app bar so the input field carrying the error
            // is visible.
            if (TextUtils.isEmpty(getCustomerNumber())) {
                (binding as QtFragmentBillPaymentHomeTvBinding?)?.appBarLayout?.setExpanded(
                    true,
                    true
                )
                (binding as QtFragmentBillPaymentHomeTvBinding?)?.numberInputLayout?.setErrorMessage(
                    getString(CustomViewStrings.cv_msg_enter_smartcard_number)
                )
                return
            }
            val selectedBiller = selectedBiller
            if (selectedBiller == null) {
                (binding as QtFragmentBillPaymentHomeTvBinding?)?.run {
                    itemSelection.showError(
                        getString(StringResources.qt_service_temporarily_unavailable)
                    )
                }
                return
            }
            // Any status other than 1 counts as unavailable; the message names the biller, or
            // leaves the name blank when billerName is null.
            if (selectedBiller.status != 1) {
                (binding as QtFragmentBillPaymentHomeTvBinding?)?.run {
                    itemSelection.showError(
                        getString(
                            StringResources.qt_service_temporarily_unavailable_3,
                            selectedBiller.billerName ?: ""
                        )
                    )
                }
                return
            }

            // Bundle values win; the selected biller's id and name are the fallback when the
            // result does not carry them.
            val biller_id = result.getString(
                "DATA_KEY_BILLER_ID",
                selectedBiller?.billerId ?: "")
            val biller_name = result.getString(
                "DATA_KEY_BILLER_NAME",
                selectedBiller?.billerName ?: "")
            // When parsing yields null, item.element?.apply below does nothing, so no check or
            // dialog follows.
            val _item = result.getString(
                "DATA_KEY_PAYMENT_ITEM",
                ""
            )?.let { ScreenHelpers.parseJson(TvItemChildBean::class.java, it) as TvItemChildBean? }
            // The item is kept in a holder that AmountSelectedCallback reads when the amount is
            // chosen.
            val item = Ref.ObjectRef<TvItemChildBean?>().apply {
                element = _item
            }
            item.element?.apply {
                if (this.suspend == true) {
                    val activity = requireActivity()
                    val message = getString(
                        StringResources.qt_service_temporarily_unavailable_3,
                        this.itemName ?: ""
                    )
                    val dialog = ToastDialog(activity, CustomViewStyles.cv_toast_dialog)
                    ScreenHelpers.setToastContent(dialog, message, null, dialog, 0)
                    ScreenHelpers.showToastWithIcon(dialog, null, dialog, 4000L)
                    // This return leaves onFragmentResult itself, not just the apply block, so
                    // neither branch below runs.
                    return
                }
                if (this.isAmountFixed == true) {
                    // A null price is sent as 0.
                    checkCustomerId(biller_id!!, biller_name!!, this.price ?: 0L, this)
                } else {
                    //金额范围，弹窗输入
                    val er_min_amount = max(
                        lastRequestTime,
                        max(selectedBiller?.minAmount ?: 0L, this.minAmount ?: 0L)
                    )

                    // The lower bound above is the largest of lastRequestTime, the biller minimum
                    // and the item minimum, e.g. 100, 500 and null give 500. A minRequestInterval
                    // of 0 means no fragment cap and is written back as Long.MAX_VALUE.
                    var e1 = minRequestInterval
                    if (minRequestInterval == 0L) {
                        e1 = Long.MAX_VALUE
                        minRequestInterval = Long.MAX_VALUE
                    }
                    // A zero maximum on the biller or item likewise becomes Long.MAX_VALUE by
                    // writing into those objects, so the selected biller keeps that value
                    // afterwards.
                    if (selectedBiller?.maxAmount == 0L) {
                        selectedBiller?.maxAmount = Long.MAX_VALUE
                    }
                    if ((this.maxAmount ?: 0L) == 0L) {
                        this.maxAmount = Long.MAX_VALUE
                    }
                    // The cap is the smallest of the three, e.g. fragment 0 as MAX, biller 50000
                    // and item 0 as MAX give min(MAX, min(50000, MAX)) = 50000.
                    e1 = min(
                        e1, min(
                            selectedBiller?.maxAmount ?: Long.MAX_VALUE,
                            this.maxAmount ?: Long.MAX_VALUE
                        )
                    )
                    (tvRenewHelper.value as InputPaymentItemAmountDialog)
                        .setMaxAmount(e1)
                        .setPaymentItemName(this.itemName ?: "")
                        .setMinAmount(er_min_amount)
                        .setCashback(this.remark ?: "")
                        .setItemAmountList(customerAmounts)
                        .setCallback(
                            AmountSelectedCallback(
                                this@with, biller_id, biller_name,
                                item
                            )
                        )
                        .show()
                }

            }
        }
    }

    /**
     * Titles each tab from pendingAccountHistory at its position; a missing entry or name gives an
     * empty title.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (fragment.pendingAccountHistory.getOrNull(position) as
                TvCategoryBean?)?.businessCategoryName ?: ""
    }
}
