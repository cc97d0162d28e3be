/*
 * Handles every click on the create-plan screen, with one listener class whose behaviour is picked
 * by the integer action code it is built with. Each branch reads or writes shared state on
 * CreatePlanActivity, such as autoRenewalState, renewalDays, durationDays and the binding views,
 * and then asks the activity to refresh its labels. Some branches only open a dialog. Their
 * confirm button is another listener, so the real change happens on a second click. The
 * enable-auto-renewal branch uses a new instance with ACTION_TYPE_AUTO_RENEWAL for this, so the
 * toggle runs only after the user confirms.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import app.common.prefs.AppUtils2 as PreferenceUtils
import app.resources9.ResourceIds
import app.dialog3.DialogBuilder as MessageDialogBuilder
import app.text.ClickDispatcher2
import app.listener2.ActionClickListener
import app.cashbox.CreateOrderBlock
import app.resources.StringIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The code is fixed for the life of the instance. Codes 0 to 5 come from the companion, and any
 * other value reaches the interest-switch branch at the end of onClick.
 */
internal class CreatePlanActionListener(
    private val activity: CreatePlanActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ACTION_TYPE_AUTO_RENEWAL -> {
                // Flips between the two states. 0 becomes 1, and 1 or any other non-zero value
                // becomes 0. The text and the switch are then refreshed from the new value, and
                // the tracked event names the state just reached.
                activity.autoRenewalState = if (activity.autoRenewalState == 0) 1 else 0
                activity.updateAutoRenewalText()
                activity.setAutoRenewalSwitch(activity.autoRenewalState)
                StatisticsUtil.getInstance().trackClick(
                    if (activity.autoRenewalState == 1) "CreatePlanPage_EnableAutoRenewal_Click"
                    else "CreatePlanPage_DisableAutoRenewal_Click"
                )
            }

            ACTION_TYPE_PRODUCT_DETAIL -> {
                val productBean = activity.beforeOrder
                if (productBean != null) {
                    // The order is sent only when beforeOrder, the buy-limit check and stateInfo
                    // all pass. A null beforeOrder or stateInfo does nothing. A failed limit check
                    // clears renewalDays and redraws the auto-renewal text instead.
                    if (activity.checkBuyLimit(productBean)) {
                        val autoRenewalState = activity.autoRenewalState
                        val stateInfo = activity.stateInfo
                        if (stateInfo != null) {
                            val viewModel = activity.viewModel
                            val responseAmount: Long = activity.binding.etAmount.long
                            // The request carries the product id, the entered amount, the plan
                            // name, the state code, the chosen durationDays and the auto-renewal
                            // state. createOrderLiveData is passed along with it.
                            viewModel.runRequest(
                                CreateOrderBlock(
                                    productBean.productId,
                                    responseAmount,
                                    activity.binding.etPlanName.text.toString(),
                                    stateInfo.stateCode,
                                    activity.durationDays,
                                    autoRenewalState
                                ),
                                viewModel.createOrderLiveData
                            )
                        }
                    } else {
                        activity.renewalDays = 0
                        activity.updateAutoRenewalText()
                    }
                }
            }

            ACTION_TYPE_PICK_DATE -> {
                activity.showPickDate()
            }

            ACTION_TYPE_AMOUNT -> {
                activity.binding.let { binding ->
                    val msg = CommonUtils.centsToDouble(
                        if (activity.availableBalance > activity.buyMaxLimit) {
                            activity.buyMaxLimit
                        } else {
                            activity.availableBalance
                        }
                    ).toString()
                    // The safe call skips the fill when etAmount is null.
                    binding.etAmount?.setText(msg)
                }
            }

            ACTION_TYPE_ENABLE_AUTO_RENEWAL -> {
                // A null beforeOrder also passes this test, because null != 0. Only a product
                // whose autoRenewal is exactly 0 reaches the refusal branch.
                if (activity.beforeOrder?.autoRenewal != 0) {
                    val title = if (activity.autoRenewalState == 0) "Do you want to Enable Auto-Renewal?" else "Do you want to Disable Auto-Renewal?"
                    val content = if (activity.autoRenewalState == 0) {
                        activity.resources.getString(
                            StringIds.mm_auto_enable
                        )
                    } else {
                        // The closing date is shown as a two-digit day, an English short month
                        // name and a four-digit year. The value comes from autoRenewalDateMillis,
                        // which PickedDateListener sets.
                        val andResult = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                        activity.resources.getString(
                            StringIds.mm_saving_auto_renewal_close, TimeUtils.millis2String(activity.autoRenewalDateMillis, andResult)
                        )
                    }
                    StatisticsUtil.getInstance().trackView(
                        if (activity.autoRenewalState == 0) "EnableAutoRenewal_View"
                        else "DisableAutoRenewal_View"
                    )
                    val builder = MessageDialogBuilder(activity)
                    builder.title = title
                    builder.message = content
                    builder.setNegativeButton(
                        ResourceIds.core_cancel,
                        ActionClickListener(21)
                    )
                    builder.setPositiveButton(
                        ResourceIds.core_confirm,
                        CreatePlanActionListener(activity, ACTION_TYPE_AUTO_RENEWAL)
                    )
                    builder.show()
                } else {
                    // For a product that does not allow renewal, the switch and the state are both
                    // forced to 0, whatever the user tapped.
                    activity.setAutoRenewalSwitch(0)
                    activity.autoRenewalState = 0

                    ToastUtils.showShort("Sorry, this is a limited-purchase fixed savings plan and doesn't allow auto renewal.")
                }

            }

            ACTION_TYPE_SHOW_AUTO_RENEWAL_DETAIL -> {
                val title = activity.resources.getString(
                    StringIds.mm_auto_renewal
                )
                val content = activity.resources.getString(
                    StringIds.mm_auto_renewal_dialog_text
                )
                CommonTipsDialogHelper.createDialog(
                    title,
                    content,
                    activity.resources.getString(ResourceIds.core_confirm)

                ).show(
                    activity.supportFragmentManager,
                    "showUpgradeLevelDialog"
                )
            }

            // any other action type asks to toggle the interest switch
            else -> {

                // Reads 0 when unset. This one value chooses the tracked event and the message,
                // and it is handed to ClickDispatcher2.
                val switch = PreferenceUtils.getIntPref(0, "invest_interest_disable")

                // The stored value 1 pairs the Disable event with the no-interest text. The value
                // 0 pairs the Enable event with the start-earning text.
                StatisticsUtil.getInstance().trackClick(
                    if (switch == 1) "CreatePlanPage_DisableInterest_Click"
                    else "CreatePlanPage_EnableInterest_Click"
                )

                val description = if (switch == 0) {
                    "You will start earning interest on your savings and earnings account (CashBox, Fixed Savings, Target Savings, Spend&Save and SafeBox), please confirm to continue."
                } else {
                    "You will earn no interest on your savings and earnings account (CashBox, Fixed Savings, Target Savings and Spend & Save), please confirm to continue."
                }

                val builder = MessageDialogBuilder(activity)
                builder.title = "Reminder"
                builder.message = description
                builder.setNegativeButton(
                    ResourceIds.core_cancel,
                    ActionClickListener(21)
                )
                builder.setPositiveButton(
                    ResourceIds.core_confirm,
                    ClickDispatcher2(
                        activity,
                        switch,
                        3
                    )
                )
                builder.show()
            }
        }
    }

    /**
     * The codes are compared only by value in onClick, so each one must stay distinct.
     */
    companion object {
        const val ACTION_TYPE_AUTO_RENEWAL = 0
        const val ACTION_TYPE_PRODUCT_DETAIL = 1
        const val ACTION_TYPE_PICK_DATE = 2
        const val ACTION_TYPE_AMOUNT = 3
        const val ACTION_TYPE_ENABLE_AUTO_RENEWAL = 4
        const val ACTION_TYPE_SHOW_AUTO_RENEWAL_DETAIL = 5
    }
}
