/*
 * Gathers unrelated static helpers in one Kotlin object: page navigation through ARouter,
 * face-position and head-pose checks for a liveness camera flow, drawable and image loading, a
 * downsampling sample-size calculation for Fresco decodes, phone and calendar helpers,
 * Icon-to-IconCompat conversion, a viewBox-to-viewport matrix, MMKV object storage and a builder
 * for DNS-over-HTTPS resolver lists. Most navigation helpers build a Postcard, call navigation()
 * and log any Exception under the "RouterManager" tag instead of throwing it. The only mutable
 * state the shown methods touch is the enabled flag, which getDrawableCompat clears once the
 * AppCompat lookup throws NoClassDefFoundError, so later calls go straight to ResourcesCompat. The
 * icon getters share one pattern: on API 28 and up they delegate to ApiCompat2, and below that
 * they call the Icon getter by reflection and return a fallback value on failure.
 */
package app.drawee

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.util.Preconditions
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.google.mlkit.vision.face.Face
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.account.business.IApiAccountService
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.DrawableIds
import com.facebook.common.logging.FLog
import com.facebook.imagepipeline.image.EncodedImage as EncodedImageData
import com.facebook.imageformat.DefaultImageFormats as ImageFormats
import com.facebook.imagepipeline.core.ImagePipeline
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import app.liveness.ui.LivenessLauncher
import app.liveness2.LivenessLogger
import logging.Logger2
import app.theme.ColorRes2
import app.calendar.CalendarDay
import app.dom.ApiResponseCallback
import compat.ApiCompat2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Date
import java.util.Locale
import kotlin.math.max
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.dnsoverhttps.DnsOverHttps
import org.json.JSONException
import org.json.JSONObject

object AppUtils2 {
    @JvmField
    var cachedDrawableFactory: com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier? = null

    @JvmField
    @Volatile
    var initialized = false

    /**
     * Read and cleared only by getDrawableCompat; once false, no later call tries the themed
     * AppCompat lookup again for the life of the process. Volatile, so a clear made on one thread
     * is seen by calls on other threads.
     */
    @JvmField
    @Volatile
    var enabled = true

    @JvmField
    var cachedValue: String? = null


    /**
     * Packs two floats into one Long: the raw bits of f1 fill the high 32 bits and those of f2 the
     * low 32 bits. The mask keeps f2's sign bit from spreading into the high half when it is
     * widened to Long; for example f2 = -1f has bits 0xBF800000, which unmasked would widen to
     * 0xFFFFFFFFBF800000 and wipe out f1.
     */
    fun packFloatPair(f1: Float, f2: Float): Long {
        return f1.toRawBits().toLong() shl 32 or (f2.toRawBits().toLong() and 0xFFFFFFFFL)
    }


    /**
     * Puts one extra into a new bundle and opens the React Native host page for moduleName through
     * goToRnPage. Only String, Long and Int values are put; a null value or one of any other type
     * leaves the bundle empty, but navigation still happens.
     */
    @JvmStatic
    fun goToRnPageWithParams(moduleName: String, key: String, value: Any?) {
        try {
            val bundle = Bundle().apply {
                if (value is String) putString(key, value)
                if (value is Long) putLong(key, value)
                if (value is Int) putInt(key, value)
            }
            goToRnPage(bundle, moduleName)
        } catch (e: Exception) {
            Logger2.e("RouterManager", "goToRnPage: ", e)
        }
    }

    /**
     * Two parameters at once, each put in the bundle the same way as in the one-parameter form.
     */
    @JvmStatic
    fun goToRnPageWithParams(moduleName: String, key: String, value: Any?, key2: String, value2: Any?) {
        try {
            // If key2 equals key, the second put replaces the first value in the bundle.
            val bundle = Bundle().apply {
                if (value is String) putString(key, value)
                if (value is Long) putLong(key, value)
                if (value is Int) putInt(key, value)
                if (value2 is String) putString(key2, value2)
                if (value2 is Long) putLong(key2, value2)
                if (value2 is Int) putInt(key2, value2)
            }
            goToRnPage(bundle, moduleName)
        } catch (e: Exception) {
            Logger2.e("RouterManager", "goToRnPage: ", e)
        }
    }

    /**
     * Treats the face as centered when its bounding-box center lies in the middle half of an
     * 8-cell grid on both axes, and both ranges come from screenWidth. For example screenWidth
     * 1080 gives gridSize 135, so the center must lie within 270..810 in x and in y; the ranges
     * are inclusive and integer division drops any remainder of screenWidth / 8.
     */
    fun isFaceCenteredInRect(face: Face, screenWidth: Int): Boolean {
        // 获取人脸的边界盒
        val boundsOfFace = face.boundingBox
        // 获取人脸中心点坐标
        val faceCenterX = boundsOfFace.centerX()
        val faceCenterY = boundsOfFace.centerY()

        val gridSize = screenWidth / 8

        LivenessLogger.logDebug("gridSize: $gridSize fx: $faceCenterX fy: $faceCenterY")

        val valid = (faceCenterX in gridSize * 2..gridSize * 6) && (faceCenterY in gridSize * 2..(gridSize * 6))


        // 判断人脸中心点是否在内部矩形内
        val isInside = valid
        if (!isInside) {
            LivenessLogger.logDebug("face center point is out of rect: ($faceCenterX, $faceCenterY)")
        }

        return isInside
    }


