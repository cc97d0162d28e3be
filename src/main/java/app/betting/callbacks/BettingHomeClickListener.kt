/*
 * Handles three clicks on the betting home screen, chosen by clickType: transaction history, back,
 * and USSD dialing. History needs a login and launches a BettingLinkLoader in the view model's
 * scope that reports to transactionLinkLiveData.
 */
package app.betting.callbacks

import app.util.AppCommonUtils as AppStateChecks
import app.util.StatisticsUtil as Analytics
import app.util.UssdCodeBuilder
import app.text.UtilHelpers

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.lifecycle.viewModelScope

import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import app.betting.requests.BettingLinkLoader

import kotlinx.coroutines.launch

class BettingHomeClickListener(val activity: BettingHomeActivity, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 and 1 are matched exactly; any other value, negative ones included, dials USSD.
        when (clickType) {
            0 -> transactionClick()
            1 -> backClick()
            else -> ussdClick()
        }
    }

    private fun transactionClick() {
        // Logged-out users go to sign-up or login, and the click is not tracked.
        if (!BaseApplication.hasLogin()) {
            AppStateChecks.openSignUpOrLogin(null, null)
            return
        }
        (activity.viewModel as BettingDepositViewModel?)?.let { model ->
            val transType = arrayListOf("96")
            // Cache key is per transaction type and country locale
            val cacheKey = UtilHelpers.concatFourStrings("Pref_", "queryTransactionLinkVM_$transType", "_",
                    BaseApplication.getCountryLocale())
            // transType is interpolated in list form, so the key contains "[96]" followed by "_"
            // and the locale.
            model.viewModelScope.launch(block = BettingLinkLoader(model.transactionLinkLiveData, cacheKey, null, transType))
        }
        Analytics.getInstance().trackClick("PPay_Betting_Btn_History")
    }

    private fun backClick() {
        activity.goBackToHome()
    }

    private fun ussdClick() {
        val intent = Intent(Intent.ACTION_DIAL)
        // The whole code is URI-encoded, so its reserved characters are escaped in the tel: URI.
        intent.data = Uri.parse("tel:" + Uri.encode(UssdCodeBuilder.buildUssdCode(100L, "96", "")))
        activity.startActivity(intent)
        Analytics.getInstance().trackClick("Betting_Homepage_USSD_Dail_Button")
    }
}
