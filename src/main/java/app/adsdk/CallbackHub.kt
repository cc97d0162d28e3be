/*
 * Gathers many unrelated library callbacks into one object, and the constructor's mode picks the
 * behaviour of some of them: getInterpolation uses 10 to 15 or else a spline, log uses 0, 2 or
 * else, and convert uses 1, 17 or else, while the other callbacks ignore mode. convert turns
 * upload requests into OkHttp request bodies, either a zip holding a JSON manifest plus images or
 * a single file whose media type is guessed from its suffix. The class keeps no state besides
 * mode, and its other callbacks act on shared singletons such as the splash ad view, the liveness
 * launcher, an MMKV store and the activity stack.
 */
package app.adsdk

import app.liveness.ui.LivenessLauncher
import app.network2.FaceCaptureEvents
import app.util.StatisticsUtil
import app.update.LocationManager2
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.gson.GsonBuilder
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.DateUtils
import com.jalrevo.lib.liveness.model.UploadRequest
import com.jalrevo.lib.liveness.model.UploadRequestV2
import com.reactnativecommunity.webview.RNCWebViewConfig
import com.rnmaps.fabric.MapViewManager
import com.tencent.mmkv.MMKV
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.data.network.AdRetrofitClient
import com.galviza.adsdk.interfaces.IDataUpdateListener
import com.galviza.adsdk.interfaces.IRemoteDataListener
import com.galviza.adsdk.widgets.splash.SplashAdView
import com.galviza.analysis.data.network.AnalysisRetrofitClient
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.interfac.OnCopyListener
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.ToastUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.OnRenameListener
import androidx.activity.result.ActivityResultCallback
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.splashscreen.SplashScreen
import com.facebook.cache.common.CacheKey
import com.facebook.common.internal.Predicate
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import stack.ActivityStack
import logging.Logger2

