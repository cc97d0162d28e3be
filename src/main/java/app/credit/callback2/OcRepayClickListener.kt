/*
 * Turns each click on the OK card repayment screen into one action chosen by an integer fixed at
 * construction, reading and writing the owning OcRepayActivity's fields and views directly.
 * Actions either navigate, fill or clear the amount input while toggling the selected style of two
 * views, ask the activity to create an order, fetch outstanding amounts on an IO thread, or show a
 * non-cancelable one-button message dialog. Each dialog follows one pattern: an empty
 * Ref.ObjectRef goes to DialogDismissClickListener before the dialog exists and is filled right
 * after create, so the button can later reach its own dialog.
 */
package app.credit.callback2

import app.dialog3.DialogBuilder
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import app.cache.CreditRepository
import app.credit.vellelix.DialogDismissClickListener
import app.dialog3.MessageDialog
import app.resources7.ResourceIds
import app.resources9.CoreResourceRefs
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.bean.req.CLFamilyAndFriendPayReq
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.jvm.internal.Ref

/**
 * Click handler for the OK card repayment screen; [clickType] selects the action.
 */
class OcRepayClickListener(
    private val activity: OcRepayActivity,
    private val clickType: Int
) : View.OnClickListener {

    /**
     * The view argument is not used; the result depends on clickType and on the activity's fields
     * at the moment of the click.
     */
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                val exitData = activity.exitData
                // Comparing with true treats a null exitData, or a null needPop, as no prompt, so
                // the screen closes directly.
                if (exitData?.needPop == true) {
                    activity.showExitDialog()
                } else {
                    activity.finish()
                }
            }

            1 -> {
                // The settle-priority notice opens only when billId is 0 and orderNo is null or
                // empty; with a bill id or an order number present, the click is ignored.
                if (activity.billId != 0L || !TextUtils.isEmpty(activity.orderNo)) return
                val dialogHolder = Ref.ObjectRef<MessageDialog>()
                val builder = DialogBuilder(activity)
                builder.cancelable = false
                builder.title = MessageDialog.trimText(activity.getString(ResourceIds.cs_oc_settle_priority_title))
                builder.message = activity.getString(ResourceIds.cs_oc_settle_priority_content)
                val positiveText = activity.getString(CoreResourceRefs.core_ok1)
                val dismissListener = DialogDismissClickListener(dialogHolder, 6)
                builder.positiveText = positiveText
                builder.positiveListener = dismissListener
                val dialog = builder.create()
                // Set only after create, because the dismiss listener was built before the dialog
                // existed.
                dialogHolder.element = dialog
                dialog.show()
            }

            4 -> {
                // The loading dialog is shown first. The "single" request for the current card
                // number then runs on an IO thread, and its result reaches RepayResponseObserver,
                // created with code 4, on the main thread.
                activity.showLoadingDialog(true)
                val request = CLFamilyAndFriendPayReq("single", activity.cardNo)
                CreditRepository.getInstance().api.queryOutstanding(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RepayResponseObserver(activity, 4))
            }

            8 -> {
                activity.createOrder()
            }

            6 -> {
                // Fills the amount field with lastBillId formatted as an amount, marks the fee
                // view selected and clears the due-date view; code 7 does the mirror image with a
                // fixed 10000.
                activity.getAmountInput().text = SpannableStringBuilder(CommonUtils.formatAmount(activity.lastBillId))
                OcRepayActivity.applySelectedStyle(activity.getFeeTextView(), true)
                OcRepayActivity.applySelectedStyle(activity.getDueDateView(), false)
            }

            7 -> {
                activity.getAmountInput().text = SpannableStringBuilder(CommonUtils.formatAmount(10000L))
                OcRepayActivity.applySelectedStyle(activity.getFeeTextView(), false)
                OcRepayActivity.applySelectedStyle(activity.getDueDateView(), true)
            }

            5 -> {
                // Clears the amount and deselects both views only when no order exists, lastBillId
                // is above 10000 and the scope type is not "oc_repay_all"; for example, a
                // lastBillId of exactly 10000 leaves the field untouched.
                if (TextUtils.isEmpty(activity.orderNo) && activity.lastBillId > 10000L && activity.repayScopeType != "oc_repay_all") {
                    activity.getAmountInput().setText("")
                    OcRepayActivity.applySelectedStyle(activity.getFeeTextView(), false)
                    OcRepayActivity.applySelectedStyle(activity.getDueDateView(), false)
                }
            }

            2 -> {
                val spreadPromptType = activity.curBillData?.spreadPromptType
                // Types 1 and 3 fill the message with spreadThreshold and unpaidPrincipal
                // formatted as currency, using 0 for a missing value. Type 2 uses a fixed text,
                // and any other type or missing bill data gives an empty reason.
                val reason: String = when {
                    spreadPromptType != null && spreadPromptType == 1 -> activity.getString(
                        ResourceIds.cs_oc_bill_ins_unavailable_max_reason,
                        CommonUtils.formatCurrency(activity.curBillData?.spreadThreshold ?: 0L, true),
                        CommonUtils.formatCurrency(activity.curBillData?.unpaidPrincipal ?: 0L, true)
                    )

                    spreadPromptType != null && spreadPromptType == 2 -> activity.getString(ResourceIds.cs_oc_bill_ins_unavailable_unpaid_reason)
                    spreadPromptType != null && spreadPromptType == 3 -> activity.getString(
                        ResourceIds.cs_oc_bill_ins_unavailable_mix_reason,
                        CommonUtils.formatCurrency(activity.curBillData?.spreadThreshold ?: 0L, true),
                        CommonUtils.formatCurrency(activity.curBillData?.unpaidPrincipal ?: 0L, true)
                    )

                    else -> ""
                }
                // An empty reason means no dialog is shown at all.
                if (!TextUtils.isEmpty(reason)) {
                    val holder2 = Ref.ObjectRef<MessageDialog>()
                    val builder = DialogBuilder(activity)
                    builder.cancelable = false
                    builder.title = MessageDialog.trimText(activity.getString(ResourceIds.cs_oc_bill_ins_unavailable_dialog_title))
                    // 8388611 is the value of android.view.Gravity.START, so the message is
                    // aligned to the start edge.
                    builder.messageGravity = 8388611
                    builder.message = reason
                    val positiveText = activity.getString(CoreResourceRefs.core_got_it)
                    val dismissListener = DialogDismissClickListener(holder2, 3)
                    builder.positiveText = positiveText
                    builder.positiveListener = dismissListener
                    val dialog = builder.create()
                    holder2.element = dialog
                    dialog.show()
                }
            }

            3 -> {
                // navigation(activity) uses the activity as context and passes the card number and
                // bill id. Code 9 uses the default context and sends the bill id with operate type
                // "12".
                ARouter.getInstance().build("/credit_score/oc_install_repay_activity")
                    .withString("oc_repay_card_no", activity.cardNo)
                    .withLong("oc_repay_bill_id", activity.billId)
                    .navigation(activity)
            }

            9 -> {
                ARouter.getInstance().build("/credit_score/oc_repay_extend_activity")
                    .withLong("oc_extend_bill_id", activity.billId)
                    .withString("oc_repay_operate_type", "12")
                    .navigation()
            }

            10 -> {
                val holder3 = Ref.ObjectRef<MessageDialog>()
                val builder = DialogBuilder(activity)
                builder.cancelable = false
                builder.title = MessageDialog.trimText(activity.getString(ResourceIds.cs_oc_min_repayment_dialog_title))
                builder.messageGravity = 8388611
                builder.message = activity.getString(ResourceIds.cs_oc_min_repayment_dialog_content)
                val positiveText = activity.getString(CoreResourceRefs.core_got_it)
                val dismissListener = DialogDismissClickListener(holder3, 4)
                builder.positiveText = positiveText
                builder.positiveListener = dismissListener
                val dialog = builder.create()
                holder3.element = dialog
                dialog.show()
            }

            else -> {
                // Any code not matched above, such as 11 or -1, shows the down-payment dialog. The
                // percent pattern multiplies by 100, so a ratio of 0.25 becomes "25.00%", and a
                // missing ratio shows "0.00%".
                val format2: NumberFormat = DecimalFormat("0.00%")
                val holder4 = Ref.ObjectRef<MessageDialog>()
                val builder = DialogBuilder(activity)
                builder.cancelable = false
                builder.title = MessageDialog.trimText(activity.getString(ResourceIds.cs_initial_dialog_title))
                builder.messageGravity = 8388611
                builder.message = activity.getString(
                    ResourceIds.cs_initial_payment_total_amount,
                    format2.format(activity.curBillData?.extensionDownPaymentRatio ?: 0.0)
                )
                val positiveText = activity.getString(CoreResourceRefs.core_got_it)
                val dismissListener = DialogDismissClickListener(holder4, 5)
                builder.positiveText = positiveText
                builder.positiveListener = dismissListener
                val dialog = builder.create()
                holder4.element = dialog
                dialog.show()
            }
        }
    }
}
