/*
 * Hands an ad dialog to the home activity's dialog state with a fixed number picked by kind; a
 * null activity or dialogState drops the dialog silently.
 */
package app.home.ui

import android.app.Dialog
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.jalrevo.ui.activity.HomeActivity

class HomeActivityAdShowCallback(val activity: HomeActivity?, val kind: Int): AdShowCallback {
    override fun showCallback(dialog: Dialog) {
        when(kind) {
            0 -> activity?.dialogState?.showDialog(dialog, 95)
            1 -> activity?.dialogState?.showDialog(dialog, 94)
            else -> activity?.dialogState?.showDialog(dialog, 102)
        }
    }
}
