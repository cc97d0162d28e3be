package app.camera

import app.atm.ui.NearbyShopClickListener
import app.util.StatisticsUtil
import app.util.CommonUtils
import balloon.ArrowOrientation
import app.callback.ActionClickListener2
import app.dispatch2.CallbackDispatcher
import dispatch.DispatchTask
import app.view.ImageSaver
import app.view.FileExtKt
import activityresult.ActivityLauncher
import logging.Logger2
import location.GnssMeasurementsTransport
import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.hardware.camera2.CameraCaptureSession
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.os.Build
import android.os.Environment
import android.text.Layout
import android.text.TextUtils
import android.view.Surface
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.camera2.internal.compat.ApiCompat
import androidx.camera.camera2.internal.compat.workaround.RequestMonitor
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProcessor
import androidx.camera.core.Logger
import androidx.camera.core.ProcessingException
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.Timebase
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.InternalImageProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.video.MediaSpec
import androidx.camera.video.Recorder
import androidx.camera.video.internal.audio.AudioSource
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.camera.video.internal.compat.quirk.DeviceQuirks
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.camera.video.internal.encoder.EncoderCallback
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.location.GnssStatusCompat
import androidx.core.util.Preconditions
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.appsflyer.AppsFlyerLib
import com.facebook.react.uimanager.ThemedReactContext
import com.google.common.util.concurrent.ListenableFuture
import com.reactnativepagerview.NestedScrollableHost
import com.skydoves.balloon.Balloon
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge
import com.galviza.jalrevo.core.ui.activity.PPRNActivity
import com.galviza.jalrevo.core.viewmodel.ActivityWebView
import com.galviza.jalrevo.core.web.WebJsCallback
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.blankj.utilcode.util.CloseUtils
import com.galviza.jalrevo.util.ImageUtils
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One Runnable type serves many unrelated tasks, picked by kind. The three untyped slots are cast
 * inside each branch, so a wrong argument order or type fails only when run() is called, with a
 * ClassCastException. Any kind outside 0..28 falls through to the encoder callback branch at the
 * end.
 */
