/*
 * Holds one ML Kit face detector, configured for fast mode with tracking, all landmarks,
 * classification and contours.
 */
package app.liveness4

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceDetectorHolder {
    val options: FaceDetectorOptions = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
        .enableTracking()
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
        .build()

    /**
     * The client is built on the first access to value and reused after that.
     */
    val detector: Lazy<FaceDetector> = 
        lazy { 
            FaceDetection.getClient(options) 
        }
}
