package app.network

import com.google.net.cronet.okhttptransport.CronetLogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NetworkMetricCallback(val owner: CronetWrapInterceptor) : CronetLogHelper.OnMetricCallback {
    override fun onMetric(metricsMap: Map<String, Any?>) {
        // Returns at once; the metrics map is processed later on Dispatchers.IO.
        GlobalScope.launch(Dispatchers.IO, block = CustomAmountItemProvider(metricsMap))
    }
}
