package app.tornera.detail

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.ui.activity.minor.TorneRaResultActivity

object TorneRaResultNavigator {

    /**
     * Keys must match what TorneRaResultActivity reads; null channel or desc are still put.
     */
    fun startAct(context: Context, detailType: Int = 0, channel: String?, desc: String?) {
        context.startActivity(Intent(context, TorneRaResultActivity::class.java).apply {
            putExtra("detail_type", detailType)
            putExtra("channel", channel)
            putExtra("desc", desc)
        })
    }
}
