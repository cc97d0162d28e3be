/*
 * Bundles the detected faces with the input image they were found in.
 */
package app.liveness4

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face

data class DetectionResult(
    val faces: List<Face>,
    val inputImage: InputImage
)
