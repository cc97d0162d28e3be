/*
 * Zero-argument factory that creates a new NqeNetworkCallback on each call.
 */
package network

import com.jalrevo.lib.apm.network.NqeNetworkCallback

object NetworkCallbackFactory : Function0<Any?> {

    override fun invoke() = NqeNetworkCallback()
}
