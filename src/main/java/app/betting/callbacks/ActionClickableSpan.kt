/*
 * Turns an integer kind into both the click action and the styling of a clickable span inside
 * text. The same kind picks a branch in onClick and in updateDrawState, and the target must match
 * the type each of those branches casts to. A mismatch throws ClassCastException when the span is
 * drawn or clicked. Click branches open agreement or terms pages, a feedback page, a route or a
 * screen, and some also record a tracking click. Draw branches set color, link color, typeface and
 * underline, and some start from the default ClickableSpan styling.
 */
package app.betting.callbacks

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.resources7.ColorIds as VelleLixColors
import app.drawee.AppUtils2
import app.resources.StringIds
import app.resources.ColorRes2 as ColorIds
import app.res.ids2.ColorResources
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.StatisticsUtil as Analytics
import com.galviza.jalrevo.airtime.ui.AutoTopupOverlayActivity
import com.galviza.jalrevo.betting.ui.activity.BettingAutoRenewOverlayActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAutoRepaymentExplainActivity
import com.galviza.jalrevo.credit.ui.dialog.CLLimitedTimeBenefitsDialogFragment
import com.galviza.jalrevo.credit.ui.dialog.OcOpenProtocolDialog
import com.galviza.jalrevo.custom_view.CustomViewIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.databundle.ui.activity.DataBundleAutoTopupOverlayActivity
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxCampaignMainActivity
import com.galviza.jalrevo.valrebex.ui.activity.CreatePlanActivity
import com.galviza.jalrevo.valrebex.ui.activity.PlanDetailActivity
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxAutoSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserUseCouponDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsWithEventDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.CongratulationsDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.PickStateDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.fragment.OrderPreFragment
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateV2Activity

/**
 * target is untyped. For kinds 1–4, 12 and 15 it supplies the title string on click, and for kind
 * 16 it is the product whose agreement link is opened. For kinds without a branch it is the
 * URLSpan whose url is opened, and for most styled kinds it is the screen whose context resolves
 * colors.
 */
class ActionClickableSpan(private val target: Any?, private val kind: Int) : ClickableSpan() {
    /**
     * Kinds 5, 6, 7, 10, 13, 21 and 22 only style text, so clicking them does nothing here; any
     * kind without its own branch falls through to opening the url of a URLSpan target.
     */
    override fun onClick(view: View) {
        val target = target
        when (kind) {
            // Kind 0 ignores target on click but must still be built with the overlay activity,
            // because its draw branch casts to it.
            0 -> {
                AppCommonUtils.openUrl("/scene-h5/betting-top-up-plan/agreement")
                Analytics.getInstance().trackClick("BettingResultPage_AutoNewPopUp_AutoRemindAgreementButton")
            }
            1 -> {
                // Kinds 1–4, 12 and 15 open a titled web view whose title comes from the target's
                // own getString, so the target must be attached to resources at click time; only
                // kind 1 uses the auto-transfer conditions path, and the others share the cash box
                // one.
                AppUtils2.openWebViewWithTitle(AppConfig.buildUrl("/h5/conditions/ng/auto-transfer"), (target as CashBoxAutoSaveDialogFragment).getString(StringIds.mm_terms_and_conditions))
            }
            2 -> {
                AppUtils2.openWebViewWithTitle(AppConfig.buildUrl("/h5/conditions/ng/cashBox"), (target as CashBoxNewUserUseCouponDialogFragment).getString(StringIds.mm_terms_and_conditions))
            }
            3 -> {
                AppUtils2.openWebViewWithTitle(AppConfig.buildUrl("/h5/conditions/ng/cashBox"), (target as CashBoxTermsConditionsDialogFragment).getString(StringIds.mm_terms_and_conditions))
            }
            4 -> {
                AppUtils2.openWebViewWithTitle(AppConfig.buildUrl("/h5/conditions/ng/cashBox"), (target as CashBoxTermsConditionsWithEventDialogFragment).getString(StringIds.mm_terms_and_conditions))
            }
            8 -> {
                // Kind 8 needs no target; its path goes through AppConfig.buildUrl, while kinds 0
                // and 17–20 pass their paths straight to openUrl.
                AppCommonUtils.openLink(AppConfig.buildUrl("/h5/productFeedback/create?countryCode=NG"));
            }
            9 -> {
                // Kind 9 opens a complete address and does not use AppConfig.
                AppCommonUtils.openUrl("https://h5.lender.example/cash/protocol/debit-card/bill-agreement")
            }
            11 -> {
                // Kind 11 routes to the NormalLoanAgreement page through goToRnPage, with index
                // passed as the string "1".
                val bundle = Bundle()
                bundle.putString("index", "1")
                AppUtils2.goToRnPage(bundle, "NormalLoanAgreement")
            }
            12 -> {
                AppUtils2.openWebViewWithTitle(AppConfig.buildUrl("/h5/conditions/ng/cashBox"), (target as CashBoxCampaignMainActivity).getString(StringIds.mm_terms_and_conditions))
            }
            14 -> {
                AppUtils2.jumpToPath("/account/jalrevoLevel")
            }
            15 -> {
                AppUtils2.openWebViewWithTitle(AppConfig.buildUrl("/h5/conditions/ng/cashBox"), (target as OrderPreFragment).getString(StringIds.mm_terms_and_conditions))
            }
            16 -> {
                // Kind 16 needs a ProductBean target; TextUtils.isEmpty is true for both null and
                // "", so either value of riskAgreementUrl falls back to the fixed
                // saving-conditions address, and any other value is opened as given.
                val mProduct = target as ProductBean
                val riskUrl: String? = mProduct.riskAgreementUrl

                AppUtils2.openWebViewWithTitle(
                    if (android.text.TextUtils.isEmpty(riskUrl)) "https://h5.wallet.example/h5/conditions/ng/saving" else riskUrl,
                    "Terms and Conditions."
                )
            }
            17 ->{
                AppCommonUtils.openUrl("/single-page/auto-renew-data/agreement?showTitle=1")
                Analytics.getInstance().trackClick("DataResultPage_AutoNewPopUp_AutoRemindAgreementButton")
            }
            18 -> {
                // Kinds 18 and 19 open the same recurring-transfer conditions page and differ only
                // in the screen type each expects when styling.
                AppCommonUtils.openUrl("/h5/conditions/ng/recurring-transfer?showTitle=true")
            }
            19 -> {
                AppCommonUtils.openUrl("/h5/conditions/ng/recurring-transfer?showTitle=true")
            }
            20 -> {
                // Kind 20 opens the scheduled top-up agreement and records its agreement click.
                AppCommonUtils.openUrl("/h5/conditions/ng/scheduleTopup?showTitle=1")
                Analytics.getInstance().trackClick("Schedule_Top_Up_Airtime_Create_Page_Agreement")
            }
            5, 6, 7, 10, 13, 21, 22 -> {
            }
            else -> {
                // A target of any other type throws here, and a null target passes a null url on
                // to openLink.
                AppCommonUtils.openLink((target as URLSpan?)?.url)
            }
        }
    }

