/*
 * Starts the palm zone rewards screen from the given context with an explicit intent.
 */
package app.home

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.ui.activity.PalmZoneRewardsActivity

object PalmZoneRewardsLauncher {
    fun launch(context: Context) {
        context.run {
            startActivity(Intent(this, PalmZoneRewardsActivity::class.java))
        }
    }
}
