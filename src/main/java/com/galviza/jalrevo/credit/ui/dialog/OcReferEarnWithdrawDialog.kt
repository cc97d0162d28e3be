/*
 * Shows the outcome of a referral-earnings withdrawal and sends the user on from it. setType maps
 * one of four status codes to an icon, title, message and button labels, and records the code in
 * withdrawType. The companion click handlers later read that field to choose where the confirm
 * button goes. Each handler dismisses first: cancel opens the earnings history page and close only
 * closes. Confirm opens history for pending, calls the host's inviteMote for success, and does
 * nothing further for the two failure codes. setType must be called for the labels and the routing
 * to agree with the status.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.resources9.DrawableIds as CoreDrawableIds
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class OcReferEarnWithdrawDialog(context: Context,private var withdrawClickInterface:WithdrawClickInterface ) : BaseDialog(context, LayoutIds.cs_layout_re_withdraw_dialog, Style.BaseDialogTheme) {
    private val btnConfirm by lazy {
        findViewById<Button>(ViewIds.btnConfirm)
    }
    private val btnCancel by lazy {
        findViewById<Button>(ViewIds.btnCancel)
    }
    private val tvContent by lazy {
        findViewById<TextView>(ViewIds.tvContent)
    }
    private val tvTitle by lazy {
        findViewById<TextView>(ViewIds.tvTitle)
    }
    private val ivStatus by lazy {
        findViewById<ImageView>(ViewIds.ivStatus)
    }
    private val ivClose by lazy {
        findViewById<ImageView>(ViewIds.ivClose)
    }

    private val viewContainer by lazy {
        findViewById<ConstraintLayout>(ViewIds.viewContainer)
    }

    /**
     * Holds the last code passed to setType. Its start value 0 matches no constant, so until
     * setType runs the confirm button only dismisses.
     */
    var withdrawType = 0

    override fun initViews() {
        btnCancel?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onFirstViewClick(this, v) }, it)
        }
        btnConfirm?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onSecondViewClick(this, v) }, it)
        }
        ivClose?.let {
            setDebouncedClickListener(View.OnClickListener { v -> onThirdViewClick(this, v) }, it)
        }

        // Replaces the container background on every initViews call with a vector drawable
        // inflated against the dialog's theme.
        viewContainer?.background = VectorDrawableCompat.create(context.resources,CoreDrawableIds.core_oc_refer_earn_details_bg,context.theme)
    }

    fun setType(withdrawType: Int) {
        this.withdrawType = withdrawType
        // Only the success branch leaves btnCancel as the layout has it. The other three hide it,
        // and no branch makes it visible again. A code outside 1 to 4 changes no view but is still
        // stored.
        when (withdrawType) {
            WITHDRAW_TYPE_SUCC -> {
                ivStatus?.setImageResource(com.galviza.jalrevo.custom_view.DrawableIds.cv_result_success)
                tvTitle?.text = context.getString(ResourceIds.cs_succ_withdraw)
                tvContent?.text = context.getString(ResourceIds.cs_withdraw_balance)
                btnCancel?.text = context.getString(ResourceIds.cs_view_record)
                btnConfirm?.text = context.getString(ResourceIds.cs_invite_mote)
            }
            WITHDRAW_TYPE_PENDING -> {
                ivStatus?.setImageResource(com.galviza.jalrevo.custom_view.DrawableIds.cv_result_pending)
                tvTitle?.text = context.getString(ResourceIds.cs_pending)
                tvContent?.text = context.getString(ResourceIds.cs_withdraw_pending)
                btnCancel?.visibility = View.GONE
                btnConfirm?.text = context.getString(ResourceIds.cs_view_record)
            }
            // Network and risk failures share the fail icon, the title and the got-it label, and
            // differ only in the message string.
            WITHDRAW_TYPE_FAIL_NET -> {
                ivStatus?.setImageResource(com.galviza.jalrevo.custom_view.DrawableIds.cv_result_fail)
                tvTitle?.text = context.getString(ResourceIds.cs_withdraw_fail)
                tvContent?.text = context.getString(ResourceIds.cs_withdraw_fail_net)
                btnCancel?.visibility = View.GONE
                btnConfirm?.text = context.getString(ResourceIds.cs_got_it)
            }
            WITHDRAW_TYPE_FAIL_RISK -> {
                ivStatus?.setImageResource(com.galviza.jalrevo.custom_view.DrawableIds.cv_result_fail)
                tvTitle?.text = context.getString(ResourceIds.cs_withdraw_fail)
                tvContent?.text = context.getString(ResourceIds.cs_withdraw_fail_risk)
                btnCancel?.visibility = View.GONE
                btnConfirm?.text = context.getString(ResourceIds.cs_got_it)
            }
        }
    }

    companion object {
        const val WITHDRAW_TYPE_SUCC = 1
        const val WITHDRAW_TYPE_PENDING = 2
        const val WITHDRAW_TYPE_FAIL_NET = 3
        const val WITHDRAW_TYPE_FAIL_RISK = 4

        @JvmStatic
        fun onFirstViewClick(dialog: OcReferEarnWithdrawDialog, view: View?) {
            dialog.dismiss()
            // Opens the history route with ok_card_select_index set to 1, the same extra that
            // onSecondViewClick uses for pending withdrawals.
            ARouter.getInstance().build("/credit_score/oc_refer_earn_history_activity").withInt("ok_card_select_index",1).navigation()
        }

        @JvmStatic
        fun onSecondViewClick(dialog: OcReferEarnWithdrawDialog, view: View?) {
            dialog.dismiss()
            // Example: after setType(WITHDRAW_TYPE_SUCC), confirm calls inviteMote. After
            // setType(3) or setType(4), it only dismisses, which fits the got-it label those
            // branches set.
            if (dialog.withdrawType == WITHDRAW_TYPE_PENDING){
                ARouter.getInstance().build("/credit_score/oc_refer_earn_history_activity").withInt("ok_card_select_index",1).navigation()
            }else if (dialog.withdrawType == WITHDRAW_TYPE_SUCC){
                dialog.withdrawClickInterface.inviteMote()
            }
        }

        @JvmStatic
        fun onThirdViewClick(dialog: OcReferEarnWithdrawDialog, view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Implemented by the host to act on the success dialog's confirm button. It is called after
     * the dialog has been dismissed.
     */
    interface WithdrawClickInterface{
        fun inviteMote()
    }
}
