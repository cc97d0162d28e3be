package analysis

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.liveness.video.FaceAnalyzer
import com.jalrevo.lib.liveness.video.VideoViewModel

/**
 * The video check's frame analysis with a frame interval: one frame in every [interval] goes to
 * [FaceAnalyzer] (face detection and the capture steps on [viewModel]); the others are closed at
 * once, so CameraX keeps delivering.
 */
class FrameAnalyzer(viewModel: VideoViewModel, private val interval: Int) : ImageAnalysis.Analyzer {

    private val faceAnalyzer = FaceAnalyzer(viewModel)

    private var frameIndex = 0

    override fun analyze(image: ImageProxy) {
        val index = frameIndex
        frameIndex = index + 1
        if (interval > 1 && index % interval != 0) {
            image.close()
            return
        }
        faceAnalyzer.analyze(image)
    }
}
