/*
 * Settings for a liveness check, kept in one value: server endpoints and HTTP clients, locale and
 * country, LiveID monitor and result-store callbacks, and capture thresholds such as smile and
 * blink scores, photo size, photo count, time limit, frame count and action order.
 */
package app.liveness

import android.util.Size
import com.jalrevo.lib.liveness.LiveID
import com.jalrevo.lib.liveness.model.ExtendFeature
import com.jalrevo.lib.liveness.model.LivenessAction
import okhttp3.OkHttpClient

/**
 * Only okHttpClient, dns, monitor and uploadVideo have no default, so every caller must pass them;
 * the var fields can be changed after creation, which also changes what equals and hashCode return
 * for that instance.
 */
data class Config(
    val baseUrl: String = "https://api.example",
    val authPath: String? = null,
    val checkPath: String? = null,
    val okHttpClient: OkHttpClient?,
    val dns: Boolean,
    val locale: String? = null,
    val countryCode: String? = null,
    val showLicenseLogo: Boolean? = true,
    val uploadOkHttpClient: OkHttpClient? = null,
    var monitor: LiveID.ILiveIDMonitor?,
    val storeResult: LiveID.IStoreResult? = null,
    var reveal: Int? = 0,
    val uploadVideo: Int?,
    val seq: Int? = 1,
    var facialRecognitionAccuracy: Float? = null,//置信度
    var smileScore: Float? = 0.8f,//微笑分数
    var blinkScore: Float? = 0.5f,//眨眼分数
    var photoResolution: Size? = Size(640, 640),//图片分辨率
    var livenessPhotosNumber: Int? = 1,//活体图片数量
    var livenessTimeOut: Long? = 3000L,//最大录制时长
    var serviceLevel: Int? = 1,//活体检测安全策略级别
    var videoFrames: Int? = 9,//视频帧数
    var actionList: List<LivenessAction>? = null,//动作顺序
    var extendFeature: ExtendFeature? = null//扩展参数
)
