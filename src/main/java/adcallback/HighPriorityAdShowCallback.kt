package adcallback

import android.app.Dialog
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.jalrevo.bean.HomeDialogState
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.fragment.HomeFragment

/**
 * The home page's high-priority interstitial goes through the home dialog queue at the highest
 * priority, while the home fragment that asked for it is still added.
 */
class HighPriorityAdShowCallback(val fragment: HomeFragment, val activity: HomeActivity?) : AdShowCallback {
    override fun showCallback(dialog: Dialog) {
        if (!fragment.isAdded) return
        activity?.homeDialogState()?.showDialog(dialog, HomeDialogState.PRIORITY_HIGHEST)
    }
}
