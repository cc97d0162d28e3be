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

    // Detection results for this single proxy come from a callback-based producer.
    val producerFlow = FaceDetectionProducer(proxy, holder, null).let {
        callbackFlow(it as suspend ProducerScope<DetectionResult>.() -> Unit)
    }

    // Upstream failures go to the error handler instead of ending the caller.
    val collectorFlow = ErrorHandlerCoroutine(viewModel, null).let {
        producerFlow.catch(it as suspend FlowCollector<DetectionResult>.(Throwable) -> Unit)
    }

    // Kind 0 drives the liveness tasks from each detection result.
    collectorFlow.collect(FaceFrameCollector(0, viewModel, proxy))
}
