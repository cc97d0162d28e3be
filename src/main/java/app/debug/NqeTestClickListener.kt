/*
 * Click handler for the network-quality test screen, where the action code picks the branch. Code
 * 0 opens merchant payment: by route with a typed token, or through a payment preview built from a
 * fixed sample order. Code 2 prints the stored NQE settings and their parsed forms. Code 1 and any
 * other value share the activity's running flag: any other code clears it and starts a polling
 * loop, and code 1 sets it, which ends that loop.
 */
package app.debug

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.betting.callbacks.PreviewIntentFactory
import app.bridge.NetworkClients
import app.callback3.ResultObserver
import app.common.prefs.AppUtils2
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.bean.NetworkBadThreshold
import com.jalrevo.lib.apm.network.bean.NetworkCalculateConfig
import com.galviza.analysis.utils.GsonUtil
import com.galviza.jalrevo.core.bean.bill.SubTransType
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.ui.activity.test.NQETestActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NqeTestClickListener(val activity: NQETestActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The return leaves onClick itself because also is inline, so a non-empty token
                // skips the preview below.
                activity.findViewById<EditText>(R.id.etToken).text.toString().also {
                    if (!TextUtils.isEmpty(it)) {
                        ScreenHelpers.navigateWithString("/main/merchant_payment", "token", it)
                        return
                    }
                }

                // Without a token, the preview is built from hard-coded sample order values with
                // an empty calculation info.
                val intent =
                    PreviewIntentFactory(
                        activity,
                        8,
                    )
                intent.orderNo = "v42q0zbk632a"
                intent.orderType = "74"
                intent.orderAmount = 30000L
                intent.transType = "24"
                intent.subTransType = SubTransType.SUB_TRANS_TYPE_MERCHANT_PAY_CODE
                intent.calculationExtInfo = ""
                intent.launch()
            }
            1 -> {
                activity.running = true
            }
            2 -> {
                // Both switches default to true when never stored. The two JSON strings are shown
                // raw and also as the objects Gson builds from them.
                val enable = AppUtils2.getBooleanPref("nqe_sp_nqe_tips_enable", true)
                val isNqeTraceEnable = AppUtils2.getBooleanPref("nqe_sp_nqe_enable", true)
                val networkCalculateConfigJson = AppUtils2.getStringPref("nqe_sp_calculate_config")
                val networkBadThresholdJson = AppUtils2.getStringPref("nqe_sp_bad_threshold_config")
                val calculateConfig: NetworkCalculateConfig? =
                    GsonUtil.get().fromJson(networkCalculateConfigJson, NetworkCalculateConfig::class.java)
                val badThreshold: NetworkBadThreshold? =
                    GsonUtil.get().fromJson(networkBadThresholdJson, NetworkBadThreshold::class.java)
                val content = "isNqeTipsEnable: $enable \nisNqeTraceEnable: $isNqeTraceEnable \n" +
                        "networkCalculateConfigJson: $networkCalculateConfigJson \n" +
                        "networkBadThresholdJson: $networkBadThresholdJson\n" +
                        "calculateConfig: $calculateConfig\n" +
                        "badThreshold: $badThreshold"
                activity.readLogView?.text = content
            }
            else -> {
                // Cleared before the loop starts so the first check passes. The flag reads
                // inverted: false means polling is active.
                activity.running = false
                GlobalScope.launch(Dispatchers.IO) {
                    while (true) {
                        // Checked once per round, so after code 1 sets the flag, no request starts
                        // after the next check and the loop ends within about 500 ms. Loops
                        // started by repeated taps all stop on this same flag.
                        if (activity.running) {
                            return@launch
                        }
                        (NetworkClients.instance.service as PayApiService).getLocalNotificationConfig().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ResultObserver(3))
                        // Each round subscribes a new observer without waiting for the previous
                        // response, so requests can overlap when a reply takes longer than 500 ms.
                        delay(500)
                    }
                }
            }
        }
    }
}