    /**
     * Maps the face box from camera-image coordinates into preview coordinates and returns true
     * only when the whole mapped box lies inside the preview. A preview width or height of zero or
     * less returns false before any division.
     */
    fun isFaceInPreviewBounds(
        face: Face,
        imageWidth: Int,
        imageHeight: Int,
        previewWidth: Int,
        previewHeight: Int,
        rotationDegrees: Int
    ): Boolean {
        if (previewWidth <= 0 || previewHeight <= 0) return false

        val boundingBox = face.boundingBox
        LivenessLogger.logDebug("imageWidth: $imageWidth, imageHeight: $imageHeight, previewWidth: $previewWidth, previewHeight: $previewHeight, rotationDegrees: $rotationDegrees")

        // For a 90 or 270 degree rotation the image's width and height are swapped, so the scale
        // below is computed against the upright frame.
        val (effectiveWidth, effectiveHeight) =
            if (rotationDegrees == 90 || rotationDegrees == 270) {
                Pair(imageHeight.toFloat(), imageWidth.toFloat())
            } else {
                Pair(imageWidth.toFloat(), imageHeight.toFloat())
            }


        val pw = previewWidth.toFloat()
        val ph = previewHeight.toFloat()
        // The smaller of the two scales fits the whole frame inside the preview, and dx and dy are
        // the centering margins. For example a 480x640 upright frame in a 1080x1920 preview gives
        // scales 2.25 and 3.0, so scale is 2.25, dx is 0 and dy is (1920 - 1440) / 2 = 240.
        val scale = minOf(pw / effectiveWidth, ph / effectiveHeight)
        val dx = (pw - effectiveWidth * scale) / 2f
        val dy = (ph - effectiveHeight * scale) / 2f

        // 修正后的可视区域换算公式（包含镜像处理）
        // 只镜像坐标 不是整个UI
        val left = pw - (boundingBox.right * scale + dx)
        val right = pw - (boundingBox.left * scale + dx)
        val top = boundingBox.top * scale + dy
        val bottom = boundingBox.bottom * scale + dy

        // Coordinates are truncated to Int before the test, and RectF.contains counts shared edges
        // as inside, so a box touching the preview border still passes.
        val uiRect = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        LivenessLogger.logDebug("uiRect: $uiRect")

        // 人脸区域完全在预览区域内
        return RectF(0f, 0f, pw, ph).contains(RectF(uiRect))
    }

    /**
     * Checks if the head pose angles are within the acceptable thresholds
     */
    fun isHeadPoseWithinThreshold(
        face: Face,
    ): Boolean {
        // Each threshold comes from the liveness config when every link in that chain is non-null,
        // and otherwise from a fixed default per axis. Each Euler angle must lie strictly between
        // minus and plus its threshold, so an angle equal to the threshold fails.
        val facingDetectThresholdObj =
            LivenessLauncher.livenessConfig?.extendFeature?.facingDetectThresholdObj
        val headEulerAngleZ_thr = facingDetectThresholdObj?.headEulerAngleZ ?: 7.78f
        val headEulerAngleY_thr = facingDetectThresholdObj?.headEulerAngleY ?: 11.8f
        val headEulerAngleX_thr = facingDetectThresholdObj?.headEulerAngleX ?: 19.8f
        return (face.headEulerAngleZ < headEulerAngleZ_thr && face.headEulerAngleZ > -headEulerAngleZ_thr) &&
                (face.headEulerAngleY < headEulerAngleY_thr && face.headEulerAngleY > -headEulerAngleY_thr) &&
                (face.headEulerAngleX < headEulerAngleX_thr && face.headEulerAngleX > -headEulerAngleX_thr)
    }

    /**
     * Puts value under the caller's key as an Int extra; a failed navigation is logged, not
     * thrown.
     */
    fun jumpToPathWithIntExtra(value: Int, path: String, key: String) {
        try {
            ARouter.getInstance().build(path).withInt(key, value).navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "jumpToPath: ", e)
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity is started from a context
     * that is not an Activity.
     */
    @JvmStatic
    fun jumpToPathWithBundle(bundle: Bundle, path: String) {
        try {
            ARouter.getInstance().build(path).with(bundle).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "jumpToPath: ", e)
        }
    }

