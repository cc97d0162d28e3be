/*
 * Provides a clickable text span whose click action and look both depend on an integer type code.
 * The untyped context and data fields mean something different for each type. Each branch casts
 * them to a specific String, activity, dialog fragment or response bean, so the caller must pass
 * objects that match the type, or the cast throws. onClick opens in-app URLs, web views, React
 * Native pages or activities. updateDrawState sets the link colour and, for the credit types,
 * removes the underline. For TYPE_AUTO_SAVE_DEPOSIT, onClick reads context as a String amount
 * while updateDrawState reads data as an EstimatedInterestDialogFragment, so both fields must be
 * supplied.
 */
package app.valrebex.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.agreement.LoanAgreementHelper
import app.resources7.ColorIds as CreditColors
import app.drawee.AppUtils2 as AppUtils
import app.log.Logger
import app.resources.StringIds
import app.theme.ColorRes2 as ThemeColors
import app.util.AppCommonUtils
import app.util.IntentFactory
import com.galviza.jalrevo.cash_in.bean.response.GetFundConfigResp
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyLiteActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInstallmentRepayActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcLastProtocolActivity
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.dialog.EstimatedInterestDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveDialogFragment
import com.galviza.jalrevo.util.ActivityUtils

/**
 * The span keeps no state beyond these three fields. Their runtime types must match what both
 * onClick and updateDrawState cast them to for the given type.
 */
