/*
 * Waits 15 seconds without blocking the thread, then sends install info and uploads pending events
 * of type 0 through AnalysisEventUtils.
 */
package analysis.upload

import com.galviza.analysis.utils.AnalysisEventUtils
import kotlinx.coroutines.delay

object InstallInfoDelayedSender {
    suspend fun send(context: android.content.Context, apiSecret: String, apiKey: String, packageName: String?) {
        delay(15_000)
        AnalysisEventUtils.sendInstallInfoInternal(context, apiSecret, apiKey, packageName)
        AnalysisEventUtils.uploadAnalysisEvent(apiKey, packageName, 0)
    }
}
