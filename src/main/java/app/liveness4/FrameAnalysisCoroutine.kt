/*
 * Runs face detection on one camera frame as a callback flow and sends any error to
 * ErrorHandlerCoroutine. Each DetectionResult goes to a kind-0 FaceFrameCollector holding the view
 * model and frame.
 */
package app.liveness4

import androidx.camera.core.ImageProxy
import com.jalrevo.lib.liveness.v2.LivenessViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

@Suppress("UNCHECKED_CAST")
suspend fun runFrameAnalysis(viewModel: LivenessViewModel, proxy: ImageProxy) {
    val holder = viewModel.faceDetectorHolder

    val producerFlow = callbackFlow<DetectionResult> {
        FaceDetectionProducer(proxy, holder).produce(this)
    }

    val collectorFlow = producerFlow.catch { ErrorHandlerCoroutine(viewModel).run(it) }

    // Collection suspends the caller until the callback flow closes.
    collectorFlow.collect(FaceFrameCollector(0, viewModel, proxy))
}
