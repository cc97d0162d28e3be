package app.network.ui

import com.galviza.jalrevo.common.export.view.NetworkNotConnectView

/**
 * A network change heard by [NetworkStateCallback], run on the no-network view's UI thread:
 * mode 0 (the network is available) tells the view's refresh listener the retry can succeed,
 * mode 1 (the network was lost) that it failed. Nothing happens once the view is gone.
 */
class NetworkRetryAction(private val callback: NetworkStateCallback, private val mode: Int) : Runnable {

    override fun run() {
        val view = callback.viewRef.get() as NetworkNotConnectView? ?: return
        view.getRefreshListener()?.onComplete(mode == 0)
    }
}
