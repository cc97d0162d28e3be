/*
 * Passes a snackbar from the ad SDK to the home activity's HomeAcCallback. In mode 0 the host is
 * the activity itself and is cast without a check. Otherwise the host is a HomeFragmentHomeTab,
 * and its activity gets the snackbar only if it implements HomeAcCallback; a null activity drops
 * it.
 */
package app.callback

import androidx.fragment.app.FragmentActivity
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.adsdk.widgets.snackbar.SnackBarRecycle
import com.galviza.jalrevo.core.callback.HomeAcCallback
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab

class HomeSnackBarCallback(val host: Any?, val mode: Int) : AdShowCallback {
    override fun showSnackBarCallback(snackBarRecycle: SnackBarRecycle) {
        when (mode) {
            0 -> {
                val host = host as FragmentActivity
                val ac1 = host as HomeAcCallback
                ac1.showSnackBar(snackBarRecycle)
            }

            else -> {
                val host = host as HomeFragmentHomeTab
                val ac = host.activity
                if (ac is HomeAcCallback) {
                    val ac2 = host.activity as HomeAcCallback
                    ac2.showSnackBar(snackBarRecycle)
                }
            }
        }
    }
}
