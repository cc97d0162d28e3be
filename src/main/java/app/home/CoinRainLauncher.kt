package app.home

import android.content.Context
import android.content.Intent
import androidx.camera.core.impl.StringHelpers
import app.event.EventPoster
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.ui.activity.CoinRainActivity

object CoinRainLauncher {
    @JvmStatic
    fun start(context: Context?, extraData: String?, extraId: String? = null, extraData1: String? = null) {
        // A null context starts nothing.
        context?.startActivity(Intent(context, CoinRainActivity::class.java)
            .putExtra("extra_data", extraData)
            .putExtra("extra_id", extraId)
            .putExtra("extra_data_1", extraData1))
    }

    /**
     * Logged-in users get StringHelpers.concat of their user id and the base key. Logged-out users share the
     * plain base key.
     */
    fun getCoinRainSpKey(): String {
        return if (BaseApplication.hasLogin()) {
            StringHelpers.concat(EventPoster.getUserId(), "main_sp_keyRainPageLastShowTime")
        } else {
            "main_sp_keyRainPageLastShowTime"
        }
    }
}
