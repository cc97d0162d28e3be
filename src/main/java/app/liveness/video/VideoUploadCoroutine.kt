/*
 * Uploads the recorded video through uploadV2. It returns without uploading when recording failed,
 * when there is no drawer or output file, or when the file is missing on disk.
 */
package app.liveness.video

import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import com.jalrevo.lib.liveness.model.UploadRequestV2
import com.jalrevo.lib.liveness.video.VideoViewModel

/**
 * 视频上传
 * @param viewModel VideoViewModel
 * @param token String
 */
suspend fun videoUploadCoroutine(viewModel: VideoViewModel, token: String){
    if (viewModel.videoRecordFailed == true) {
        return
    }
    try {
        LivenessLogger.logInfo("start upload video!! ${viewModel.surfaceDrawer?.outputFile}")
        val file = viewModel.surfaceDrawer?.outputFile ?: return
        if (!file.exists()) {
            return
        }
        //上传video
        val request = UploadRequestV2(file)
        val start = System.currentTimeMillis()
        LivenessLauncher.uploadApi.uploadV2(token, request)
        LivenessLogger.logInfo("upload video cost : ${(System.currentTimeMillis() - start)}ms")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