class CallbackHub(private val mode: Int) :
    SplashScreen.KeepOnScreenCondition,
    Converter<Any?, Any?>,
    ActivityResultCallback<Int>,
    HttpLoggingInterceptor.Logger,
    IDataUpdateListener,
    IRemoteDataListener,
    CompressionPredicate,
    OnFailureListener,
    OnCompleteListener<Void>,
    OnRenameListener,
    OnMapsSdkInitializedCallback,
    AsyncLayoutInflater.OnInflateFinishedListener,
    Interpolator,
    OnCopyListener,
    RNCWebViewConfig,
    Predicate<CacheKey> {
    /**
     * Every cache key is accepted, so this predicate matches every entry it is tested against.
     */
    override fun apply(cacheKey: CacheKey): Boolean {
        return true
    }

    /**
     * A new splash ad gets its image cached for the next launch; with no ad from the server the
     * cached splash image path is forgotten.
     */
    override fun dataUpdate(state: Boolean, entity: AdEntity?) {
        // The state flag is not read here; only a non-null entity leads to a download.
        if (entity != null) {
            SplashAdView.downloadImgIfNotCached(entity)
        }
    }

    override fun emptyData(splashAdView: Boolean) {
        if (splashAdView) {
            SplashAdView.clearSplashImagePath()
        }
    }

    override fun rename(filePath: String?): String {
        // The extension is kept with its dot, so "b.png" yields a generated "CMP_" name ending in
        // ".png", and a path with no dot gets ".jpg"; a null path throws at the !! check.
        val startIndex = filePath!!.lastIndexOf(".")
        val format = if (startIndex != -1) {
            filePath.substring(startIndex)
        } else ".jpg"

        return DateUtils.getCreateFileName("CMP_") + format
    }

    /**
     * Kotlin binds && before ||, so this reads as (image URL and not http) or not GIF: any path
     * that is not a GIF passes, and a GIF passes only when it is also an image URL without http.
     */
    override fun apply(path: String?): Boolean {
        return PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(
            path
        ) || !PictureMimeType.isUrlHasGif(path)
    }

    /**
     * Only modes 10 to 15 select a named curve; any other mode, including the values that log and
     * convert use, falls through to the fixed spline.
     */
    override fun getInterpolation(input: Float): Float {
        return when (mode) {
            // 标准曲线
            10 -> Easing.getInterpolator("standard").get(input.toDouble()).toFloat()
            // 加速
            11 -> Easing.getInterpolator("accelerate").get(input.toDouble()).toFloat()
            // 减速
            12 -> Easing.getInterpolator("decelerate").get(input.toDouble()).toFloat()
            // 匀速
            13 -> Easing.getInterpolator("linear").get(input.toDouble()).toFloat()
            // 预测
            14 -> Easing.getInterpolator("anticipate").get(input.toDouble()).toFloat()
            // 过冲
            15 -> Easing.getInterpolator("overshoot").get(input.toDouble()).toFloat()
            else -> Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)")
                .get(input.toDouble()).toFloat()
        }
    }

    /**
     * Only a completed task records the event and stores 1 under the rate-dialog status key in the
     * MMKV store that LocationManager2 holds.
     */
    override fun onComplete(task: Task<Void>) {
        if (task?.isComplete == true) {
            StatisticsUtil.getInstance().trackEvent(
                "HomeSuccessfullyTriggerRate"
            )
            (LocationManager2.getInstance().mmkv as MMKV).encode(
                "key_rate_dialog_show_status",
                1
            )
        }
    }

    override fun onFailure(e: Exception) {
        // retryCount is set before the report is built, so the report's "result" always carries
        // -1.
        LivenessLauncher.retryCount = -1
        LivenessLauncher.livenessConfig?.monitor?.report(
            FaceCaptureEvents.faceModuleRequestInstall.value,
            mapOf(
                "result" to LivenessLauncher.retryCount,
                "event_desc" to FaceCaptureEvents.faceModuleRequestInstall.desc
            )
        )
    }

    override fun configWebView(webView: WebView?) {
        // The default WebView settings are kept as they are.
    }

    /**
     * The result code is ignored.
     */
    override fun onActivityResult(result: Int) {
    }

    override fun onCopy(copyText: CharSequence) {
        // The toast is shown first, then the text is copied with its newlines removed, so "a\nb"
        // is copied as "ab".
        ToastUtils.showShort(R.string.cv_copy_successful)
        ClipboardUtils.copyText(copyText.toString().replace("\n", ""))
    }

    /**
     * Returning false means the splash screen is never held on screen by this condition.
     */
    override fun shouldKeepOnScreen(): Boolean {
        return false
    }

    override fun log(message: String) {
        // Mode 0 sends HTTP log lines to the ad client, mode 2 drops them, and every other mode
        // sends them to the analysis client.
        when (mode) {
            0 -> {
                AdRetrofitClient.log(message)
            }

            2 -> {

            }

            else -> {
                AnalysisRetrofitClient.log(message)
            }
        }
    }

    override fun convert(source: Any?): Any? {
        when (mode) {
            1 -> {
                // In mode 1 a non-empty string is wrapped, so "abc" becomes "(abc)", while null or
                // "" is returned unchanged.
                var socialCredit = source as String?
                if (!TextUtils.isEmpty(socialCredit)) {
                    socialCredit = "(" + socialCredit + ")"
                }
                return socialCredit
            }
            17 -> {
                val request = source as UploadRequest
                // 原文件存在多个相同文件名，需要设置文件名重复性
                val result = request.images.groupBy { image ->
                    image.image.name
                }.flatMap {
                    if (it.value.size == 1) {
                        it.value
                    } else {
                        // 重复的文件名重新生成文件
                        it.value.mapIndexed { index, image ->
                            val newName = it.key.substringBeforeLast(".") + "-" + index + "." +
                                    it.key.substringAfterLast(".")
                            // Duplicates get their index before the extension, so two "face.jpg"
                            // become "face-0.jpg" and "face-1.jpg". The copies go into the folder
                            // the image was saved in and overwrite any file of that name.
                            val file = File(image.image.parentFile, newName)
                            image.image.copyTo(file, true, 8192)
                            // The entry is rebuilt to point at the copy, and the original file is
                            // left in place.
                            image.copy(image = file)
                        }
                    }
                }
                val imageList = request.copy(result)
                // The zip is a fresh temp file, and deleteOnExit removes it only when the process
                // exits.
                val file = File.createTempFile("upload", ".zip")
                val zipOutputStream = ZipOutputStream(BufferedOutputStream(file.outputStream()))
                // info.json is always the first entry and holds the request, with every File field
                // written through the serializer registered for File.
                zipOutputStream.putNextEntry(ZipEntry("info.json"))
                val gson = GsonBuilder()
                    .registerTypeAdapter(File::class.java, app.network2.Serializers.fileNameSerializer)
                    .create()
                val jsonInfo = gson.toJson(imageList, UploadRequest::class.java)!!
                zipOutputStream.write(jsonInfo.toByteArray())
                zipOutputStream.closeEntry()

                // Each image becomes an entry named after its file, and the renaming above keeps
                // names within a duplicate group distinct.
                imageList.images.forEach {
                    val imageName = it.image.name
                    val imagePath = it.image
                    zipOutputStream.putNextEntry(ZipEntry(imageName))
                    FileInputStream(imagePath).use { input -> input.copyTo(zipOutputStream, 8192) }
                    zipOutputStream.closeEntry()
                }
                // Closing finishes the zip and flushes the buffered stream before the file is
                // wrapped as a body.
                zipOutputStream.close()
                file.deleteOnExit()
                return file.asRequestBody("application/zip".toMediaType())
            }
            else -> {
                val info = (source as UploadRequestV2)
                val name = info.image.name
                val mediaType: String = when {
                    name.endsWith("jpeg", false) -> {
                        "image/jpeg"
                    }

                    name.endsWith("jpg", false) -> {
                        "image/jpg"
                    }

                    name.endsWith("png", false) -> {
                        "image/png"
                    }

                    name.endsWith("mp4", false) -> {
                        "mp4/*"
                    }

                    name.endsWith("zip", false) -> {
                        "application/zip"
                    }

                    else -> {
                        "*/*"
                    }
                }
                val imagePath = info.image

                return imagePath.asRequestBody(mediaType.toMediaType())
            }
        }
    }

    fun finishActivities() {
        // Finish every tracked activity, most recent first
        if (ActivityStack.instance == null) {
            ActivityStack.instance = ActivityStack(1)
        }
        val stack = ActivityStack.instance!!
        // The loop works on a copy, so reversing it and removing from it leave stack.activities
        // itself unchanged.
        val activities = ArrayList(stack.activities)
        Collections.reverse(activities)
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity: Activity = iterator.next()
            iterator.remove()
            activity.finish()
        }
    }

    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        // The inflated view is only logged, at level 3, and is not attached to the parent here.
        Logger2.log("SplashActivity", 3, "onInflateFinished $view")

    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        MapViewManager.a(renderer)

    }
}
