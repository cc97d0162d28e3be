/*
 * Reacts to a network gaining or losing connectivity by posting NetworkRetryAction with flag 0 or
 * 1 on the referenced view after 500 ms. viewRef must be assigned before any callback fires; once
 * the view is collected, nothing is posted.
 */
package app.network.ui

import android.net.ConnectivityManager
import android.net.Network
import com.galviza.jalrevo.common.export.view.NetworkNotConnectView
import java.lang.ref.WeakReference

/**
 * Network state callback
 */
class NetworkStateCallback : ConnectivityManager.NetworkCallback() {

    lateinit var viewRef: WeakReference<*>

    override fun onAvailable(network: Network) {
        (viewRef.get() as NetworkNotConnectView?)?.let { view ->
            view.postDelayed(NetworkRetryAction(this, 0), 500)
        }
    }

    override fun onLost(network: Network) {
        (viewRef.get() as NetworkNotConnectView?)?.let { view ->
            view.postDelayed(NetworkRetryAction(this, 1), 500)
        }
    }

}
