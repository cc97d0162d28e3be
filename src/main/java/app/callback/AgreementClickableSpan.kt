/*
 * Turns a link inside text into a click target whose behaviour depends on kind. Kinds 0 and 1 read
 * clickType from an ApplyProtoContent and open a matching agreement page or web path; kind 1
 * builds a generic agreement page and also handles types 6 to 8. Other kinds act on a plan detail
 * activity, where a BooleanRef picks between the advance page and the break flow. updateDrawState
 * colours the link, so extra must be a Context for kinds 0 and 1 but is read as a ProductBean
 * otherwise.
 */
package app.callback

import app.dialog3.DialogBuilder
import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.agreement.LoanAgreementHelper
import logging.Logger2
import app.resources7.ColorIds
import router.RouterUtils as PageRouter
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.ui.activity.PlanDetailActivity
import com.galviza.jalrevo.valrebex.ui.activity.PlanDetailClickListener
import kotlin.jvm.internal.Ref

/**
 * kind 0: protocol link on the lock page, kind 1: protocol link on the no-lock page,
 * otherwise: advance / break link on the plan detail page.
 */
class AgreementClickableSpan(
    private val host: Any?,
    private val kind: Int,
    private val content: Any?,
    private val extra: Any?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (kind) {
            0 -> {
                val clickType = (content as ApplyProtoContent).clickType
                // Click types outside 1 to 5 do nothing.
                when (clickType) {
                    1 -> {
                        val bundle = Bundle()
                        // Both pages here get type "okc" and no title, unlike kind 1, which opens
                        // one shared page and names the agreement through agreementTypes.
                        bundle.putString("type", "okc")
                        PageRouter.openPage(bundle, "TermsAndConditions")
                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putString("type", "okc")
                        PageRouter.openPage(bundle, "PrivacyPolicy")
                    }
                    // Types 3 to 5 pass relative hash paths to openUrl, the same three paths kind
                    // 1 uses.
                    3 -> AppCommonUtils.openUrl("/#/protocol/okcard/NG/Disclaimer")
                    4 -> AppCommonUtils.openUrl("/#/protocol/okcard/NG/PhoneBlockAuthorizationLetter")
                    5 -> AppCommonUtils.openUrl("/#/protocol/okcard/NG/TermsOfSecuritySolutionService")
                }
            }
            1 -> {
                val clickType = (content as ApplyProtoContent).clickType
                // Types outside 1 to 8 are ignored.
                when (clickType) {
                    1 -> {
                        Logger2.log("LoanAgreementHelper", 3, "gotoTermsAndConditions >>> loanProduct=OK_CARD")
                        val bundle = Bundle()
                        bundle.putBoolean("showTitle", true)
                        bundle.putString("title", "Terms And Conditions")
                        bundle.putString("loanProduct", "OK_CARD")
                        bundle.putStringArray("agreementTypes", arrayOf("TERMS_AND_CONDITIONS"))
                        // Both entries reuse this page and differ only in log text, title and
                        // agreement type.
                        PageRouter.openPage(bundle, "AgreementCommonPage")
                    }
                    2 -> {
                        Logger2.log("LoanAgreementHelper", 3, "gotoPrivacyPolicy >>> loanProduct=OK_CARD")
                        val bundle = Bundle()
                        bundle.putBoolean("showTitle", true)
                        bundle.putString("title", "Privacy Policy")
                        bundle.putString("loanProduct", "OK_CARD")
                        bundle.putStringArray("agreementTypes", arrayOf("PRIVACY_AGREEMENT"))
                        PageRouter.openPage(bundle, "AgreementCommonPage")
                    }
                    3 -> AppCommonUtils.openUrl("/#/protocol/okcard/NG/Disclaimer")
                    4 -> AppCommonUtils.openUrl("/#/protocol/okcard/NG/PhoneBlockAuthorizationLetter")
                    5 -> AppCommonUtils.openUrl("/#/protocol/okcard/NG/TermsOfSecuritySolutionService")
                    6 -> LoanAgreementHelper.gotoOkCardAgreement()
                    7 -> LoanAgreementHelper.gotoOkCardContract()
                    8 -> AppCommonUtils.openUrl("/#/protocol/okcard/NG/TermsAndConditionOfOneloop")
                }
            }
            else -> {
                // host must be a PlanDetailActivity here; orderNo and transType come from its
                // launching intent.
                val activity = host as PlanDetailActivity
                val orderNo = activity.intent.getStringExtra("orderNo")
                // True sends the user to the advance page, and false runs the break flow below.
                if ((content as Ref.BooleanRef).element) {
                    StatisticsUtil.getInstance().trackEvent("DetailsPage_Advance_Click")
                    val transType = activity.intent.getStringExtra("transType")
                    // The click is tracked even when orderNo is missing and no page opens.
                    if (orderNo != null) {
                        val bundle = Bundle()
                        bundle.putString("transType", transType)
                        bundle.putString("orderId", orderNo)
                        PageRouter.openPage(bundle, "FixedSavingsApplyAdvance")
                    }
                } else {
                    // In this branch extra holds the plan's ProductBean, which may be null.
                    val product = extra as ProductBean?
                    if (product != null) {
                        val advanceSummary = product.advanceSummary
                        // An unpaid advance has to be repaid before breaking the plan
                        if (advanceSummary != null && advanceSummary.repayStatus == 0) {
                            val dialogBuilder = DialogBuilder(activity)
                            dialogBuilder.message = "Please repay Savings Advance before you break."
                            // The dialog's positive button hands the product and activity to a
                            // PlanDetailClickListener in mode 4.
                            val repayListener = PlanDetailClickListener(product, activity, 4)
                            dialogBuilder.positiveText = "Repay Now"
                            dialogBuilder.positiveListener = repayListener
                            dialogBuilder.show()
                            // Returning here skips both break routes below.
                            return
                        }
                    }
                    // A product with a non-zero maxAdvanceAmount goes to the choose-before-break
                    // page. A null product, a null amount or 0 falls through to the direct break
                    // route.
                    if (product?.maxAdvanceAmount != null && product?.maxAdvanceAmount != 0L) {
                        // The plan reloads once on return from the break choice. The flag is set
                        // even when orderNo is null and no page opens.
                        activity.pendingRefresh = true
                        val transType = activity.intent.getStringExtra("transType")
                        if (orderNo != null) {
                            val bundle = Bundle()
                            bundle.putString("transType", transType)
                            bundle.putString("orderId", orderNo)
                            PageRouter.openPage(bundle, "FixedSavingsChooseBeforBreak")
                        }
                        return
                    }
                    // orderNo is passed as it is, so it can be null on this route.
                    PageRouter.navigate("/manage_money/plan_break_pre_activity", "orderNo", orderNo)
                }
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                ds.color = ContextCompat.getColor(extra as Context, ColorIds.cs_oc_proto_txt_color)
                // Kinds 0 and 1 draw the link in the protocol colour with no underline.
                ds.isUnderlineText = false
            }
            1 -> {
                ds.color = ContextCompat.getColor(extra as Context, ColorIds.cs_oc_proto_txt_color)
                ds.isUnderlineText = false
            }
            else -> {
                // super applies the default link colour and underline, and only the colour is then
                // replaced, so this link keeps its underline.
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(host as PlanDetailActivity, ColorRes2.ppColorTextNormal)
            }
        }
    }
}