class TaskRunnable : Runnable {

    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(
        first: Any?,
        kind: Int,
        second: Any?,
        third: Any?
    ) {
        // Argument order here is first, kind, second, third, which differs from the other
        // constructor. Keep call sites matched to the constructor they use.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // 执行器作为第三个参数传入的重载
    constructor(first: Any?, callback: Any?, executor: Executor?, kind: Int) {
        // The executor goes into second and the callback into third, which is the layout the
        // executor-based kinds read (0, 11, 12, 25, 26, 28 and the fallback).
        this.kind = kind
        this.first = first
        this.second = executor
        this.third = callback
    }

    // 将文本转义为 JavaScript 单引号字符串字面量的内容
    private fun escapeJsString(value: String?): String {
        // A null value becomes the four letters null, because Kotlin's toString on a null receiver
        // returns that text. A JavaScript null is never produced.
        val text = value.toString()
        val sb = StringBuilder(text.length + 16)
        for (c in text) {
            when {
                c == '\\' -> sb.append("\\\\")
                c == '\'' -> sb.append("\\'")
                c == '"' -> sb.append("\\\"")
                c < ' ' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029' ->
                    sb.append(String.format("\\u%04x", c.code))
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    override fun run() {
        when (kind) {
            0 -> {
                // ImageCapture.takePicture(executor, callback)
                (first as ImageCapture).takePicture(second as Executor, third as ImageCapture.OnImageCapturedCallback)
            }
            1 -> {
                // 将图片水平对齐到第一个视图的中心
                val miniCoordinates = IntArray(2)
                val centerCoordinates = IntArray(2)
                (first as View).getLocationOnScreen(miniCoordinates)
                (second as FrameLayout).getLocationOnScreen(centerCoordinates)
                // This gives the horizontal centre of the first view relative to the container.
                // With the first view at screen x=100 and width 40, and the container at x=20, the
                // result is 100 + 20 - 20 = 100. An image of width 30 and left 10 then gets
                // translationX = 100 - 15 - 10 = 75.
                val startX = miniCoordinates[0].toFloat() + first.getWidth() / 2.0f - centerCoordinates[0]
                (third as ImageView).translationX = startX - third.getWidth() / 2.0f - third.getLeft()
            }
            2 -> {
                // 根据 DualSurfaceProcessor 的状态选择要执行的任务
                if ((first as DualSurfaceProcessor).f) {
                    (second as Runnable).run()
                } else {
                    (third as Runnable).run()
                }
            }
            3 -> {
                // ViewPager2 + NestedScrollableHost 处理
                val nestedScrollableHost = third as NestedScrollableHost
                com.reactnativepagerview.PagerViewViewManager.a(
                    first as ViewPager2,
                    second as ThemedReactContext,
                    nestedScrollableHost
                )
            }
            4 -> {
                // PPRNBridge 原生交互
                PPRNBridge.invokeOnRnActivity(first as PPRNActivity, second as String, third as String)
            }
            5 -> {
                // PPRNBridge 在 Activity 上执行调用
                PPRNBridge.invokeOnActivity(first as Activity, second as String, third as String)
            }
            6 -> {
                // 文字被省略时才设置可点击
                val textView = first as TextView?
                if (textView != null) {
                    val layout: Layout? = textView.layout
                    // Only the last line is checked for ellipsis. A null layout means the view has
                    // not been laid out yet, and that counts as not truncated.
                    val ellipsisCount = layout?.getEllipsisCount(textView.lineCount - 1) ?: 0
                    if (ellipsisCount > 0) {
                        textView.setOnClickListener(
                            NearbyShopClickListener(
                                second as MapPage,
                                third as ShopHomeByMemberIdResp.NearbyShopListBean,
                                1
                            )
                        )
                    } else {
                        // Untruncated text, or text not yet laid out, gets the generic listener
                        // instead of the shop listener.
                        textView.setOnClickListener(ActionClickListener2(24))
                    }
                }
            }
            7 -> {
                // Balloon 中箭头的方向与位置刷新
                val balloon = first as Balloon
                val anchorView = second as View
                val arrowView = third as AppCompatImageView

                // Unless arrowOrientationRules is 2, the arrow is flipped when the balloon ends up
                // on the other side of the anchor. For example, a TOP arrow whose balloon top lies
                // above the anchor's bottom edge switches to BOTTOM. The horizontal check runs
                // independently of the vertical one.
                if (balloon.c.arrowOrientationRules != 2) {
                    val anchorRect = Rect()
                    anchorView.getGlobalVisibleRect(anchorRect)

                    val balloonLocation = intArrayOf(0, 0)
                    balloon.e.contentView.getLocationOnScreen(balloonLocation)

                    if (balloon.c.arrowOrientation === ArrowOrientation.TOP && balloonLocation[1] < anchorRect.bottom) {
                        balloon.c.updateArrowOrientation(ArrowOrientation.BOTTOM)
                    } else if (balloon.c.arrowOrientation === ArrowOrientation.BOTTOM && balloonLocation[1] > anchorRect.top) {
                        balloon.c.updateArrowOrientation(ArrowOrientation.TOP)
                    }

                    if (balloon.c.arrowOrientation === ArrowOrientation.START && balloonLocation[0] < anchorRect.right) {
                        balloon.c.updateArrowOrientation(ArrowOrientation.END)
                    } else if (balloon.c.arrowOrientation === ArrowOrientation.END && balloonLocation[0] > anchorRect.left) {
                        balloon.c.updateArrowOrientation(ArrowOrientation.START)
                    }

                    // This runs after any flip, so it sees the final orientation.
                    balloon.l()
                }

                // The placement uses the orientation resolved for RTL layouts, not the raw one.
                // Each offset of 1 makes the arrow overlap the content edge by one pixel.
                when (ArrowOrientation.Companion.getRTLSupportOrientation(balloon.c.arrowOrientation, balloon.c.isRtlLayout).ordinal) {
                    0 -> {
                        arrowView.rotation = 180f
                        arrowView.x = balloon.g(anchorView)
                        arrowView.y = balloon.d.balloonContent.y + balloon.d.balloonContent.height - 1
                        ViewCompat.setElevation(arrowView, 0f)
                        arrowView.x
                        balloon.d.balloonContent.height
                        arrowView.foreground = null
                    }
                    1 -> {
                        arrowView.rotation = 0f
                        arrowView.x = balloon.g(anchorView)
                        arrowView.y = balloon.d.balloonContent.y - balloon.c.arrowSize + 1
                        arrowView.x
                        arrowView.foreground = null
                    }
                    2 -> {
                        arrowView.rotation = -90f
                        arrowView.x = balloon.d.balloonContent.x - balloon.c.arrowSize + 1
                        arrowView.y = balloon.h(anchorView)
                        arrowView.y
                        arrowView.foreground = null
                    }
                    3 -> {
                        arrowView.rotation = 90f
                        arrowView.x = balloon.d.balloonContent.x + balloon.d.balloonContent.width - 1
                        arrowView.y = balloon.h(anchorView)
                        balloon.d.balloonContent.width
                        arrowView.y
                        arrowView.foreground = null
                    }
                }

                // Visibility is applied after positioning in every branch, so a hidden arrow still
                // gets placed.
                arrowView.visibility = if (balloon.c.isVisibleArrow) View.VISIBLE else View.GONE
            }
            8 -> {
                // 图片存入相册，其他文件存入下载目录，然后回调
                val filePath = first as File
                val activity = second as BaseActivity

                val isImage = "image/*".startsWith("image/", false)
                if (isImage) {
                    ImageSaver.saveToAlbum(activity, filePath.name, filePath, "walletApp")
                } else {
                    FileExtKt.saveFileToDownloads(activity, "walletApp", filePath)
                }
                // The callback is held weakly. If it has already been collected, the file is still
                // saved but nobody is told.
                @Suppress("UNCHECKED_CAST")
                val callback = (third as WeakReference<*>).get() as ((File) -> Unit)?
                callback?.invoke(filePath)
            }
            9 -> {
                // saveViewsAsReceipt：将所有 View 内容依次绘制到一页 PDF，最后写入文件
                @Suppress("UNCHECKED_CAST")
                val activity = second as WeakReference<ActivityLauncher<Any?>>
                val activityWeakReference = third as WeakReference<*>

                // 1. 收集所有 View 的 Bitmap（处理 ScrollView 取全长）
                val bitmaps = mutableListOf<Bitmap>()
                var totalHeight = 0
                var maxWidth = 0
                @Suppress("UNCHECKED_CAST")
                val views = first as Array<WeakReference<View>>
                for (weakRef in views) {
                    val view = weakRef.get() ?: continue
                    val bitmap = if (view is ScrollView || view is NestedScrollView) {
                        ImageUtils.getScrollViewBitmap(view as FrameLayout)
                    } else {
                        ImageUtils.getViewBitmap(view)
                    }
                    // Views that were collected, or whose bitmap is null or has zero width, are
                    // skipped and take no space on the page.
                    if (bitmap != null && bitmap.width > 0 && bitmap.height >= 0) {
                        if (bitmap.width > maxWidth) {
                            maxWidth = bitmap.width
                        }
                        totalHeight += bitmap.height
                        bitmaps.add(bitmap)
                    }
                }
                Logger2.log("debug_tag", 3, "outWidth: $maxWidth, outHeight: $totalHeight")

                val densityDpi = BaseApplication.getInstance().resources.displayMetrics.densityDpi.toFloat()

                // 2. 按内容的最大宽度与总高度创建 PDF 页面
                val pdfDocument = PdfDocument()
                // The page is as wide as the widest bitmap and as tall as all bitmaps stacked. For
                // example, bitmaps of 1080x600 and 720x400 give a 1080x1000 page. The second
                // bitmap is drawn at y=600, flush left, leaving 360 px of blank space to its
                // right.
                val pageHeight = totalHeight
                val pageWidth = maxWidth
                val pageInfo = PdfDocument.PageInfo.Builder(pageWidth, pageHeight, 1).create()
                Logger2.log(
                    "debug_tag",
                    3,
                    "densityDpi: $densityDpi, pageInfo.getPageWidth(): ${pageInfo.pageWidth}, pageInfo.getPageHeight: ${pageInfo.pageHeight}"
                )
                val page = pdfDocument.startPage(pageInfo)

                // 3. 将各图依次绘制到 PDF 画布
                val canvas = page.canvas
                Logger2.log("debug_tag", 3, "canvas.getWidth(): ${canvas.width}, canvas.getHeight(): ${canvas.height}")
                var offsetY = 0
                for (bmp in bitmaps) {
                    // 左对齐，纵向依次排列
                    canvas.drawBitmap(bmp, 0f, offsetY.toFloat(), null)
                    offsetY += bmp.height
                    // Each bitmap is recycled as soon as it is drawn, so the list must not be used
                    // after this loop.
                    bmp.recycle()
                }

                // 4. 结束页面绘制
                pdfDocument.finishPage(page)

                // 5. 写入 PDF 到应用外部文件目录下的 Download 目录
                val suffix = "pdf"
                val random = if (TextUtils.isEmpty(null)) System.currentTimeMillis().toString() else null
                val outputFile = File(
                    BaseApplication.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "Receipt_${random}.$suffix"
                )
                var fos: FileOutputStream? = null
                try {
                    // createNewFile returns false when the file already exists. The stream below
                    // truncates and overwrites it anyway.
                    val created = outputFile.createNewFile()
                    fos = FileOutputStream(outputFile)
                    pdfDocument.writeTo(fos)
                    Logger2.log("debug_tag", 3, "fileCreated: $created, saveViewsAsReceipt1: ${outputFile.absolutePath}")
                    
                    // On API 28 and lower the user picks the destination through a document-create
                    // request, and the result goes to CallbackDispatcher kind 11. On newer APIs
                    // the file is copied to Downloads and the notification is sent directly.
                    if (Build.VERSION.SDK_INT <= 28) {
                        val activityLauncher = activity.get()
                        activityLauncher?.launch(
                            CommonUtils.createDocumentRequest(outputFile.name, "application/pdf"),
                            CallbackDispatcher(outputFile, 11, activityWeakReference, false)
                        )
                    } else {
                        FileExtKt.saveFileToDownloads(BaseApplication.getContext(), "Walletapp", outputFile)
                        CommonUtils.notifyFileSaved(activityWeakReference, outputFile)
                    }
                } catch (e: Exception) {
                    // Any failure is only logged. No notification or launch follows, and the
                    // partially written file stays in place.
                    Logger2.log("ReceiptUtils", 3, "saveViewsAsPdfReceipt: ${e.message}")
                } finally {
                    try {
                        // Closing happens whether or not writing succeeded. A failure while
                        // closing the document is swallowed so the stream still gets closed.
                        pdfDocument.close()
                    } catch (ignored: Exception) {
                    }
                    CloseUtils.closeIO(fos)
                }
            }
            10 -> {
                // Statistics：多平台埋点上报
                val statisticsUtil = first as StatisticsUtil
                val eventName = second as String?
                if (eventName != null && !TextUtils.isEmpty(eventName)) {
                    @Suppress("UNCHECKED_CAST")
                    val params = third as Map<String, Any?>
                    // Common parameters are appended before the bundle is built, so the later
                    // conversions see the same map.
                    statisticsUtil.appendCommonParams(params)
                    val bundle = StatisticsUtil.toBundle(params)
                    val firebaseEnabled = statisticsUtil.checkEventByFilter(eventName, "firebase")
                    // Firebase is on unless it is configured explicitly off for this event.
                    if (firebaseEnabled == null || firebaseEnabled == true) {
                        statisticsUtil.firebaseAnalytics.logEvent(eventName, bundle)
                    }
                    // Events prefixed FB_ go to Firebase only and skip AppsFlyer and GrowingIO.
                    if (!eventName.startsWith("FB_")) {
                        val appsFlyerEnabled = statisticsUtil.checkEventByFilter(eventName, "appsflyer")
                        // 未配置时，过滤高频事件
                        if (appsFlyerEnabled
                                ?: ("event_track_click" != eventName &&
                                    "event_track_fragment_screen" != eventName &&
                                    "event_track_dialog_screen" != eventName &&
                                    "event_track_activity_screen" != eventName &&
                                    "receive_push_message" != eventName &&
                                    "event_track_activity_screen_time" != eventName &&
                                    !"homepage_services_cornermarker_view".equals(eventName, ignoreCase = true) &&
                                    !"my_service_page_element_click".equals(eventName, ignoreCase = true) &&
                                    !"notification_receive".equals(eventName, ignoreCase = true) &&
                                    !"trialcasholdHomePageElementView".equals(eventName, ignoreCase = true) &&
                                    !"home_page_element_click".equals(eventName, ignoreCase = true) &&
                                    !"Home_MessageBox_View".equals(eventName, ignoreCase = true) &&
                                    !"homePageoldusercouponView".equals(eventName, ignoreCase = true))
                        ) {
                            AppsFlyerLib.getInstance().logEvent(BaseApplication.getContext(), eventName, params)
                        }
                        var growingEnabled = false
                        // GrowingIO is skipped entirely while a UI test monkey is driving the
                        // device. When it is not configured, every event except
                        // event_track_activity_screen_time is sent.
                        if (!ActivityManager.isUserAMonkey()) {
                            val growingConfig = statisticsUtil.checkEventByFilter(eventName, "growingIO")
                            growingEnabled = growingConfig ?: ("event_track_activity_screen_time" != eventName)
                        }
                        if (growingEnabled) {
                            statisticsUtil.trackGrowingEvent(eventName, StatisticsUtil.toGrowingAttributes(params))
                        }
                    }
                }
            }
            11 -> {
                // GnssMeasurementsEvent 回调
                val gnssMeasurementWrapper = first as GnssMeasurementsTransport
                val executor = second as Executor
                val event = third as GnssMeasurementsEvent
                // The event is delivered only while the wrapper still holds the same executor
                // instance this task was posted with. Otherwise it is dropped.
                if (gnssMeasurementWrapper.executor === executor) {
                    gnssMeasurementWrapper.callback.onGnssMeasurementsReceived(event)
                }
            }
            12 -> {
                // GnssStatus 回调
                val callbackWrapper = first as androidx.core.location.c_2
                val executor = second as Executor
                val status = third as GnssStatus
                // This uses the same identity check as the measurement case. The status is wrapped
                // in GnssStatusCompat before delivery.
                if (callbackWrapper.b === executor) {
                    callbackWrapper.a.onSatelliteStatusChanged(GnssStatusCompat.wrap(status))
                }
            }
            13 -> {
                // ActivityWebView：回调 H5 方法
                val webView = first as ActivityWebView
                val code = second as String?
                val json = third as String?
                val format = "window.\$Hybrid.callback('" + escapeJsString(code) + "','" + escapeJsString(json) + "')"
                Logger2.log("ActivityWebView", 3, "callJs, function: " + format)
                webView.evaluateJavascript(format, null)
            }
            14 -> {
                // JsInterface：回调 H5 方法（带 webView 参数）
                val code = first as String?
                val json = second as String?
                val format = "window.\$Hybrid.callback('" + escapeJsString(code) + "','" + escapeJsString(json) + "')"
                Logger2.log("JsInterface", 3, "callJs, function: " + format)
                val webView = third as WebView
                webView.evaluateJavascript(format, null)
            }
            15 -> {
                // WebJsCallback：回调 H5 方法
                val code = first as String?
                val json = second as String?
                val format = "window.\$Hybrid.callback('" + escapeJsString(code) + "','" + escapeJsString(json) + "')"
                val callback = third as WebJsCallback
                (callback.webViewRef?.get() as WebView?)?.evaluateJavascript(format, null)
            }
            16 -> {
                // ApiCompat Api23：surface 准备完成回调
                val carSurfaceCompat = first as androidx.camera.camera2.internal.compat.f_2
                val session = second as CameraCaptureSession
                val surface = third as Surface
                ApiCompat.Api23Impl.onSurfacePrepared(carSurfaceCompat.a, session, surface)
            }
            17 -> {
                // RequestMonitor：请求完成回调
                val carRequestMonitor = first as RequestMonitor
                val carCaptureCallback = second as androidx.camera.camera2.internal.compat.workaround.a_2?
                val future = third as ListenableFuture<*>
                carCaptureCallback.toString()
                carRequestMonitor.toString()
                carRequestMonitor.b.remove(future)
            }
            18 -> {
                // LiveDataObservable：替换观察者
                val carLiveData = (first as LiveDataObservable<*>).a
                val carObserver = second as androidx.camera.core.impl.E_2?
                if (carObserver != null) {
                    carLiveData.removeObserver(carObserver)
                }
                carLiveData.observeForever(third as androidx.camera.core.impl.E_2)
            }
            19 -> {
                // 根据 DefaultSurfaceProcessor 的状态选择要执行的任务
                if ((first as DefaultSurfaceProcessor).j) {
                    (second as Runnable).run()
                } else {
                    (third as Runnable).run()
                }
            }
            20 -> {
                // InternalImageProcessor：处理请求并返回结果
                val internalImageProcessor = first as InternalImageProcessor
                val request = second as ImageProcessor.Request
                @Suppress("UNCHECKED_CAST")
                val completer = third as CallbackToFutureAdapter.Completer<ImageProcessor.Response>
                try {
                    val response = internalImageProcessor.b.process(request)
                    completer.set(response)
                } catch (e: ProcessingException) {
                    // The error is reported before the future fails. Only ProcessingException is
                    // caught here.
                    internalImageProcessor.c.accept(e)
                    completer.setException(e)
                }
            }
            21 -> {
                val surfaceProcessorNode = first as SurfaceProcessorNode
                val surfaceEdge = second as SurfaceEdge
                val entry = third as MutableMap.MutableEntry<*, *>
                surfaceProcessorNode.a(surfaceEdge, entry)
            }
            22 -> {
                val recorder = first as Recorder
                // A pending request that was never serviced is told no surface will come, so its
                // requester is not left waiting when it is replaced.
                if (recorder.y != null && !recorder.y.isServiced()) {
                    recorder.y.willNotProvideSurface()
                }
                val surfaceRequest = second as SurfaceRequest
                // The request and timebase are stored before a(...) runs, so that call sees the
                // new values.
                recorder.y = surfaceRequest
                val timebase = third as Timebase
                recorder.z = timebase
                recorder.a(surfaceRequest, timebase, true)
            }
            23 -> {
                val carVideoCapture = first as androidx.camera.video.W
                val surfaceRequest = second as SurfaceRequest
                val recorder = carVideoCapture.g
                if (!surfaceRequest.isServiced()) {
                    val current = recorder.b0
                    // 当前会话已用同一请求配置且不满足 h() 时忽略该请求
                    val ignoreRequest = when (androidx.camera.camera2.internal.D_2.m(current.i)) {
                        0, 2, 4 -> false
                        1, 3 -> current.f === surfaceRequest && !recorder.h()
                        else -> throw IllegalStateException(
                            "State " + androidx.camera.core.impl.k_2.z(current.i) + " is not handled"
                        )
                    }
                    if (!ignoreRequest) {
                        val executor = recorder.e
                        val nextSession = androidx.camera.video.i0_2(recorder.f, executor, recorder.d)
                        val mediaSpec = Recorder.e(recorder.D) as MediaSpec
                        val encoderProfiles = recorder.u
                        val configuredFuture: ListenableFuture<*>
                        if (androidx.camera.camera2.internal.D_2.m(nextSession.i) != 0) {
                            // A session that is not in state 0 yields a failed future instead of
                            // being configured.
                            configuredFuture = Futures.immediateFailedFuture<Any?>(
                                IllegalStateException("configure() shouldn't be called in " + androidx.camera.core.impl.k_2.z(nextSession.i))
                            )
                        } else {
                            // The state moves to 2 before the request is stored and the futures
                            // are created.
                            nextSession.i = 2
                            nextSession.f = surfaceRequest
                            Logger.d("VideoEncoderSession", "Create VideoEncoderSession: $nextSession")
                            nextSession.j = CallbackToFutureAdapter.getFuture(
                                androidx.camera.video.f0(nextSession, 0)
                            )
                            nextSession.l = CallbackToFutureAdapter.getFuture(
                                androidx.camera.video.f0(nextSession, 1)
                            )
                            val timebase = third as Timebase
                            val startedFuture = CallbackToFutureAdapter.getFuture(
                                androidx.camera.video.g0(nextSession, surfaceRequest, timebase, encoderProfiles, mediaSpec)
                            )
                            Futures.addCallback(
                                startedFuture,
                                androidx.camera.video.H_2(nextSession, 1),
                                nextSession.b
                            )
                            // Cancelling the returned future does not cancel the underlying start
                            // future.
                            configuredFuture = Futures.nonCancellationPropagating(startedFuture)
                        }
                        // The new session replaces the old one even when configuration produced a
                        // failed future.
                        recorder.b0 = nextSession
                        Futures.addCallback(configuredFuture, androidx.camera.video.V(carVideoCapture, nextSession), executor)
                        // Returning here skips the warning below. The warning is reached only for
                        // an already serviced or ignored request.
                        return
                    }
                }
                Logger.w(
                    "Recorder",
                    "Ignore the SurfaceRequest $surfaceRequest isServiced: ${surfaceRequest.isServiced} VideoEncoderSession: ${recorder.b0} " +
                        "has been configured with a persistent in-progress recording."
                )
            }
            24 -> {
                val cancelled = first as AtomicBoolean
                val builder = second as SessionConfig.Builder
                val callback = third as androidx.camera.video.b0
                // Calling this off the main thread throws IllegalStateException before anything
                // changes.
                Preconditions.checkState(
                    Threads.isMainThread(),
                    "Surface update cancellation should only occur on main thread."
                )
                // The flag is set before the callback is removed.
                cancelled.set(true)
                builder.removeCameraCaptureCallback(callback)
            }
            25 -> {
                val audioSource = first as AudioSource
                // Callbacks can be set only in state 0. States 1 and 2 throw AssertionError, and
                // any other state leaves the callbacks unchanged.
                when (androidx.camera.camera2.internal.D_2.m(audioSource.g)) {
                    0 -> {
                        audioSource.j = second as Executor
                        audioSource.k = third as AudioSource.AudioSourceCallback
                    }
                    1, 2 -> {
                        throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                    }
                }
            }
            26 -> {
                val bufferedAudioStream = first as BufferedAudioStream
                val executor = second as Executor
                val callback = third as AudioStream.AudioStreamCallback
                bufferedAudioStream.g.setCallback(callback, executor)
            }
            27 -> {
                val encoderImpl = first as EncoderImpl
                val dataList = second as ArrayList<*>
                val stopTask = third as Runnable
                // The codec is touched only when D is not 8.
                if (encoderImpl.D != 8) {
                    if (!dataList.isEmpty()) {
                        Logger.d(encoderImpl.a, "encoded data and input buffers are returned")
                    }
                    val shouldFlush = encoderImpl.f is androidx.camera.video.internal.encoder.r_2
                    val codec = encoderImpl.e
                    // The codec is stopped when f is not r_2, when A is set, or when the device
                    // quirk is present. Otherwise it is flushed and z is set, which later skips
                    // g().
                    if (!shouldFlush ||
                        encoderImpl.A ||
                        DeviceQuirks.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) != null
                    ) {
                        codec.stop()
                    } else {
                        codec.flush()
                        encoderImpl.z = true
                    }
                }
                // stopTask runs in every case, including when D is 8.
                stopTask.run()
                val previousState = encoderImpl.D
                when (previousState) {
                    7 -> {
                        encoderImpl.e()
                    }
                    else -> {
                        if (!encoderImpl.z) {
                            encoderImpl.g()
                        }
                        // State 5 or 6 is restarted after reset, and 6 is paused again. For
                        // example, a previous state of 6 leads to h(1), then start(), then
                        // pause().
                        encoderImpl.h(1)
                        if (previousState == 5 || previousState == 6) {
                            encoderImpl.start()
                            if (previousState == 6) {
                                encoderImpl.pause()
                            }
                        }
                    }
                }
            }
            28 -> {
                val encoderCallbackState = first as androidx.camera.video.internal.encoder.n
                // Both values are null-checked before insertion, so a null throws
                // NullPointerException and nothing is stored. The map is keyed by observer, so
                // re-adding the same observer replaces its executor.
                encoderCallbackState.a.put(
                    Preconditions.checkNotNull(third as Observable.Observer<*>?),
                    Preconditions.checkNotNull(second as Executor?)
                )
                (second as Executor).execute(
                    DispatchTask(25, third, encoderCallbackState.b)
                )
            }
            else -> {
                val encoderCallback = third as EncoderCallback
                val executor = second as Executor
                val encoderImpl = (first as androidx.camera.video.internal.encoder.p_2).k
                // Nothing is posted when D is 8. A rejected post is logged rather than thrown.
                if (encoderImpl.D != 8) {
                    try {
                        executor.execute(androidx.camera.video.internal.encoder.o_2(encoderCallback, 0))
                    } catch (e: RejectedExecutionException) {
                        Logger.e(encoderImpl.a, "Unable to post to the supplied executor.", e)
                    }
                }
            }
        }
    }
}
