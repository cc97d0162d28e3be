/*
 * Turns each Cronet request-metric map into a network quality sample and adds it to NQEManager,
 * off the calling thread.
 */
package app.network

import android.os.SystemClock
import com.google.net.cronet.okhttptransport.CronetLogHelper
import com.google.net.cronet.okhttptransport.CronetNqeKey
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.apm.network.bean.NQEMetrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkMetricCallback(val owner: CronetWrapInterceptor) : CronetLogHelper.OnMetricCallback {
    override fun onMetric(metricsMap: Map<String, String>) {
        // Work is launched on the IO dispatcher so the callback returns without waiting for the
        // sample to be built or stored.
        GlobalScope.launch(Dispatchers.IO) {
            // A Cronet request (type 1) as one network quality sample, stamped when it is added.
            val metrics = NQEMetrics()
            metrics.type = 1
            metrics.protocol = metricsMap[CronetNqeKey.KEY_PROTOCOL]
            // Success counts only when the success value is exactly the string 1. Missing or
            // non-numeric RTT strings become null rather than throwing.
            metrics.setCalculateData(
                metricsMap[CronetNqeKey.KEY_SUCCESS] == "1",
                metricsMap[CronetNqeKey.KEY_HTTP_RTT]?.toLongOrNull(),
                metricsMap[CronetNqeKey.KEY_TRANSPORT_RTT]?.toLongOrNull(),
                null,
                null,
                SystemClock.elapsedRealtime()
            )
            NQEManager.addMetrics(metrics)
        }
    }
}
