/*
 * Handles clicks on the scan screen: mode 0 closes the activity, and any other mode toggles the
 * torch if the scan view is present.
 */
package app.resource.ids

import android.view.View
import com.jalrevo.lib.obtero.ObteRoActivity

class ObteRoClickListener(
    private val activity: ObteRoActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                activity.scanView?.toggleTorch()
            }
        }
    }
}
