/*
 * Runs one of many unrelated UI, file, analytics and WebView jobs from a single Runnable, so
 * callers can post it to a handler or executor. A constructor fixes the kind and three argument
 * slots, and run() later switches on the kind, casting each slot to what that branch expects. No
 * state is shared between instances, and run() keeps nothing across calls. Several branches hold
 * activities, views or callbacks through WeakReference and quietly skip work once a reference has
 * been cleared.
 */
package app.camera

import app.atm.ui.NearbyShopClickListener
import app.util.StatisticsUtil
import app.util.CommonUtils
import app.util.CommonDialogHelper
import app.share.ShareUtils
import app.view.saveFileToDownloads
import gallery.GallerySaver
import app.callback.ActionClickListener2
import app.dispatch2.CallbackDispatcher
import activityresult.ActivityLauncher
import logging.Logger2
import android.app.Activity
import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.os.Build
import android.os.Environment
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.appsflyer.AppsFlyerLib
import com.facebook.react.uimanager.ThemedReactContext
import com.reactnativepagerview.NestedScrollableHost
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

/**
 * One Runnable type serves many unrelated tasks, picked by kind. The three untyped slots are cast
 * inside each branch, so a wrong argument order or type fails only when run() is called, with a
 * ClassCastException. A kind with no branch does nothing.
 */
class TaskRunnable : Runnable {

    /**
     * Selects the branch in run(); the defined kinds are 0, 1, 3, 4, 5, 6, 8, 9, 10, 13, 14 and
     * 15.
     */
    @JvmField
    val kind: Int
    /**
     * The meaning of each slot depends entirely on kind, and the order differs between branches
     * (kind 14 takes the WebView third, kind 13 takes it first).
     */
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
        // Unlike the executor overload, this one stores the slots in argument order.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // 执行器作为第三个参数传入的重载
    constructor(first: Any?, callback: Any?, executor: Executor?, kind: Int) {
        // The executor goes into second and the callback into third, which is the layout the
        // executor-based kind 0 reads.
        this.kind = kind
        this.first = first
        this.second = executor
        this.third = callback
    }