internal class AgreementClickableSpan(
    private val type: Int,
    private val context: Any?,
    private val data: Any?,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            TYPE_AUTO_SAVE_DEPOSIT -> {
                // A null amount is written into the query string by the string template as the
                // text "null".
                val amount: String? = context as String?
                AppCommonUtils.openUrl("/cashbox/deposits.html?amount=$amount")
            }
            TYPE_AUTO_SAVE_CONFIG -> {
                // A null or empty url falls back to the default auto-transfer conditions path
                // before AppConfig.buildUrl turns it into a full address. The title comes from the
                // dialog fragment's string resources.
                val url: String? = context as String?
                AppUtils.openWebViewWithTitle(
                    AppConfig.buildUrl(if (TextUtils.isEmpty(url)) "/h5/conditions/ng/auto-transfer" else url),
                    (data as TurnOnAutoSaveDialogFragment).getString(StringIds.mm_terms_and_conditions)
                )
            }
            TYPE_NIBSS_RELEASE_GUIDE -> {
                // Generic type arguments are not checked at runtime, so only the CommonBeanResult
                // class is verified here. The path is null when the response has no data, and it
                // is passed on unchanged.
                val result = data as CommonBeanResult<GetFundConfigResp>
                val path: String? = result.data?.nibssFundJumpPath
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(context as RechargeActivity, path)
                )
            }
            TYPE_OC_APPLY -> {
                val dateValue = data as ApplyProtoContent
                // clickType 1 and 2 open the same TermsAndConditions page: 1 adds type "okc",
                // while 2 passes no Bundle at all. clickType 3 opens a URL, and any other value,
                // including null, does nothing.
                when (dateValue.clickType) {
                    1 -> {
                        val params = Bundle()
                        params.putString("type", "okc")
                        AppUtils.goToRnPage(params, "TermsAndConditions")
                    }
                    2 -> {
                        AppUtils.goToRnPage(null, "TermsAndConditions")
                    }
                    3 -> {
                        AppCommonUtils.openUrl("/flexi/ng/protocol/credit-limitation-agreement")
                    }
                    else -> {
                    }
                }
            }
            TYPE_OC_INSTALLMENT_REPAY -> {
                val clickType: Int? = (data as ApplyProtoContent).clickType
                // Only clickType 1 and 2 open agreement pages; any other value, including null, is
                // ignored.
                when (clickType) {
                    1 -> {
                        AppCommonUtils.openUrl("/h5/instalment/agreement/installmentRepayment")
                    }
                    2 -> {
                        AppCommonUtils.openUrl("/h5/instalment/agreement/flexiPaymentHoliday")
                    }
                    else -> {
                    }
                }
            }
            TYPE_OC_LAST_PROTOCOL -> {
                val clickType: Int? = (data as ApplyProtoContent).clickType
                // The log runs before dispatch, so context must be an OcLastProtocolActivity even
                // when clickType matches no branch.
                Logger.log((context as OcLastProtocolActivity).TAG, 3, "jump2ProtoPageDetail >>> type=$clickType")
                when (clickType) {
                    1 -> {
                        Logger.log("LoanAgreementHelper", 3,
                            "gotoTermsAndConditions >>> loanProduct=OK_CARD")
                        // Each AgreementCommonPage Bundle carries showTitle, a title, a
                        // loanProduct and a one-element agreementTypes array. Only the title,
                        // product and agreement type change between cases 1, 2 and 3.
                        val params = Bundle()
                        params.putBoolean("showTitle", true)
                        params.putString("title", "Terms And Conditions")
                        params.putString("loanProduct", "OK_CARD")
                        params.putStringArray(
                            "agreementTypes",
                            arrayOf("TERMS_AND_CONDITIONS")
                        )
                        AppUtils.goToRnPage(params, "AgreementCommonPage")
                    }
                    2 -> {
                        Logger.log("LoanAgreementHelper", 3,
                            "gotoPrivacyPolicy >>> loanProduct=OK_CARD")
                        val params = Bundle()
                        params.putBoolean("showTitle", true)
                        params.putString("title", "Privacy Policy")
                        params.putString("loanProduct", "OK_CARD")
                        params.putStringArray(
                            "agreementTypes",
                            arrayOf("PRIVACY_AGREEMENT")
                        )
                        AppUtils.goToRnPage(params, "AgreementCommonPage")
                    }
                    3 -> {
                        Logger.log("LoanAgreementHelper", 3,
                            "gotoTermsAndConditions >>> loanProduct=CASH_LOAN")
                        val params = Bundle()
                        params.putBoolean("showTitle", true)
                        params.putString("title", "Terms And Conditions")
                        params.putString("loanProduct", "CASH_LOAN")
                        params.putStringArray(
                            "agreementTypes",
                            arrayOf("TERMS_AND_CONDITIONS")
                        )
                        AppUtils.goToRnPage(
                            params,
                            "AgreementCommonPage"
                        )
                    }
                    4 -> {
                        // Case 4 builds no Bundle here and hands the whole navigation to
                        // LoanAgreementHelper.
                        LoanAgreementHelper.gotoCreditAgreement()
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // This branch covers every type outside 0 to 5. It handles only clickType 1 and 2,
                // using the same Bundles as the last-protocol cases 1 and 2.
                val clickType: Int? = (data as ApplyProtoContent).clickType
                when (clickType) {
                    1 -> {
                        Logger.log("LoanAgreementHelper", 3,
                            "gotoTermsAndConditions >>> loanProduct=OK_CARD")
                        val params = Bundle()
                        params.putBoolean("showTitle", true)
                        params.putString("title", "Terms And Conditions")
                        params.putString("loanProduct", "OK_CARD")
                        params.putStringArray(
                            "agreementTypes",
                            arrayOf("TERMS_AND_CONDITIONS")
                        )
                        AppUtils.goToRnPage(
                            params,
                            "AgreementCommonPage"
                        )
                    }
                    2 -> {
                        Logger.log("LoanAgreementHelper", 3,
                            "gotoPrivacyPolicy >>> loanProduct=OK_CARD")
                        val params = Bundle()
                        params.putBoolean("showTitle", true)
                        params.putString("title", "Privacy Policy")
                        params.putString("loanProduct", "OK_CARD")
                        params.putStringArray(
                            "agreementTypes",
                            arrayOf("PRIVACY_AGREEMENT")
                        )
                        AppUtils.goToRnPage(
                            params,
                            "AgreementCommonPage"
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only the three credit types and the else branch set isUnderlineText to false. Types 0 to 2
     * leave it as the incoming paint has it.
     */
    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            TYPE_AUTO_SAVE_DEPOSIT -> {
                // The deposit link is the only type that also switches to a medium-weight
                // sans-serif face.
                ds.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                ds.color = ContextCompat.getColor(
                    (data as EstimatedInterestDialogFragment).requireContext(),
                    ThemeColors.ppColorPrimary
                )
            }
            TYPE_AUTO_SAVE_CONFIG -> {
                ds.color = ContextCompat.getColor(
                    (data as TurnOnAutoSaveDialogFragment).requireContext(),
                    ThemeColors.ppColorPrimary
                )
            }
            TYPE_NIBSS_RELEASE_GUIDE -> {
                // This uses the colorInt extension with the activity instead of ContextCompat, and
                // it resolves the same theme colour as types 0 and 1.
                ds.color = ThemeColors.ppColorPrimary.colorInt(context as RechargeActivity)
            }
            TYPE_OC_APPLY -> {
                ds.color = ContextCompat.getColor(context as OcApplyLiteActivity, CreditColors.cs_oc_proto_txt_color)
                ds.isUnderlineText = false
            }
            TYPE_OC_INSTALLMENT_REPAY -> {
                ds.color = ContextCompat.getColor(context as OcInstallmentRepayActivity, CreditColors.cs_oc_main_color)
                ds.isUnderlineText = false
            }
            TYPE_OC_LAST_PROTOCOL -> {
                ds.color = ContextCompat.getColor(context as OcLastProtocolActivity, CreditColors.cs_oc_proto_txt_color)
                ds.isUnderlineText = false
            }
            else -> {
                // Any type other than 0 to 5 needs context to be an OcRepayActivity for styling,
                // which matches the else branch in onClick.
                ds.color = ContextCompat.getColor(context as OcRepayActivity, CreditColors.cs_oc_proto_txt_color)
                ds.isUnderlineText = false
            }
        }
    }

    /**
     * The six codes are 0 to 5. Any other value reaches the else branch in both onClick and
     * updateDrawState.
     */
    companion object {
        const val TYPE_AUTO_SAVE_DEPOSIT = 0
        const val TYPE_AUTO_SAVE_CONFIG = 1
        const val TYPE_NIBSS_RELEASE_GUIDE = 2
        const val TYPE_OC_APPLY = 3
        const val TYPE_OC_INSTALLMENT_REPAY = 4
        const val TYPE_OC_LAST_PROTOCOL = 5
    }
}
