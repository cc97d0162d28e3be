/*
 * Shows a centred, non-cancellable dialog, 78% of the screen wide, for savings that have matured.
 * The factory stores the product name, payout total, matured count, page start time and payout
 * option. createDialog fills in the product name, a matured-count line, a highlighted payout total
 * and a payout tip from these. The two buttons go to CongratulationsDialogClickListener with
 * indices 0 and 1. Hosts supply the actions either by setting viewAllCallback and
 * createNewCallback directly or through leftClick and rightClick, whose setters overwrite those
 * callbacks.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.valrebex.bean.PayoutOption
import com.galviza.jalrevo.util.ScreenUtils
import app.dialog3.SafeDialog
import app.resources.ColorRes2
import app.resources.LayoutIds
import app.resources.StringIds
import app.resources.ViewIds
import app.valrebex.dialog.CongratulationsDialogClickListener
import app.betting.callbacks.ActionClickableSpan
import app.util.CommonUtils
import app.util.TextHighlightUtils as RegularUtil

class CongratulationsDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance() = CongratulationsDialogFragment()

        /**
         * The dialog for a plan that paid out, with the arguments createDialog reads; the page's
         * start time goes along as "page_start_time".
         */
        fun newInstance(
            productName: String?,
            totalBackAmount: Long,
            totalMatureNum: Long,
            pageStartTime: Long,
            payoutOption: PayoutOption?,
        ) = CongratulationsDialogFragment().apply {
            arguments = Bundle().apply {
                putString("product_name", productName)
                putLong("total_back_amount", totalBackAmount)
                putLong("total_mature_num", totalMatureNum)
                putLong("page_start_time", pageStartTime)
                putParcelable("payout_option", payoutOption)
            }
        }
    }

    /**
     * Both default to no-ops, so they can be called even when no host has set them.
     */
    var viewAllCallback: () -> Unit = {}
    var createNewCallback: () -> Unit = {}

    /** The left ("view all") button's action, run as [viewAllCallback]. */
    var leftClick: (() -> Any?)? = null
        set(value) {
            field = value
            // Each assignment replaces viewAllCallback with a wrapper around the new value, and
            // the wrapper drops the lambda's result. Assigning null turns the callback into a
            // no-op, and a later direct assignment to viewAllCallback overrides this one.
            viewAllCallback = { value?.invoke() }
        }

    /** The right ("create new") button's action, run as [createNewCallback]. */
    var rightClick: (() -> Any?)? = null
        set(value) {
            field = value
            // Same as leftClick, but for createNewCallback.
            createNewCallback = { value?.invoke() }
        }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context), LayoutIds.mm_congratulations_dialog_fragnment, null,
            "inflate(...)", baseDialog
        )
        matchWidth = false
        wrapHeight = false
        // On a 1080 px screen: 1080 × 0.78 = 842.4, truncated to 842 px.
        width = (ScreenUtils.getScreenWidth() * 0.78f).toInt()
        cancelable = false


        windowAnimations = Style.Animation_CommonDialog
        gravity = Gravity.CENTER
        view.findViewById<View>(ViewIds.rtvViewAll)
            .setOnClickListener(CongratulationsDialogClickListener(this, 0))
        view.findViewById<View>(ViewIds.rtvCreateNew)
            .setOnClickListener(CongratulationsDialogClickListener(this, 1))
        arguments?.let {
            (view.findViewById<View>(ViewIds.tvProductName) as TextView).text =
                it.getString("product_name")
            val tvMaturedOrderNum = view.findViewById<View>(ViewIds.tvMaturedOrderNum) as TextView
            val tvPayoutTips = view.findViewById<View>(ViewIds.tvPayoutTips) as TextView
            val totalBackAmount =
                CommonUtils.formatCurrency(it.getLong("total_back_amount"), true)
            val totalMatureNum = it.getLong("total_mature_num")
            val payoutOption = it.getParcelable<PayoutOption>("payout_option")
            // The count is formatted into the string resource, and the same number as text is the
            // part passed for highlighting; for 3 matured orders that part is "3".
            RegularUtil.richText(
                tvMaturedOrderNum,
                resources.getString(StringIds.mm_total_matured_nums, totalMatureNum),
                totalMatureNum.toString(),
                ActionClickableSpan(this, 5)
            )
            // Hidden when the count is 0 or less, including when the key is missing and getLong
            // returns 0.
            tvMaturedOrderNum.isVisible = totalMatureNum > 0

            // The label is built in code around the already formatted amount, and that same
            // formatted string is the part highlighted, so the two always match. "isDarkMode"
            // falls back to false when absent, which picks black over white.
            RegularUtil.richText(
                view.findViewById<View>(ViewIds.tvTotalBackAmount) as TextView,
                "Total Payout $totalBackAmount",
                totalBackAmount,
                ContextCompat.getColor(
                    requireContext(),
                    if (it.getBoolean("isDarkMode", false)) ColorIds.md_white_1000 else ColorRes2.black
                )
            )
            // A null payoutOption passes null as the format argument.
            tvPayoutTips.text =
                getString(StringIds.mm_fixed_saving_payout_tips, payoutOption?.name)
        }
        return baseDialog
    }
}
