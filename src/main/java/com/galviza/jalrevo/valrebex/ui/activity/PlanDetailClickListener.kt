/*
 * Handles clicks on the plan detail page for one product. Each listener is built with a fixed
 * action code, and onClick branches on that code. The branches open the advance detail page, start
 * an advance repayment, or show one of two tip dialogs. Repayments run AdvanceRepay through the
 * activity's view model and post the outcome to advanceRepayLiveData. Every branch except 0
 * dereferences productBean with !!, so those codes need a non-null product.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import android.view.View
import app.util.StatisticsUtil
import app.cashbox.AdvanceRepay
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.custom_view.Strings as CustomViewStrings
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.createDialog
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.util.TimeUtils
import app.resources9.ResourceIds as CoreStr
import app.dialog3.DialogBuilder
import app.listener2.ActionClickListener
import app.drawee.AppUtils2 as AppUtils
import app.resources.StringIds
import java.text.SimpleDateFormat
import java.util.Locale

// actionType selects which control of the plan detail page was clicked
class PlanDetailClickListener(
    @JvmField val productBean: ProductBean?,
    @JvmField val activity: PlanDetailActivity,
    @JvmField val actionType: Int
) : View.OnClickListener {

    /**
     * Takes the activity first and the product second, then forwards them in the primary
     * constructor's order.
     */
    constructor(activity: PlanDetailActivity, productBean: ProductBean?, actionType: Int) :
            this(productBean, activity, actionType)

    override fun onClick(view: View?) {
        val planDetailActivity: PlanDetailActivity = activity
        val productBean: ProductBean? = productBean
        when (actionType) {
            0 -> {
                // The flag is set on the activity before the page is left. The product's
                // advanceNo, which may be null, travels in the bundle.
                planDetailActivity.pendingRefresh = true
                val bundle = Bundle()
                bundle.putString("advanceNo", productBean?.advanceSummary?.advanceNo)
                AppUtils.goToRnPage(bundle, "FixedSavingsAdvanceDetail")
            }
            1 -> {
                StatisticsUtil.getInstance().trackEvent("DetailsPage_Repay_Click")
                // A repayment is requested only when advanceNo is non-null and non-empty. With ""
                // or a missing advance summary, the click is tracked but nothing is sent.
                productBean!!.advanceSummary?.advanceNo?.let { advanceNo ->
                    (if (advanceNo.length <= 0) null else advanceNo)?.let {
                        val model = planDetailActivity.viewModel
                        model.runRequest(AdvanceRepay(it, null), model.advanceRepayLiveData)
                    }
                }
            }
            2 -> {
                // The title compares repayStatus with 0, so a null status or any non-zero one,
                // such as 1, gives "Repaid Date".
                CommonTipsDialogHelper.createDialog(
                    if (productBean!!.advanceSummary?.repayStatus == 0) "Due Date" else "Repaid Date",
                    "If you do not complete repayment by the due date, any unrepaid amount will be automatically deducted from your savings plan at maturity.",
                    planDetailActivity.getString(CustomViewStrings.cv_confirm)
                ).show(planDetailActivity.supportFragmentManager, "showAdvanceTipsDialog")
            }
            3 -> {
                // maturityDate is formatted with the pattern dd MMM yyyy in Locale.ENGLISH, so
                // month names stay English whatever the device locale. The result fills the
                // warning string.
                val string = planDetailActivity.resources.getString(StringIds.mm_saving_strict_warning, TimeUtils.millis2String(
                    productBean!!.maturityDate,
                    SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                ))
                DialogBuilder(planDetailActivity).apply {
                    title = "Strict Savings Mode Enabled"
                    message = string
                    setPositiveButton(CoreStr.core_confirm, ActionClickListener(27))
                }.show()
            }
            else -> {
                // Any code outside 0 to 3 lands here. It records a different event name than code
                // 1 but sends the same AdvanceRepay request, guarded by the same empty check.
                StatisticsUtil.getInstance().trackEvent("DetailsPage_Break_Repay_Click")
                productBean!!.advanceSummary?.advanceNo?.let { advanceNo ->
                    (if (advanceNo.length <= 0) null else advanceNo)?.let {
                        val model = planDetailActivity.viewModel
                        model.runRequest(AdvanceRepay(it, null), model.advanceRepayLiveData)
                    }
                }
            }
        }
    }
}
