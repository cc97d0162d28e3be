/*
 * Handles a click on a plan detail row according to a mode fixed at construction. Mode 0 shows a
 * tip dialog about the total repayable amount. Every other mode opens the AutoRenewalRecord page
 * and passes the activity's "orderNo" extra as "orderId".
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import app.drawee.AppUtils2 as AppUtils
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper

class PlanDetailActionListener(
    private val activity: PlanDetailActivity,
    private val mode: Int
    ) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                CommonTipsDialogHelper.createDialog(
                    "Total Repayable Amount",
                    "You need to pay the full Total Repayable Amount in one go.\nCalculated as: Advance Amount + Total Service Fee",
                    activity.getString(R.string.cv_confirm)
                ).show(
                    activity.supportFragmentManager,
                    "showAdvanceTipsDialog"
                )
            }
            // Mode 1 and the else branch make the same call: PlanDetailActivity passes 1 for the
            // renewal count text and 2 for its arrow, so both open the record page.
            1 -> {
                AppUtils.goToRnPageWithParams(
                    "AutoRenewalRecord",
                    "orderId",
                    activity.intent.getStringExtra("orderNo")
                )
            }
            else -> {
                AppUtils.goToRnPageWithParams(
                    "AutoRenewalRecord",
                    "orderId",
                    activity.intent.getStringExtra("orderNo")
                )
            }
        }
    }
}
