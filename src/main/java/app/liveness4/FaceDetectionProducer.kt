/*
 * Runs face detection on one camera frame and hands the result to a channel producer. At most one
 * DetectionResult is sent, and then the frame and the channel are closed.
 */
package app.liveness4

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FaceDetectionProducer(
    private val imageProxy: ImageProxy,
    private val detectorHolder: FaceDetectorHolder
) {
    suspend fun produce(producer: ProducerScope<DetectionResult>) {
        val mediaImage = imageProxy.image
        // When there is no backing image, the frame is released and the channel is closed
        // normally, so the collector receives nothing.
        if (mediaImage == null) {
            imageProxy.close()
            producer.close(null)
            return
        }

        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        val detector = detectorHolder.detector.value

        detector.process(inputImage)
            .addOnSuccessListener { faces -> 
                producer.trySend(DetectionResult(faces, inputImage))
            }
            .addOnFailureListener { producer.close(it) }
            .addOnCompleteListener {
                // This runs after success or failure and releases the frame. If the failure
                // listener has already closed the channel with its error, this close has no
                // effect.
                imageProxy.close()
                producer.close()
            }

        producer.awaitClose { }
    }
}