    // 将文本转义为 JavaScript 单引号字符串字面量的内容
    private fun escapeJsString(value: String?): String {
        // Kotlin's toString on a null String? yields the text "null", so a null code or json
        // reaches the page as the string null rather than an empty string.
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
            // Both positions are read from the screen, so the offset is right even when the first
            // view and the frame have different parents.
            1 -> {
                // 将图片水平对齐到第一个视图的中心
                val miniCoordinates = IntArray(2)
                val centerCoordinates = IntArray(2)
                (first as View).getLocationOnScreen(miniCoordinates)
                (second as FrameLayout).getLocationOnScreen(centerCoordinates)
                // Example: first view at screen x 100 with width 40 and frame at x 20 give startX
                // 100; an image 30 wide at left 10 then gets translationX 100 - 15 - 10 = 75,
                // putting its center at frame x 100, which is screen x 120, the first view's
                // center.
                val startX = miniCoordinates[0].toFloat() + first.getWidth() / 2.0f - centerCoordinates[0]
                (third as ImageView).translationX = startX - third.getWidth() / 2.0f - third.getLeft()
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
                CommonDialogHelper.showCommonErrorDialogFromJson(first as PPRNActivity, second as String, third as String, true)
            }
            5 -> {
                // PPRNBridge 在 Activity 上执行调用
                ShareUtils.shareText(first as Activity, second as String, third as String)
            }
            6 -> {
                // 文字被省略时才设置可点击
                val textView = first as TextView?
                if (textView != null) {
                    val layout: Layout? = textView.layout
                    // Only the last line is checked; with no layout yet the count is taken as 0
                    // and the fallback listener is set.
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
                        // When nothing is ellipsized, the earlier shop listener is replaced, so
                        // the same TextView can be rebound safely on reuse.
                        textView.setOnClickListener(ActionClickListener2(24))
                    }
                }
            }
            8 -> {
                // 图片存入相册，其他文件存入下载目录，然后回调
                val filePath = first as File
                val activity = second as BaseActivity

                val isImage = "image/*".startsWith("image/", false)
                if (isImage) {
                    GallerySaver.insertFile(filePath, activity, filePath.name, "walletApp")
                } else {
                    saveFileToDownloads(activity, "walletApp", filePath)
                }
                // The callback is held weakly, so if its owner has been collected the file is
                // still saved but no one is told.
                @Suppress("UNCHECKED_CAST")
                val callback = (third as WeakReference<*>).get() as ((File) -> Unit)?
                callback?.invoke(filePath)
            }
            9 -> {
                // saveViewsAsReceipt：将所有 View 内容依次绘制到一页 PDF，最后写入文件
                @Suppress("UNCHECKED_CAST")
                val activity = second as WeakReference<ActivityLauncher>
                val activityWeakReference = third as WeakReference<*>

                // 1. 收集所有 View 的 Bitmap（处理 ScrollView 取全长）
                val bitmaps = mutableListOf<Bitmap>()
                var totalHeight = 0
                var maxWidth = 0
                @Suppress("UNCHECKED_CAST")
                val views = first as Array<WeakReference<View>>
                // Cleared references are skipped, so views already destroyed simply leave no
                // section in the receipt.
                for (weakRef in views) {
                    val view = weakRef.get() ?: continue
                    val bitmap = if (view is ScrollView || view is NestedScrollView) {
                        ImageUtils.getScrollViewBitmap(view as FrameLayout)
                    } else {
                        ImageUtils.getViewBitmap(view)
                    }
                    // Only non-empty bitmaps count toward the page width (the widest one) and the
                    // page height (the sum of all heights).
                    if (bitmap != null && bitmap.width > 0 && bitmap.height >= 0) {
                        if (bitmap.width > maxWidth) {
                            maxWidth = bitmap.width
                        }
                        totalHeight += bitmap.height
                        bitmaps.add(bitmap)
                    }
                }
                Logger2.log("debug_tag", 3, "outWidth: $maxWidth, outHeight: $totalHeight")
                // With nothing usable to draw, the bitmaps already taken are recycled and no file
                // is written.
                if (maxWidth <= 0 || totalHeight <= 0) {
                    bitmaps.forEach { it.recycle() }
                    return
                }

                // The density is only logged; the page size is not scaled by it.
                val densityDpi = BaseApplication.getInstance().resources.displayMetrics.densityDpi.toFloat()

                // 2. 按内容的最大宽度与总高度创建 PDF 页面
                val pdfDocument = PdfDocument()
                val pageHeight = totalHeight
                val pageWidth = maxWidth
                // PdfDocument measures pages in points, and each bitmap is drawn one pixel per
                // point, so a 1080 by 3000 pixel stack gives a 1080 by 3000 point page.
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
                // Bitmaps are stacked top to bottom at x 0, so narrower ones leave blank space on
                // the right; each is recycled right after drawing because the canvas has already
                // copied it.
                var offsetY = 0
                for (bmp in bitmaps) {
                    // 左对齐，纵向依次排列
                    canvas.drawBitmap(bmp, 0f, offsetY.toFloat(), null)
                    offsetY += bmp.height
                    bmp.recycle()
                }

                // 4. 结束页面绘制
                pdfDocument.finishPage(page)

                // 5. 写入 PDF 到应用外部文件目录下的 Download 目录
                val suffix = "pdf"
                val random = if (TextUtils.isEmpty(null)) System.currentTimeMillis().toString() else null
                // The name carries the current time in milliseconds, so receipts saved in a row
                // get distinct names.
                val outputFile = File(
                    BaseApplication.get().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                    "Receipt_${random}.$suffix"
                )
                var fos: FileOutputStream? = null
                try {
                    // If the file already exists, createNewFile returns false and the stream below
                    // overwrites it.
                    val created = outputFile.createNewFile()
                    fos = FileOutputStream(outputFile)
                    pdfDocument.writeTo(fos)
                    Logger2.log("debug_tag", 3, "fileCreated: $created, saveViewsAsReceipt1: ${outputFile.absolutePath}")
                    
                    // On API 28 and lower the user picks the destination through a create-document
                    // request, and the dispatcher gets the written file for its follow-up; newer
                    // versions copy it straight into Downloads and then notify.
                    if (Build.VERSION.SDK_INT <= 28) {
                        val activityLauncher = activity.get()
                        activityLauncher?.launch(
                            CommonUtils.createDocumentRequest(outputFile.name, "application/pdf"),
                            CallbackDispatcher(outputFile, 11, activityWeakReference, false)
                        )
                    } else {
                        saveFileToDownloads(BaseApplication.getContext(), "Walletapp", outputFile)
                        CommonUtils.notifyFileSaved(activityWeakReference, outputFile)
                    }
                } catch (e: Exception) {
                    Logger2.log("ReceiptUtils", 3, "saveViewsAsPdfReceipt: ${e.message}")
                } finally {
                    // Closing the document is guarded separately so the stream is still closed
                    // even if closing the document throws.
                    try {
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
                    @Suppress("UNCHECKED_CAST")
                    statisticsUtil.addCommonParams(params as MutableMap<String, String>)
                    val bundle = StatisticsUtil.mapToBundle(params)
                    val firebaseEnabled = statisticsUtil.checkEventByFilter(eventName, "firebase")
                    // A null filter result means the event has no rule, and it is then sent.
                    if (firebaseEnabled == null || firebaseEnabled == true) {
                        statisticsUtil.firebaseAnalytics.logEvent(eventName, bundle)
                    }
                    // Names starting with FB_ go only to the first sink and skip both AppsFlyer
                    // and the custom tracker.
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
                            AppsFlyerLib.getInstance().logEvent(BaseApplication.getContext(), eventName, params as Map<String, Any>)
                        }
                        var growingEnabled = false
                        // During monkey test runs the custom tracker is never called, whatever the
                        // filter says.
                        if (!ActivityManager.isUserAMonkey()) {
                            val growingConfig = statisticsUtil.checkEventByFilter(eventName, "growingIO")
                            // Without a filter rule, every event except the screen-time event is
                            // tracked.
                            growingEnabled = growingConfig ?: ("event_track_activity_screen_time" != eventName)
                        }
                        if (growingEnabled) {
                            @Suppress("UNCHECKED_CAST")
                            statisticsUtil.trackCustomEvent(eventName, StatisticsUtil.mapToStringMap(params) as HashMap<String, String>)
                        }
                    }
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
            // Same script as kind 13, but the slots are code, json, then the WebView.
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
        }
    }
}
