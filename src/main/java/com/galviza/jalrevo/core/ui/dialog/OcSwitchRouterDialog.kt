/*
 * Lets the user choose between a BVN upgrade and a bank option, then opens the chosen screen.
 * initViews sets the bank row's text and icon to card or account according to switchType,
 * highlights that row and records it as the current choice. The companion handlers, wired up in
 * setListener, move the highlight between the rows and rewrite mSelectedTarget. The confirm
 * handler reads that field to pick an ARouter path, passes businessType along, then closes the
 * dialog and finishes the activity that opened it.
 */
package com.galviza.jalrevo.core.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class OcSwitchRouterDialog(private val mActivity: Activity, private val switchType: String, private val businessType: String?) :
    BaseDialog(mActivity, R.layout.core_oc_switch_arouter_dialog_layout) {
    val confirmBt: Button by lazy {
        findViewById(R.id.confirm_bt)
    }

    val accountTv: TextView by lazy {
        findViewById(R.id.account_tv)
    }

    val accountImg: ImageView by lazy {
        findViewById(R.id.account_img)
    }

    val bankAccountLl: LinearLayout by lazy {
        findViewById(R.id.bank_account_ll)
    }

    val bvnLl: LinearLayout by lazy {
        findViewById(R.id.bvn_ll)
    }

    val ivClose: ImageView by lazy {
        findViewById(R.id.ivClose)
    }

    /**
     * Starts as SWITCH_BVN, but initViews overwrites it with the bank choice, so confirming
     * without tapping a row opens the bank route.
     */
    private var mSelectedTarget = SWITCH_BVN

    /**
     * Each of the three jump methods sends businessType unchanged under the same key, so the
     * target screens all receive the same context.
     */
    private fun jump2BankAccount() {
        ARouter.getInstance()
            .build("/coreImpl/bind_new_bank_account")
            .withString("businessType", businessType)
            .navigation()
    }

    private fun jump2BankCard() {
        ARouter.getInstance()
            .build("/coreImpl/use_new_card")
            .withString("businessType", businessType)
            .navigation()
    }

    private fun jump2Bvn() {
        ARouter.getInstance().build("/account/upgrade")
            .withString("businessType", businessType)
            .navigation()
    }

    private fun setListener() {
        ivClose.setOnClickListener { onCloseClicked(this, it) }

        bvnLl.setOnClickListener { onBvnSelected(this, it) }

        bankAccountLl.setOnClickListener { onBankSelected(this, it) }

        confirmBt.setOnClickListener { onConfirmClicked(this, it) }
    }

    override fun initViews() {
        // Any switchType other than SWITCH_BANK_CARD, including SWITCH_BVN or an unknown value,
        // takes the bank account branch.
        if (switchType == SWITCH_BANK_CARD) {
            accountImg.setImageResource(R.drawable.core_bank_card_icon)
            accountTv.text = mContext.getString(R.string.core_switch_bank_card)
            mSelectedTarget = SWITCH_BANK_CARD
        } else {
            accountImg.setImageResource(R.drawable.core_bank_account_icon)
            accountTv.text = mContext.getString(R.string.core_switch_bank_account)
            mSelectedTarget = SWITCH_BANK_ACCOUNT
        }
        // The bank row starts highlighted so that what is shown matches the choice just recorded.
        bankAccountLl.setBackgroundResource(R.drawable.core_oc_router_switch_selected_bg)
        setListener()
    }

    companion object {
        const val SWITCH_BANK_ACCOUNT = "switch_source_bank_account"
        const val SWITCH_BANK_CARD = "switch_source_bank_card"
        const val SWITCH_BVN = "switch_source_bvn"

        @JvmStatic
        fun onCloseClicked(dialog: OcSwitchRouterDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onBvnSelected(dialog: OcSwitchRouterDialog, view: View?) = with(dialog) {
            mSelectedTarget = SWITCH_BVN
            bvnLl.setBackgroundResource(R.drawable.core_oc_router_switch_selected_bg)
            bankAccountLl.setBackgroundResource(CustomViewR.drawable.cv_shape_rect_corner_12_bg_dark)
        }

        @JvmStatic
        fun onBankSelected(dialog: OcSwitchRouterDialog, view: View?) = with(dialog) {
            // Repeats the switchType test from initViews, so the bank row selects a card or an
            // account in the same way it was labelled.
            mSelectedTarget = if (switchType == SWITCH_BANK_CARD) {
                SWITCH_BANK_CARD
            } else {
                SWITCH_BANK_ACCOUNT
            }

            bvnLl.setBackgroundResource(CustomViewR.drawable.cv_shape_rect_corner_12_bg_dark)
            bankAccountLl.setBackgroundResource(R.drawable.core_oc_router_switch_selected_bg)
        }

        @JvmStatic
        fun onConfirmClicked(dialog: OcSwitchRouterDialog, view: View?) = with(dialog) {
            // The else branch covers SWITCH_BANK_ACCOUNT and any other value.
            when (mSelectedTarget) {
                SWITCH_BVN -> {
                    jump2Bvn()
                }
                SWITCH_BANK_CARD -> {
                    jump2BankCard()
                }
                else -> {
                    jump2BankAccount()
                }
            }
            // Runs only after navigation has been requested, so the activity that showed the
            // dialog is finished behind the new screen.
            dismiss()
            mActivity.finish()
        }
    }
}
