/*
 * Feeds every emission of the selfie state flow to a PreferenceFlowCollector in mode 1; collect
 * suspends for as long as the flow is collected.
 */
package app.liveness3

import com.jalrevo.lib.liveness.ui.SelfieCaptureActivity
import app.dispatch2.PreferenceFlowCollector

class SelfieStateCollector(private val activity: SelfieCaptureActivity) {

    suspend fun collect() {

        activity.viewModel.state.collect(
            PreferenceFlowCollector(activity, 1)
        )
    }
}
