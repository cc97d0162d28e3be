/*
 * Opens the coin rewards screen with the coin count and the config's activity code, button colour
 * and failure link. A null uri gives an empty top background URL, while a null config leaves those
 * extras null.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.galviza.jalrevo.bean.CoinRainConfig
import com.galviza.jalrevo.ui.activity.GetCoinRewardsActivity

object GetCoinRewardsLauncher {
    @JvmStatic
    fun startAct(context: Activity, coinNumber: Int, config: CoinRainConfig?, uri: Uri?) {
        context.startActivity(Intent(context, GetCoinRewardsActivity::class.java)
            .putExtra("coin_number", coinNumber)
            .putExtra("activity_code", config?.multiActivityCode)
            .putExtra("top_bg_url", uri?.toString() ?: "")
            .putExtra("button_color", config?.buttonColor)
            .putExtra("fail_url", config?.androidFailedLink)
        )
    }
}