    /**
     * Each branch changes the shared TextPaint in place, so order matters: the ClickableSpan
     * default sets color to the link color and turns underline on, so branches that call super
     * first and then assign color keep the underline but replace the color.
     */
    override fun updateDrawState(paint: TextPaint) {
        val target_ = target
        when(kind){
            0 ->{
                // Kind 0 skips super, sets the link color first and then copies it into color, so
                // both hold the same resolved value.
                paint.linkColor = colorInt(
                    ColorResources.qt_betting_auto_renew_gold, target_ as BettingAutoRenewOverlayActivity
                )
                paint.color = paint.linkColor
            }
            1 ->{
                (target_ as CashBoxAutoSaveDialogFragment).run {
                    // requireContext throws if the fragment is not attached, so kinds 1–6 and 10
                    // must only be drawn while their fragment is attached.
                    super.updateDrawState(paint)
                    paint.color = ContextCompat.getColor(requireContext(), ColorIds.mm_color_6306b2)
                }
            }
            2 ->{
                (target_ as CashBoxNewUserUseCouponDialogFragment).run {
                    super.updateDrawState(paint)
                    paint.color = ContextCompat.getColor(requireContext(), ColorRes2.ppColorPrimary)
                }
            }
            3 ->{
                (target_ as CashBoxTermsConditionsDialogFragment).run {
                    super.updateDrawState(paint)
                    paint.color = ContextCompat.getColor(requireContext(), ColorRes2.ppColorPrimary)
                }
            }
            4 ->{
                (target_ as CashBoxTermsConditionsWithEventDialogFragment).run {
                    super.updateDrawState(paint)
                    paint.color = ContextCompat.getColor(requireContext(), ColorRes2.ppColorPrimary)
                }
            }
            5 ->{
                (target_ as CongratulationsDialogFragment).run {
                    // Kinds 5, 6, 10, 13, 21 and 22 skip super, so underline stays as the paint
                    // already had it, and they switch to the medium sans-serif typeface.
                    paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    paint.color = ContextCompat.getColor(requireContext(), ColorRes2.ppColorPrimary)
                }
            }
            6 ->{
                (target_ as PickStateDialogFragment).run {
                    paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    paint.color = ContextCompat.getColor(requireContext(), ColorIds.mm_color_6306b2)
                }
            }
            7 ->{
                (target_ as WhyTurnOffSaveDialogFragment).run {
                    // Kind 7 resolves colors against the fragment's activity, uses different
                    // resources for link color and text color, and turns underline off itself.
                    paint.linkColor = colorInt(CustomViewIds.cv_text_color_white, activity)
                    paint.color = colorInt(ColorIds.mm_color_6306b2, activity)
                    paint.isUnderlineText = false
                }
            }
            8 ->{
                // Kind 8 resolves its color from the application context, so it needs no target,
                // and turns underline on itself because super is not called.
                paint.color = ContextCompat.getColor(BaseApplication.getContext(), ColorRes2.ppColorPrimary)
                paint.isUnderlineText = true
            }
            9 ->{
                // Kind 9 starts from the default and then gives link color and color the same
                // value; setting underline again restates the default.
                super.updateDrawState(paint)
                // This bare cast smart-casts target_ for the next two lines and throws at once if
                // the target is of another type.
                target_ as CoreCashierPreviewActivity
                paint.linkColor = colorInt(ColorRes2.ppColorTextPrimary, target_)
                paint.color = colorInt(ColorRes2.ppColorTextPrimary, target_)
                paint.isUnderlineText = true
            }
            10 ->{
                (target_ as CLLimitedTimeBenefitsDialogFragment).run {
                    paint.color = ContextCompat.getColor(requireContext(), VelleLixColors.cs_main_color)
                    paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                }
            }
            11 ->{
                (target_ as OcOpenProtocolDialog).run {
                    paint.color = ContextCompat.getColor(getContext(), app.credit.R.color.cs_oc_proto_txt_color)
                }
            }
            12 ->{
                (target_ as CashBoxCampaignMainActivity).run{
                    super.updateDrawState(paint);
                    // Kind 12 passes the activity itself as context and applies the warning color
                    // after the default styling.
                    paint.color = ContextCompat.getColor(this,  ColorRes2.ppColorWarning)
                }
            }
            13 ->{
                paint.color = ContextCompat.getColor(target_ as CreatePlanActivity, ColorRes2.ppColorPrimary)
                paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
            14 -> {
                paint.color = ContextCompat.getColor(target_ as PlanDetailActivity, ColorIds.mm_color_6306b2)
            }
            15 ->{
                // Kinds 15 and 16 need no target here; kind 15 leaves color as it is and only
                // removes underline, while kind 16 keeps the default link color and then removes
                // underline.
                paint.setUnderlineText(false);
            }
            16 ->{
                super.updateDrawState(paint);
                paint.isUnderlineText = false;
            }
            17 ->{
                (target_ as DataBundleAutoTopupOverlayActivity).run {
                    // Kinds 17 and 20 give link color and color the same value without calling
                    // super; only kind 17 also turns underline on.
                    paint.linkColor = colorInt(ColorRes2.ppColorTextPrimary, this)
                    paint.color = colorInt(ColorRes2.ppColorTextPrimary, this)
                    paint.isUnderlineText = true
                }
            }
            18 ->{
                (target_ as ScheduleTransferCreateActivity).run {
                    paint.color = ContextCompat.getColor(this, ColorRes2.ppColorPrimary)
                    paint.isUnderlineText = false
                    super.updateDrawState(paint);
                }
            }
            19 ->{
                (target_ as ScheduleTransferCreateV2Activity).run {
                    paint.color = ContextCompat.getColor(this, ColorRes2.ppColorPrimary)
                    paint.isUnderlineText = false
                    super.updateDrawState(paint);
                }
            }
            20 ->{
                (target_ as AutoTopupOverlayActivity).run {
                    paint.linkColor = colorInt(ColorRes2.ppColorTextPrimary, this)
                    paint.color = colorInt(ColorRes2.ppColorTextPrimary, this)
                }
            }
            21 ->{
                (target_ as CLOpenResultActivity).run {
                    // Kinds 21 and 22 style the text the same way and differ only in the activity
                    // type they cast to.
                    paint.color = ContextCompat.getColor(this, ColorRes2.ppColorFlexiCashPrimary)
                    paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                }
            }
            22 ->{
                (target_ as OcAutoRepaymentExplainActivity).run {
                    paint.color = ContextCompat.getColor(this, ColorRes2.ppColorFlexiCashPrimary)
                    paint.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                }
            }
            else -> {
                // Kinds without a branch keep the plain ClickableSpan look, in line with the
                // URLSpan target onClick expects for them.
                super.updateDrawState(paint)
            }
        }
    }
}
