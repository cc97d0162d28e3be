/*
 * Handles clicks on the open-credit screen, and the constructor's mode picks the action. Modes 0
 * and 1 close the activity, and modes 2 and 3 route an apply tap through a chain of account
 * checks. Any other mode opens a page with loan term values read from the fragment's mainData.
 * Modes 0–3 each send a click statistics event with the fragment's class name and trackParams.
 */
package app.callback

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.drawee.AppUtils2
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.credit.ui.dialog.FlexiOverdueDialogFragment
import com.galviza.jalrevo.credit.ui.fragment.CLOpenFragment
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.ToastUtils

class OpenFragmentClickListener(
    val fragment: CLOpenFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(this.mode) {
            0, 1 -> {
                val activity = fragment.activity
                // finish runs only when the fragment is attached, but the tracking call below runs
                // either way.
                activity?.finish()
                StatisticsUtil.getInstance()
                    .trackClickElement(fragment.javaClass.getSimpleName() + "_element_click", "mtb_back_iv", fragment.trackParams);
            }
            2 -> {
                val context = fragment.context
                if (context != null) {
                    // Shunted users and whitelist business types 12 / 13 are sent to the Flexi Cash app
                    if (!(fragment.mainData?.shuntType == 2 || fragment.mainData?.velleLixWhitelistData?.busiType == 12 || fragment.mainData?.velleLixWhitelistData?.busiType == 13)) {
                        // When mainData is null, all three comparisons are false, so the normal
                        // apply flow runs.
                        fragment.onApplyClicked()
                    } else if (AppUtils.isAppInstalled("com.legend.cash")) {
                        AppCommonUtils.openCashApp(context)
                    } else if (!TextUtils.isEmpty(fragment.mainData?.cashAppDownloadUrl)) {
                        AppCommonUtils.openLink(fragment.mainData?.cashAppDownloadUrl)
                    } else {
                        ToastUtils.showLong("download Flexi Cash url is null")
                    }
                }
                // The event is tracked even when context is null and no action was taken.
                StatisticsUtil.getInstance().trackClickElement(fragment.javaClass.getSimpleName() + "_element_click", "cl_open_tv", fragment.trackParams);
            }
            3 -> {
                // The first matching condition decides the dialog argument: blacklist gives 0,
                // credit card status 1 gives 2, and the other account status 1 gives 3. Only when
                // none matches does the apply flow run.
                if (fragment.mainData?.blacklist == true) {
                    FlexiOverdueDialogFragment.Companion.newInstance(0)
                        .show(fragment.childFragmentManager, "showFlexiOverdueDialog")
                } else if (fragment.mainData?.creditCard?.accountStatus == 1) {
                    FlexiOverdueDialogFragment.Companion.newInstance(2)
                        .show(fragment.childFragmentManager, "showFlexiOverdueDialog")
                } else if (fragment.mainData?.okCardAccountStatus == 1) {
                    FlexiOverdueDialogFragment.Companion.newInstance(3)
                        .show(fragment.childFragmentManager, "showFlexiOverdueDialog")
                } else {
                    fragment.onApplyClicked()
                }
                StatisticsUtil.getInstance().trackClickElement(fragment.javaClass.getSimpleName() + "_element_click", "cl_open_tv", fragment.trackParams);
            }
            else -> {
                // This branch is reached for every mode outside 0–3 and sends no tracking event.
                val termData = Bundle()
                // The amount is fixed and does not come from mainData.
                termData.putLong("amount", 500000L)
                // A missing value is sent as 0
                val term = if (fragment.mainData?.config?.term == null) 0 else fragment.mainData?.config?.term
                // For example, a null config gives term 0, so the bundle carries term 0 rather
                // than omitting the key.
                if (term != null){
                    termData.putInt("term", term);
                }
                val termSpan = if (fragment.mainData?.config?.termSpan == null) 0 else fragment.mainData?.config?.termSpan
                if (termSpan != null){
                    termData.putInt("termSpan", termSpan);
                }
                var termSpanUnit = fragment.mainData?.config?.termSpanUnit
                // A null or empty unit becomes an empty string, so the key is written in both
                // cases.
                if (TextUtils.isEmpty(termSpanUnit)){
                    termSpanUnit = ""
                }
                if (termSpanUnit != null) {
                    termData.putString("termSpanUnit", termSpanUnit);
                }
                // The bundle is passed to the page named by the string argument.
                AppUtils2.goToRnPage(
                    termData,
                    "AboutInstallmentLoan"
                )
            }
        }
    }
}
