/*
 * Makes a span of agreement text clickable and styled, using one integer code to pick both what a
 * tap opens and how the span is drawn. Codes 0 to 8 form three groups of three in step, so within
 * that range the code mod 3 picks the credit agreement (0), terms and conditions (1) or privacy
 * policy (2). Code 9 opens the conditions page, and any other code opens a fixed agreement page.
 * onClick and updateDrawState switch on the same codes and must be kept in step.
 */
package app.callback

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.agreement.LoanAgreementHelper
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.util.statistic.ClickEvent

class AgreementClickSpan(private val color: Int, private val type: Int) : ClickableSpan() {

    companion object {
        private const val AGREEMENT = 0
        private const val AGREEMENT2 = 3
        private const val AGREEMENT3 = 6
        private const val CONDITIONS_AGREEMENT = 9
    }

    override fun onClick(widget: View) {
        when (type) {
            AGREEMENT, AGREEMENT2, AGREEMENT3 -> {
                LoanAgreementHelper.gotoCreditAgreement()
            }

            // For example, type 4 is AGREEMENT2 + 1, so it opens terms and conditions.
            AGREEMENT + 1, AGREEMENT2 + 1, AGREEMENT3 + 1 -> {
                LoanAgreementHelper.gotoTermsAndConditions()
            }

            AGREEMENT + 2, AGREEMENT2 + 2, AGREEMENT3 + 2 -> {
                LoanAgreementHelper.gotoPrivacyPolicy()
            }

            CONDITIONS_AGREEMENT -> {
                AppCommonUtils.openLink(AppConfig.buildUrl("/h5/conditions/ng/jalrevo"))
            }

            else -> {
                // Taps that isRapidClick flags are dropped, so neither the event nor the page
                // fires, and only this branch applies that check.
                if (!CommonUtils.isRapidClick()) {
                    val event =
                        ClickEvent("keke_auth_agreement_click").
                            add("app", "native")
                    StatisticsUtil.getInstance().trackClickEvent(event)
                    AppCommonUtils.openUrl(
                        "/cashbox/agreement?version=KekePay&title=Agreement"
                    )
                }
            }

        }

    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            AGREEMENT, AGREEMENT2, AGREEMENT3, AGREEMENT + 1, AGREEMENT2 + 1, AGREEMENT3 + 1,
            AGREEMENT + 2, AGREEMENT2 + 2, AGREEMENT3 + 2
            -> {
                // super takes the platform link colour and underline, and the assignment after it
                // replaces that colour with the given one.
                super.updateDrawState(ds);
                ds.color = color
            }

            CONDITIONS_AGREEMENT -> {
                super.updateDrawState(ds);
                ds.isUnderlineText = true
                ds.color = color
            }

            else -> {
                // super is skipped here, so the underline has to be set explicitly.
                ds.color = color;
                ds.isUnderlineText = true;
            }

        }

    }
}
