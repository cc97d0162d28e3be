/*
 * Looks up one view of PlanDetailActivity by id, or builds and shows one of its tips dialogs, with
 * [type] choosing which. Lookup types return whatever findViewById returns for the current content
 * view, which is null when the id is absent, and callers cast the result to the type they need.
 * Dialog types create the dialog through CommonTipsDialogHelper, show it on the activity's
 * fragment manager and return Unit. Any value outside the listed cases, including a negative one,
 * falls through to the due-date text view.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.resources.StringIds
import app.resources.ViewIds
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.custom_view.Strings as String
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper

/**
 * Resolves a view of [PlanDetailActivity] or shows one of its tips dialogs, selected by [type].
 */
class PlanDetailViewLookup(
        val activity: PlanDetailActivity,
        val type: Int
) : () -> Any? {

    /**
     * Every call repeats the lookup or shows a new dialog, because nothing is cached between
     * calls.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> activity.findViewById<AppCompatTextView>(ViewIds.btnPlanBreak)
            1 -> activity.findViewById<TextView>(ViewIds.tvRepayableAmount)
            2 -> activity.findViewById<TextView>(ViewIds.tvPlanStatusDesc2)
            3 -> activity.findViewById<TextView>(ViewIds.tvDueDate)
            4 -> activity.findViewById<PpButton>(ViewIds.btnRepay)
            5 -> activity.findViewById<LinearLayout>(ViewIds.ll_info)
            6 -> activity.findViewById<TextView>(ViewIds.tvPlanStatusDesc)
            7 -> activity.findViewById<LinearLayout>(ViewIds.layoutPlanExtroInfo)
            8 -> activity.findViewById<LinearLayout>(ViewIds.layoutAutoRenewalExtroInfo)
            9 -> activity.findViewById<View>(ViewIds.vAutoRenewalLine)
            10 -> activity.findViewById<LinearLayout>(ViewIds.layoutSecInfo)
            11 -> activity.findViewById<TextView>(ViewIds.tvPlanTitle)
            12 -> activity.findViewById<LinearLayout>(ViewIds.layoutPlanInfo)
            13 -> activity.findViewById<TextView>(ViewIds.tvPlanStatus)
            // Type 14 shows the interest-earned explanation with a confirm button. It uses the
            // same fragment tag as type 15, so a tag lookup cannot tell the two dialogs apart.
            14 -> {
                val detailDialogFragment = CommonTipsDialogHelper.createDialog(
                    activity.resources.getString(StringIds.mm_interest_earned),
                    activity.resources.getString(StringIds.mm_interest_earned_remark),
                    activity.resources.getString(String.cv_confirm)
                )
                detailDialogFragment.show(activity.supportFragmentManager, "showMaturityDateTipsDialog")
            }

            // Type 15 chooses its message from renewalEnabled at the moment of the call: the
            // auto-renewal tips when it is true, the plain maturity tips otherwise.
            15 -> {
                val detailDialogFragment = CommonTipsDialogHelper.createDialog(
                    activity.resources.getString(StringIds.mm_maturity_date),
                    if (activity.renewalEnabled) {
                        activity.resources.getString(StringIds.mm_maturity_date_auto_tips)
                    } else {
                        activity.resources.getString(StringIds.mm_maturity_date_tips)
                    }, activity.resources.getString(String.cv_confirm)
                )
                detailDialogFragment.show(activity.supportFragmentManager, "showMaturityDateTipsDialog")
            }

            16 -> activity.findViewById<NestedScrollView>(ViewIds.nsv)
            17 -> {
                // Type 17 shows the matures-into tips, passing only a message and the confirm
                // label as text.
                val detailDialogFragment1 = CommonTipsDialogHelper.createDialog(
                    "",
                    activity.resources.getString(
                        StringIds.mm_matures_into_your_tips
                    ),
                    activity.resources.getString(
                        String.cv_confirm
                    )
                )
                detailDialogFragment1.show(
                    activity.supportFragmentManager,
                    "showMaturesIntoYourTipsDialog"
                )
            }

            // Type 18's title and message are literal English strings rather than string
            // resources, so they do not follow the app language. It reuses type 17's fragment tag.
            18 -> {
                val detailDialogFragment1 = CommonTipsDialogHelper.createDialog(
                    "Savings Advance Repayment",
                    "As you have not completed repayment by the due date, we have automatically " +
                            "deducted the unrepaid amount from your savings plan.",
                    activity.resources.getString(String.cv_confirm)
                )
                detailDialogFragment1.show(
                    activity.supportFragmentManager,
                    "showMaturesIntoYourTipsDialog"
                )
            }

            // Types 19 to 24 and the fallback return the title bar, the strick layout, the
            // advance-module layout and the icon text views found by the ids named below.
            19 -> activity.findViewById<PpTitleBar>(ViewIds.titleBar)
            20 -> activity.findViewById<ConstraintLayout>(ViewIds.layoutStrick)
            21 -> activity.findViewById<IconicsTextView>(ViewIds.itvTitle)
            22 -> activity.findViewById<ConstraintLayout>(ViewIds.llAdvanceModule)
            23 -> activity.findViewById<IconicsTextView>(ViewIds.itv_detail)
            24 -> activity.findViewById<IconicsTextView>(ViewIds.itv_total_amount)
            else -> activity.findViewById<IconicsTextView>(ViewIds.itv_due_date)
        }
    }
}