    @JvmStatic
    fun jumpToPath(path: String) {
        try {
            ARouter.getInstance().build(path).navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "jumpToPath: ", e)
        }
    }

    /**
     * The extra always goes under the fixed key "extra_data", so the target page must read that
     * key.
     */
    fun jumpToPathWithStringExtra(path: String, extraData: String) {
        try {
            ARouter.getInstance().build(path).withString("extra_data", extraData)
                .navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "jumpToPath: ", e)
        }
    }

    /**
     * A null value is passed through to the Postcard; navigation still takes place.
     */
    @JvmStatic
    fun jumpToPathWithKeyValue(path: String, key: String, value: String?) {
        try {
            ARouter.getInstance().build(path).withString(key, value).navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "jumpToPath: ", e)
        }
    }

    /**
     * Always puts true under "extra_flag"; callers cannot pass false through this helper.
     */
    fun jumpToPathWithBooleanExtra(path: String) {
        try {
            ARouter.getInstance().build(path).withBoolean(
                "extra_flag",
                true
            ) // boolean
                .navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "jumpToPath: ", e)
        }
    }

    /**
     * Sets FLAG_ACTIVITY_SINGLE_TOP, so when the target is already on top of the stack it receives
     * the new intent instead of a second instance being created.
     */
    fun jumpToPathWithSingleTopFlag(path: String) {
        try {
            ARouter.getInstance().build(path).withFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            ).navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "jumpToPathWithFlag: ", e)
        }
    }

    /**
     * Opens the fixed "/main/echat" route with type under "extra_type".
     */
    @JvmStatic
    fun goToCustomerService(type: String) {
        try {
            ARouter.getInstance().build("/main/echat")
                .withString("extra_type", type)
                .navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "goToCustomerServicePage: ", e)
        }
    }

    /**
     * Every React Native page opens through the fixed "/coreImpl/rn_host" route with the module
     * name under "rn_module_name". A null bundle just leaves out "rn_key_params", so the host page
     * must handle its absence.
     */
    @JvmStatic
    fun goToRnPage(bundle: Bundle?, moduleName: String) {
        try {
            ARouter.getInstance().build("/coreImpl/rn_host")
                .withString("rn_module_name", moduleName)
                .apply {
                    bundle?.let { withBundle("rn_key_params", it) }
                }.navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "goToRnPage: ", e)
        }
    }

    /**
     * Assigning systemUiVisibility replaces every other visibility flag with the light-status-bar
     * flag, which asks for dark status-bar icons. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set
     * for the statusBarColor assignment to take effect.
     */
    fun setLightStatusBar(activity: Activity) {
        val window: Window = activity.window
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, ColorRes2.ppColorBackgroundLight)
    }

    /**
     * The whole bundle is copied into the postcard first and "url" is put afterwards, so the url
     * argument overrides any "url" the bundle holds. When the title is empty or missing,
     * "navigationBarHidden" keeps whatever value the bundle carries.
     */
    fun openWebViewWithBundle(bundle: Bundle, url: String) {
        try {
            val title = bundle.getString("extra_title")
            val postcard: Postcard = ARouter.getInstance().build("/common/webview").with(bundle)
                .withString("url", url)
            // A title in the bundle also shows the navigation bar
            if (!TextUtils.isEmpty(title)) {
                postcard.withString("title", title)
                postcard.withString("navigationBarHidden", "false")
            }
            postcard.navigation()
        } catch (e: Exception) {
            Logger2.e("RouterManager", "jumpToPath: ", e)
        }
    }

    /**
     * Same as jumpToPathWithKeyValue with the web view route and the "url" key, so failures are
     * logged there.
     */
    fun openWebView(url: String) {
        jumpToPathWithKeyValue("/common/webview", "url", url)
    }

    /**
     * Unlike openWebViewWithBundle, the navigation bar is always requested, and url may be null.
     */
    fun openWebViewWithTitle(url: String?, title: String) {
        try {
            ARouter.getInstance().build("/common/webview").withString("url", url)
                .withString("navigationBarHidden", "false").withString("title", title).navigation()
        } catch (e: Exception) {
            // navigation failures are ignored
        }
    }

    /**
     * Shows the default avatar as a placeholder while loading and crops the result to a circle;
     * Glide.with ties the request to the lifecycle of context.
     */
    @JvmStatic
    fun loadAvatar(context: Context, imgUrl: String?, view: ImageView) {
        val requestOptions =
            ImageRequestOptions.placeholderOf(DrawableIds.cv_avatar_default)
                .circleCrop()
        Glide.with(context)
            .load(imgUrl)
            .apply(requestOptions)
            .into(view)
    }

    /**
     * With a theme, the context is wrapped in a ContextThemeWrapper and the theme's resource
     * configuration is applied as an override, so theme attributes in the drawable resolve against
     * that theme; without one, the context's own theme is used. applyOverrideConfiguration is
     * called straight after construction because the wrapper rejects it once its resources have
     * been read.
     */
    fun getThemedDrawable(context: Context, drawableResId: Int, theme: Resources.Theme?): Drawable? {
        val themeContext: Context
        if (theme != null) {
            val wrapper = ContextThemeWrapper(context, theme)
            wrapper.applyOverrideConfiguration(theme.resources.configuration)
            themeContext = wrapper
        } else {
            themeContext = context
        }
        return AppCompatResources.getDrawable(themeContext, drawableResId)
    }

    /**
     * Loads a drawable from `resourcesContext` through the themed AppCompat lookup and falls
     * back to [ResourcesCompat] when that lookup is disabled or fails.
     *
     * @param appContext       the context whose package is compared with the resources context.
     * @param resourcesContext the context where to find the drawable resource.
     * @param id               the id of the drawable to return.
     * @param theme            the resources theme to apply to the drawable.
     */
    fun getDrawableCompat(
        appContext: Context,
        resourcesContext: Context,
        id: Int,
        theme: Resources.Theme?
    ): Drawable? {
        try {
            // When enabled is false this branch is skipped and control falls through to the
            // ResourcesCompat lookup at the end.
            if (enabled) {
                return getThemedDrawable(resourcesContext, id, theme)
            }
        } catch (ignore: NoClassDefFoundError) {
            // Disable further attempts and fall back to the plain Resources lookup.
            enabled = false
        } catch (ignore: IllegalStateException) {
            // An IllegalStateException is rethrown when both contexts belong to the same package;
            // for a different package the drawable is loaded through ContextCompat without the
            // theme.
            if (appContext.packageName == resourcesContext.packageName) {
                throw ignore
            }
            return ContextCompat.getDrawable(resourcesContext, id)
        } catch (ignore: Resources.NotFoundException) {
        }
        // Reached when enabled is false, after a NoClassDefFoundError, or after a
        // Resources.NotFoundException; a null theme falls back to the resources context's own
        // theme.
        val finalTheme = theme ?: resourcesContext.theme
        return ResourcesCompat.getDrawable(resourcesContext.resources, id, finalTheme)
    }


    /**
     * Determines the sample size used to downsample the encoded image for the requested size.
     */
    @JvmStatic
    fun calculateSampleSize(
        rotationOptions: RotationOptions,
        resizeOptions: ResizeOptions?,
        encodedImage: EncodedImageData,
        maxBitmapSize: Int
    ): Int {
        // An invalid encoded image gets sample size 1, so it is decoded without downsampling.
        if (!EncodedImageData.isValid(encodedImage)) {
            return 1
        }
        check(EncodedImageData.isValid(encodedImage))
        // computedSizeDecoder is the wanted scale of the decoded image; it stays 1 with no resize
        // options or when any requested or encoded dimension is zero, or any requested dimension
        // is negative.
        val computedSizeDecoder: Float = if (resizeOptions == null) {
            1f
        } else if (resizeOptions.height <= 0 || resizeOptions.width <= 0 || encodedImage.width == 0 ||
            encodedImage.height == 0
        ) {
            1f
        } else {
            // When image metadata is not used, the angle is 0; otherwise the stored angle must be
            // 0, 90, 180 or 270, or check throws IllegalStateException.
            val rotationAngle =
                if (!rotationOptions.useImageMetadata()) {
                    0
                } else {
                    encodedImage.rotationAngle
                        .also {
                            check(it == 0 || it == 90 || it == 180 || it == 270)
                        }
                }
            val swapDimensions = rotationAngle == 90 || rotationAngle == 270
            val widthAfterRotation = if (swapDimensions) encodedImage.height else encodedImage.width
            val heightAfterRotation = if (swapDimensions) encodedImage.width else encodedImage.height
            val widthRatio = resizeOptions.width.toFloat() / widthAfterRotation
            val heightRatio = resizeOptions.height.toFloat() / heightAfterRotation
            // The larger ratio is kept, so the decoded image stays at least as large as the
            // request in both dimensions. For example a 200x100 request for a 1000x1000 image
            // gives ratios 0.2 and 0.1, so ratio is 0.2.
            val ratio = max(
                widthRatio,
                heightRatio
            )
            if (FLog.isLoggable(Log.VERBOSE)) {
                val message: String = String.format(
                    null,
                    "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f",
                    resizeOptions.width, resizeOptions.height,
                    widthAfterRotation, heightAfterRotation, widthRatio, heightRatio, ratio
                )
                FLog.v("DownsampleUtil", message)
            }
            ratio
        }
        val imageFormat = encodedImage.imageFormat
        val sampleSize: Int
        // For JPEG, a ratio above 2/3 gives 1; otherwise the sample size doubles from 2 until the
        // loop condition holds, so it is always a power of two. For ratio 0.2: at 2 the left side
        // is about 0.333, which exceeds 0.2; at 4 it is about 0.167, so the loop stops and the
        // sample size is 4.
        if (imageFormat == ImageFormats.JPEG) {
            // JPEG decoders only support power-of-two sample sizes
            sampleSize = if (computedSizeDecoder > 2.0f / 3.0f) {
                1
            } else {
                var degree = 2
                while (true) {
                    val intermediate = 1.0 / (degree * 2)
                    if (0.33333334f * intermediate + intermediate <= computedSizeDecoder) {
                        break
                    }
                    degree *= 2
                }
                degree
            }
        } else {
            // For other formats the candidate grows by one and the result is one less than where
            // the loop stops. For ratio 0.2 the left side is about 0.667, 0.389, 0.278 and 0.217
            // for 2 through 5, then 0.178 at 6, so the result is 5. Both loops end because the
            // left side shrinks toward zero while the ratio stays positive.
            sampleSize = if (computedSizeDecoder > 2.0f / 3.0f) {
                1
            } else {
                var degree = 2
                while (true) {
                    val d = degree.toDouble()
                    if (1.0 / (Math.pow(d, 2.0) - d) * 0.33333334f + 1.0 / d <= computedSizeDecoder) {
                        break
                    }
                    degree++
                }
                degree - 1
            }
        }
        // The sample size is then raised further, doubling for JPEG and adding one otherwise,
        // until the larger original dimension divided by it, using integer division, is at most
        // maxSize. The dimensions here are unrotated, and maxBitmapDimension from resizeOptions
        // replaces maxBitmapSize when given. For example a 5000 px JPEG with maxSize 2048 goes 1,
        // 2, 4 and stops at 4 (1250).
        val maxDimension = max(
            encodedImage.height,
            encodedImage.width
        )
        val maxSize = if (resizeOptions != null) resizeOptions.maxBitmapDimension else maxBitmapSize.toFloat()
        var sSize = sampleSize
        while (maxDimension / sSize > maxSize) {
            if (encodedImage.imageFormat == ImageFormats.JPEG) {
                sSize *= 2
            } else {
                sSize++
            }
        }
        return sSize
    }

    /**
     * Always strips spaces, dashes and plus signs; the length rules apply only when
     * BaseApplication.isNG() returns true. Then 10 digits get a leading 0, 11 are kept, and longer
     * numbers lose a leading "234" or "0234" and get a 0 only when 10 digits remain; any other
     * length is returned as stripped. For example "+234 803-123-4567" becomes "2348031234567",
     * then "8031234567", then "08031234567".
     */
    @JvmStatic
    fun normalizePhoneNumber(phone: String): String {
        var phoneNumber = phone
        phoneNumber = phoneNumber.trim().replace(" ", "").replace("-", "").replace("+", "")
        if (BaseApplication.isNG()) {
            if (phoneNumber.length == 10) {
                phoneNumber = "0$phoneNumber"
            } else if (phoneNumber.length == 11) {
                //正常号码
            } else if (phoneNumber.length > 11) {
                if (phoneNumber.startsWith("234")) {
                    phoneNumber = phoneNumber.substring(3, phoneNumber.length)
                    if (phoneNumber.length == 10) {
                        phoneNumber = "0$phoneNumber"
                    }
                } else if (phoneNumber.startsWith("0234")) {
                    phoneNumber = phoneNumber.substring(4, phoneNumber.length)
                    if (phoneNumber.length == 10) {
                        phoneNumber = "0$phoneNumber"
                    }
                }
            }
        }
        return phoneNumber
    }

    /**
     * 截取拼音首字母，判断是不不是字母，不是就放到#下面
     */
    @JvmStatic
    fun getFirstLetterIndex(pinYin: String?): String {
        if (TextUtils.isEmpty(pinYin)) {
            return "#"
        }
        // Only the first character is uppercased with the default locale, and "[A-Z]" matches
        // ASCII letters alone, so digits, symbols and letters outside A to Z all give "#". For
        // example "zhang" gives "Z" and "3d" gives "#".
        val sortString = pinYin!!.substring(0, 1).uppercase(Locale.getDefault())
        return if (sortString.matches("[A-Z]".toRegex())) {
            sortString
        } else {
            "#"
        }
    }

    /**
     * Provides access to the ImagePipeline.
     */
    @JvmStatic
    fun getImagePipeline(): ImagePipeline? {
        val imagePipelineFactory = ImagePipelineFactory.getInstance()
        // checkNotNull throws NullPointerException with this message when the factory is null, so
        // Fresco must be initialized before this is called.
        Preconditions.checkNotNull(imagePipelineFactory, "ImagePipelineFactory was not initialized!")
        return imagePipelineFactory!!.imagePipeline
    }


    suspend fun preCheckPhone(
        accApi: IApiAccountService,
        phoneNumber: String,
        isForgetPasscode: String? = null
    ): Any? {
        // Forwards to the account service with the last two arguments fixed to null and returns
        // its result untyped; this suspends for as long as that call does.
        return accApi.preCheckPhoneMvvm(phoneNumber, isForgetPasscode, null, null)
    }

    /**
     * Compares two calendar days to determine if day 1 is before day 2.
     *
     * @param day1 first day to compare
     * @param day2 second day to compare
     * @return true if day1 is before day2, false otherwise.
     */
    fun isBeforeCalendarDay(day1: CalendarDay, day2: CalendarDay): Boolean {
        if (day1.year < day2.year) {
            return true
        } else if (day1.year > day2.year) {
            return false
        }
        if (day1.month < day2.month) {
            return true
        } else if (day1.month > day2.month) {
            return false
        }
        // Fields are compared in the order year, month, day, so equal days give false and a
        // smaller year wins whatever the months are; for example year 1 month 12 against year 2
        // month 1 gives true on the year alone.
        return day1.day < day2.day
    }

    /**
     * Null-safe check whether a collection is empty.
     *
     * @param c collection to check, may be null.
     * @return true if the collection is null or empty, false otherwise.
     */
    fun isCollectionEmpty(c: Collection<*>?): Boolean {
        return c == null || c.size == 0
    }

    /**
     * Reads a metadata string from the installed APK file at applicationInfo.sourceDir through
     * ApiResponseCallback.readMetadataString, parses it as a flat JSON object into a map and
     * returns the value for key. The result is null when sourceDir is empty, when no metadata
     * string is found, when the key is absent, or when the JSON is malformed, since JSONException
     * is caught here. The file is read and parsed again on every call.
     */
    @JvmStatic
    fun getApkMetaValue(context: Context, key: String?): String? {
        var metaMap: MutableMap<String?, String?>? = null
        try {
            var sourceDir: String?
            try {
                // Any Throwable while reading applicationInfo leaves sourceDir null, which skips
                // the file read.
                sourceDir = context.applicationInfo?.sourceDir
            } catch (throwable: Throwable) {
                sourceDir = null
            }
            // get from apk file
            if (!TextUtils.isEmpty(sourceDir)) {
                metaMap = ApiResponseCallback.readMetadataString(File(sourceDir!!)).let {
                    if (it != null) {
                        val jsonObject = JSONObject(it)
                        val keys = jsonObject.keys()
                        val map = HashMap<String?, String?>()
                        while (keys.hasNext()) {
                            val k = keys.next().toString()
                            // getString coerces non-string JSON values such as numbers to their
                            // string form.
                            val v = jsonObject.getString(k)
                            map[k] = v
                        }
                        map
                    } else {
                        null
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (metaMap == null) {
            return null
        }
        return metaMap[key]
    }

    /**
     * Prefers the display's real size, which includes system decorations such as the navigation
     * bar, and falls back to displayMetrics.widthPixels when no WindowManager is returned. Both
     * follow the current orientation.
     */
    fun getScreenWidth(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        if (manager == null) {
            val displayMetrics = context.resources.displayMetrics
            return displayMetrics.widthPixels
        }
        val point = Point()
        manager.defaultDisplay.getRealSize(point)
        return point.x
    }


    /**
     * Type 2 is rebuilt as a resource icon from package and id, 4 as a content-URI icon and 6 as
     * an adaptive-bitmap content-URI icon; every other type, including -1 when the type cannot be
     * read, goes through createFromIcon. The !! means a type 2 icon whose package cannot be read,
     * or a type 4 or 6 whose URI cannot be read, throws NullPointerException.
     */
    fun toIconCompat(icon: Icon): IconCompat {
        Preconditions.checkNotNull(icon)
        when (getIconType(icon)) {
            2 -> return IconCompat.createWithResource(
                null,
                getIconResPackage(icon)!!,
                getIconResId(icon)
            )
            4 -> return IconCompat.createWithContentUri(
                getIconUri(icon)!!
            )
            6 -> return IconCompat.createWithAdaptiveBitmapContentUri(
                getIconUri(icon)!!
            )
            else -> {
                return IconCompat.createFromIcon(icon)
            }
        }
    }

    /**
     * Below API 28 the public getUri method is called by reflection; the three reflective failures
     * are logged and give null, while other exceptions, such as a failed cast, propagate.
     */
    fun getIconUri(icon: Any): Uri? {
        if (Build.VERSION.SDK_INT >= 28) {
            return ApiCompat2.getIconUri(icon)
        }
        try {
            return icon.javaClass.getMethod("getUri").invoke(icon) as Uri?
        } catch (e: IllegalAccessException) {
            Log.e("IconCompat", "Unable to get icon uri", e)
        } catch (e: InvocationTargetException) {
            Log.e("IconCompat", "Unable to get icon uri", e)
        } catch (e: NoSuchMethodException) {
            Log.e("IconCompat", "Unable to get icon uri", e)
        }
        return null
    }

    /**
     * Returns -1 after a reflective failure below API 28, which toIconCompat sends to its
     * createFromIcon branch.
     */
    fun getIconType(icon: Any): Int {
        if (Build.VERSION.SDK_INT >= 28) {
            return ApiCompat2.getIconType(icon)
        }
        try {
            return icon.javaClass.getMethod("getType").invoke(icon) as Int
        } catch (e: IllegalAccessException) {
            Log.e("IconCompat", "Unable to get icon type $icon", e)
        } catch (e: InvocationTargetException) {
            Log.e("IconCompat", "Unable to get icon type $icon", e)
        } catch (e: NoSuchMethodException) {
            Log.e("IconCompat", "Unable to get icon type $icon", e)
        }
        return -1
    }

    /**
     * Returns null after a reflective failure below API 28.
     */
    fun getIconResPackage(icon: Any): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            return ApiCompat2.getIconResPackage(icon)
        }
        try {
            return icon.javaClass.getMethod("getResPackage").invoke(icon) as String?
        } catch (e: IllegalAccessException) {
            Log.e("IconCompat", "Unable to get icon package", e)
        } catch (e: InvocationTargetException) {
            Log.e("IconCompat", "Unable to get icon package", e)
        } catch (e: NoSuchMethodException) {
            Log.e("IconCompat", "Unable to get icon package", e)
        }
        return null
    }

    /**
     * Returns 0 after a reflective failure below API 28.
     */
    fun getIconResId(icon: Any): Int {
        if (Build.VERSION.SDK_INT >= 28) {
            return ApiCompat2.getIconResId(icon)
        }
        try {
            return icon.javaClass.getMethod("getResId").invoke(icon) as Int
        } catch (e: IllegalAccessException) {
            Log.e("IconCompat", "Unable to get icon resource", e)
        } catch (e: InvocationTargetException) {
            Log.e("IconCompat", "Unable to get icon resource", e)
        } catch (e: NoSuchMethodException) {
            Log.e("IconCompat", "Unable to get icon resource", e)
        }
        return 0
    }

    /**
     * Converts milliseconds to whole seconds, truncating toward zero, then adds a fixed offset of
     * 2082844800 seconds; fromMacTimestamp subtracts the same offset, so a round trip loses only
     * the sub-second part.
     */
    fun toMacTimestamp(date: Date): Long {
        return date.time / 1000L + 2082844800L
    }

    fun fromMacTimestamp(macTimestamp: Long): Date {
        return Date((macTimestamp - 2082844800L) * 1000L)
    }

    /**
     * Builds a matrix that maps viewBox coordinates into viewPort. postTranslate followed by
     * preScale gives translate times scale, so a point p maps to (p.x * sx + tx, p.y * sy + ty).
     * For example viewBox 0,0,100,50 in viewPort 0,0,200,200 with "xMidYMid" and defaultSlice 0
     * gives sx = sy = 2, tx 0 and ty 50, so the box fills x 0..200 and y 50..150.
     */
    fun computeViewBoxMatrix(
        viewBox: RectF,
        viewPort: RectF,
        aspectRatio: String,
        defaultSlice: Int
    ): Matrix {
        val vbx = viewBox.left.toDouble()
        val vby = viewBox.top.toDouble()
        val vbw = viewBox.width().toDouble()
        val vbh = viewBox.height().toDouble()
        var vpx = viewPort.left.toDouble()
        var vpy = viewPort.top.toDouble()
        val vpw = viewPort.width().toDouble()
        val vph = viewPort.height().toDouble()
        var tx: Double
        var ty: Double
        var sx = vpw / vbw
        var sy = vph / vbh
        tx = vpx - vbx * sx
        ty = vpy - vby * sy
        // defaultSlice 0 scales uniformly to fit, 1 scales uniformly to fill
        if (defaultSlice == 2) {
            sx = Math.min(sx, sy)
            sy = sx
            if (sx > 1.0) {
                tx -= (vpw / sx - vbw) / 2
                ty -= (vph / sx - vbh) / 2
            } else {
                tx -= (vpw - vbw * sx) / 2
                ty -= (vph - vbh * sx) / 2
            }
        } else {
            // With aspectRatio "none", or a defaultSlice other than 0 or 1, the x and y scales
            // stay independent and the box is stretched to the viewport.
            if (!aspectRatio.equals("none") && defaultSlice == 0) {
                sx = Math.min(sx, sy)
                sy = sx
            } else if (!aspectRatio.equals("none") && defaultSlice == 1) {
                sx = Math.max(sx, sy)
                sy = sx
            }
            tx = vpx - vbx * sx
            ty = vpy - vby * sy
            // Alignment tokens are found with case-sensitive contains, so "xMidYMid" centers both
            // axes, while "xMin" or "YMin" adds nothing and leaves the box at the viewport origin.
            if (aspectRatio.contains("xMid")) {
                tx += (vpw - vbw * sx) / 2
            }
            if (aspectRatio.contains("xMax")) {
                tx +=  (vpw - vbw * sx)
            }
            if (aspectRatio.contains("YMid")) {
                ty += (vph - vbh * sy) / 2
            }
            if (aspectRatio.contains("YMax")) {
                ty +=  (vph - vbh * sy)
            }
        }
        val matrix = Matrix()
        matrix.postTranslate(
            tx.toFloat(),
            ty.toFloat()
        )
        matrix.preScale(sx.toFloat(), sy.toFloat())
        return matrix
    }


    /**
     * Descends only through the first child of each ViewGroup and returns the first TextView on
     * that path, including subclasses such as Button. A ViewGroup with no children gives a null
     * child from getChildAt(0), and so null.
     */
    fun findTextView(view: View?): TextView? {
        return if(view is TextView){
            view
        }else if(view is ViewGroup){
            findTextView(view.getChildAt(0))
        }else {
            null
        }
    }

    /**
     * Encodes an object to MMKV storage.
     *
     * @param mmkv MMKV instance to use.
     * @param key Key to encode the object under.
     * @param value Object to encode; parcelable objects are stored directly, others are
     * serialized. Null removes the key.
     */
    fun encodeToMmkv(mmkv: MMKV, key: String, value: Any?) {
        if (value == null) {
            mmkv.remove(key)
        } else if (value is Parcelable) {
            mmkv.encode(key, value)
        } else {
            // Values that are not Parcelable go through Java serialization, so the value and
            // everything it references must be Serializable; otherwise writeObject throws, the
            // exception is printed, and nothing is written, which leaves any earlier value under
            // key.
            try {
                ByteArrayOutputStream().use { byteArrayOutputStream ->
                    ObjectOutputStream(byteArrayOutputStream).use { out ->
                        out.writeObject(value)
                        mmkv.encode(key, byteArrayOutputStream.toByteArray())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Decodes an object from MMKV storage.
     *
     * @param mmkv MMKV instance to use.
     * @param name Key to decode the object from.
     * @return The decoded object, or null if not found or not readable.
     */
    inline fun <reified T : Any> decodeFromMmkv(mmkv: MMKV, name: String): T? {
        // The branch is chosen from the reified T, so a value must be read back with the same kind
        // of type it was written with: a Parcelable class for values stored by encodeToMmkv's
        // Parcelable branch, any other class for serialized bytes.
        return if (Parcelable::class.java.isAssignableFrom(T::class.java)) {
            mmkv.decodeParcelable(name, T::class.java as Class<Parcelable>) as? T
        } else {
            // A missing key, unreadable bytes or an object of another type give null.
            val data = mmkv.decodeBytes(name)
            if (data != null) {
                try {
                    ByteArrayInputStream(data).use { byteArrayInputStream ->
                        ObjectInputStream(byteArrayInputStream).use { input ->
                            input.readObject() as? T
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * Creates a [Handler] on the current thread's looper, or on the main looper when the
     * current thread has none.
     */
    fun createHandler(): Handler {
        if (Looper.myLooper() == null) {
            return Handler(Looper.getMainLooper())
        } else {
            return Handler()
        }
    }

    fun buildEventValues(data: ByteArray?, eventType: String?, policyId: Int?): ContentValues {

        // One timestamp is read and used for both "_created" and "_modified", so a new row starts
        // with equal values.
        val now: Long = System.currentTimeMillis() // Current timestamp in milliseconds
        val newRow = ContentValues().apply {
            put("_created", now)       // _created timestamp
            put("_modified", now)      // _modified timestamp (single value for both)
            // A null data, eventType or policyId is put as a null value for that column.
            put("_data", data)
            put("_event_type", eventType)
            put("_policy", policyId) // Use provided policy (nullable)
        }
        return newRow

    }

    fun buildGrowingIoEventUri(): Uri {
        return Uri.parse(
            "content://" + com.growingio.android.sdk.TrackerContext.get().packageName + ".EventDataContentProvider" +
                    File.separator + "events"
        )
    }

    /**
     * A literal IP address such as the bootstrap addresses below is parsed without a network
     * lookup. An UnknownHostException is wrapped in RuntimeException, so callers get an unchecked
     * exception.
     */
    fun resolveHost(hostname: String?): InetAddress {
        try {
            return InetAddress.getByName(hostname)
        } catch (e: UnknownHostException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Parses a URL string into an [HttpUrl] instance.
     * @param urlString The URL string to parse.
     * @return The parsed [HttpUrl].
     * @throws NullPointerException if the URL string is invalid.
     */
    fun parseHttpUrl(urlString: String): HttpUrl {
        return urlString.toHttpUrlOrNull() ?: throw NullPointerException("unable to parse url")
    }

    /**
     * The two bootstrap addresses let the resolver reach its own endpoint without a plain DNS
     * lookup, and includeIPv6(false) keeps IPv6 addresses out of the answers.
     */
    fun createCloudflareDnsOverHttps(client: OkHttpClient): DnsOverHttps {
        return DnsOverHttps.Builder().client(client)
            .url(parseHttpUrl("https://1.1.1.1/dns-query?ct=application/dns-udpwireformat"))
            .bootstrapDnsHosts(resolveHost("1.1.1.1"), resolveHost("1.0.0.1"))
            .includeIPv6(false).build()
    }

    /**
     * Same shape as createCloudflareDnsOverHttps, with another endpoint and bootstrap pair.
     */
    fun createGoogleDnsOverHttps(client: OkHttpClient): DnsOverHttps {
        return DnsOverHttps.Builder().client(client)
            .url(parseHttpUrl("https://dns.google/dns-query"))
            .bootstrapDnsHosts(resolveHost("8.8.4.4"), resolveHost("8.8.8.8"))
            .includeIPv6(false).build()
    }

    /**
     * An empty list yields the two defaults, Google first and then Cloudflare. Otherwise the
     * caller's list is sorted in place, so resolvers come out in ascending code order; codes 0 to
     * 7 each add one resolver, unknown codes are skipped and a repeated code adds a repeated
     * resolver. For example [3, 0, 9] is reordered to [0, 3, 9] and yields the code 0 resolver,
     * then the code 3 one, with 9 dropped.
     */
    fun buildDnsOverHttpsList(
        client: OkHttpClient,
        dnsOverHttpsList: ArrayList<Int>
    ): ArrayList<DnsOverHttps> {
        if (dnsOverHttpsList.isEmpty()) {
            val dnsOverHttpsList2 = ArrayList<DnsOverHttps>()
            dnsOverHttpsList2.add(createGoogleDnsOverHttps(client))
            dnsOverHttpsList2.add(createCloudflareDnsOverHttps(client))
            return dnsOverHttpsList2
        }
        val dnsOverHttpsList2 = ArrayList<DnsOverHttps>()
        dnsOverHttpsList.sort()
        var size = dnsOverHttpsList.size
        for (value in dnsOverHttpsList) {
            if (value == 0) { // google
                dnsOverHttpsList2.add(createGoogleDnsOverHttps(client))
            } else if (value == 1) { // cloudflare
                dnsOverHttpsList2.add(createCloudflareDnsOverHttps(client))
            } else if (value == 2) { // ali
                dnsOverHttpsList2.add(
                    DnsOverHttps.Builder().client(client)
                        .url(parseHttpUrl("https://dns.alidns.com/dns-query"))
                        .includeIPv6(false).post(false).build()
                )
            } else if (value == 3) { // google2
                // Differs from code 0 by sending queries with POST and by leaving includeIPv6 at
                // the builder's default.
                dnsOverHttpsList2.add(
                    DnsOverHttps.Builder().client(client)
                        .url(parseHttpUrl("https://dns.google/dns-query"))
                        .bootstrapDnsHosts(resolveHost("8.8.4.4"), resolveHost("8.8.8.8"))
                        .post(true).build()
                )
            } else if (value == 4) { // cleanbrowsing
                dnsOverHttpsList2.add(
                    DnsOverHttps.Builder().client(client)
                        .url(parseHttpUrl("https://doh.cleanbrowsing.org/doh/family-filter"))
                        .includeIPv6(false).build()
                )
            } else if (value == 5) { // cloudflare2
                dnsOverHttpsList2.add(
                    DnsOverHttps.Builder().client(client)
                        .url(parseHttpUrl("https://dns.cloudflare.com/.well-known/dns-query"))
                        .includeIPv6(false).post(true).build()
                )
            } else if (value == 6) { // opendns
                dnsOverHttpsList2.add(
                    DnsOverHttps.Builder().client(client)
                        .url(parseHttpUrl("https://doh.opendns.com/dns-query"))
                        .includeIPv6(false).post(false).build()
                )
            } else if (value == 7) { // dnspub
                dnsOverHttpsList2.add(
                    DnsOverHttps.Builder().client(client)
                        .url(parseHttpUrl("https://dns.pub/dns-query"))
                        .includeIPv6(false).post(false).build()
                )
            }
        }

        size = dnsOverHttpsList2.size

        return dnsOverHttpsList2
    }

    /**
     * Declared inside the object, so callers need AppUtils2 as a receiver in scope, for example
     * with(AppUtils2) { reader.readTextFully() }. Reads 8K-char chunks until read returns -1; a
     * read of zero chars does not end the loop, and the reader is not closed here.
     */
    fun Reader.readTextFully(): String {
        val texts = StringWriter()
        val buffer = CharArray(8 * 1024)
        var n = read(buffer)
        while (n >= 0) {
            texts.write(buffer, 0, n)
            n = read(buffer)
        }
        return texts.toString()
    }
}
