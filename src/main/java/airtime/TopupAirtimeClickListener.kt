/*
 * Handles two buttons of the airtime top-up screen: action 0 opens the transaction history flow,
 * and any other action goes back. History needs a login. When the user is logged in, it starts a
 * TransactionLinkLoader in the view model's scope for the listed transaction types and logs an
 * event.
 */
package airtime

import android.view.View
import androidx.lifecycle.viewModelScope
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import airtime.topup.api.TransactionLinkLoader
import com.galviza.jalrevo.airtime.ui.TopupAirtimeActivity
import com.galviza.jalrevo.core.base.BaseApplication
import kotlinx.coroutines.launch

class TopupAirtimeClickListener(private val activity: TopupAirtimeActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0 -> {
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.launchLogin(null, null)
                } else {
                    activity.viewModel?.let { model ->
                        val transType = arrayListOf("04", "t2", "bk")
                        // The key holds the list's string form and the country locale, so each
                        // locale gets its own cache entry.
                        val cacheKey = "Pref_queryTransactionLinkVM_${transType}_${BaseApplication.getCountryLocale()}"
                        model.viewModelScope.launch(block = TransactionLinkLoader(model.transactionLink, cacheKey, null, transType))
                    }
                    // This event is logged even when the view model is null and nothing is loaded.
                    StatisticsUtil.getInstance().onEvent("PPay_Airtime_Btn_History")
                }
            }
            else -> activity.onBackPressed()
        }
    }
}
