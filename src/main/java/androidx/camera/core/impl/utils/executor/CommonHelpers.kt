package androidx.camera.core.impl.utils.executor

import livedata.LiveDataObserver

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.webkit.WebView
import android.widget.AbsSeekBar
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.ActivityResultCaller
import androidx.appcompat.widget.WithHint
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import app.dispatch2.CallbackDispatcher

import kotlinx.coroutines.channels.BufferOverflow

import clicks.ClickTargets

import com.facebook.drawee.drawable.TransformAwareDrawable
import com.facebook.drawee.drawable.TransformCallback
import com.facebook.drawee.drawable.DrawableProperties
import com.facebook.imagepipeline.animated.factory.AnimatedFactory
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.utils.OnSectionListener

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import errors.ErrorCallbacks

import iconattrs.IconicsAttrsExtractor
import iconres.IconicsStyleable
import drawable.DrawableIconHolder

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.security.InvalidAlgorithmParameterException
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.spec.PSSParameterSpec
import java.util.Collections
import java.util.Locale

import kotlinx.coroutines.channels.Channel

import loading.LoadingChecks

import observing.ObserveResultHandler

import scroll.ScrollableViews

import signing.SignatureConfigException

import java.io.InputStream

import app.background.AppUpdateCheckLauncher
import app.background.AppUpgradeConfigLauncher

object CommonHelpers {
    /**
     * Volatile, so a value written on one thread is visible to readers on others.
     */
    @Volatile
    @JvmField
    var holder: Any? = null

    @JvmField
    var cachedText: String? = null

    @JvmField
    var cachedFlag: Boolean = false

    @JvmField
    var animatedFactory: AnimatedFactory? = null

    /**
     * Bit 1 of [defaultsMask] selects the default capacity, bit 2 the default overflow strategy.
     */
    fun createChannel(capacity: Int, defaultsMask: Int, onBufferOverflow: BufferOverflow?): Channel<Any?> {
        // The mask bits override the arguments even when explicit values are passed.
        val actualCapacity = if ((defaultsMask and 1) != 0) Channel.RENDEZVOUS else capacity
        val overflow = if ((defaultsMask and 2) != 0) BufferOverflow.SUSPEND else onBufferOverflow
        return when (actualCapacity) {
            Channel.RENDEZVOUS -> {
                // A rendezvous capacity with a non-suspending overflow becomes a single-slot
                // ResultDialog, because dropping needs at least one buffered slot.
                if (overflow === BufferOverflow.SUSPEND) Channel<Any?>(0) else Channel<Any?>(
                    1,
                    overflow!!
                )
            }

            Channel.UNLIMITED -> {
                Channel<Any?>(Int.MAX_VALUE)
            }

            Channel.CONFLATED -> {
                // CONFLATED already implies dropping the oldest item. Any overflow other than
                // SUSPEND is rejected instead of merged, including a null onBufferOverflow passed
                // without bit 2.
                if (overflow !== BufferOverflow.SUSPEND) throw IllegalArgumentException(
                    "CONFLATED capacity cannot be used with non-default onBufferOverflow"
                )
                Channel<Any?>(1, BufferOverflow.DROP_OLDEST)
            }

            Channel.BUFFERED -> {
                // A non-suspending overflow on BUFFERED uses one slot, not the default capacity.
                if (overflow === BufferOverflow.SUSPEND) Channel<Any?>(
                    Channel.BUFFERED
                ) else Channel<Any?>(1, overflow!!)
            }

            else -> if (overflow === BufferOverflow.SUSPEND) Channel<Any?>(
                actualCapacity
            ) else Channel<Any?>(actualCapacity, overflow!!)
        }
    }

    /**
     * @return Screen width in px
     */
    @JvmStatic fun getScreenWidth(): Int {
        val wm =
            CommonUtils.application.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return CommonUtils.application.getResources().getDisplayMetrics().widthPixels
        val point = Point()
        // getRealSize includes system decoration areas. The displayMetrics fallback may report a
        // smaller width.
        wm.getDefaultDisplay().getRealSize(point)
        return point.x
    }

    fun createSection(sectionName: String): CallbackDispatcher {
        return CallbackDispatcher(sectionName, 5)
    }

    fun isInteractive(view: View): Boolean {
        // Being clickable is not enough; the view also needs a click listener. A view with a
        // scrollable parent counts as interactive.
        return view is WebView || view is CompoundButton || view is AbsSeekBar
                || view is EditText || view.isClickable() && view.hasOnClickListeners()
                || ScrollableViews.isScrollableView(view.getParent()) || ClickTargets.isClickTarget(view)
    }

    /**
     * Launches two background tasks in the global scope.
     */
    fun launchUpdateChecks() {
        val ioScope = GlobalScope
        ioScope.launch { AppUpdateCheckLauncher.launch() }
        ioScope.launch { AppUpgradeConfigLauncher.launch() }
    }

    /**
     * Copies certain properties from one Drawable to another.
     */
    fun copyDrawableProperties(dest: Drawable?, src: Drawable?) {
        if (dest == null || src == null || dest === src) {
            return
        }
        // Properties known to be NOT related to state.
        dest.setBounds(src!!.getBounds())
        dest.setChangingConfigurations(src.getChangingConfigurations())
        dest.setLevel(src.getLevel())
        // Passing false keeps any animation in dest from restarting.
        dest.setVisible(src.isVisible(), false)
        // Properties related to current state.
        dest.setState(src.getState())
    }

    /**
     * Helper method for constructing a new StateListDrawable.
     */
    fun createStateListDrawable(
        ctx: Context,
        base: Drawable?,
        activated: Drawable?,
        crossfade: Boolean
    ): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_checked), activated)
        drawable.addState(intArrayOf(-android.R.attr.state_checked), base)
        if (crossfade) {
            // Both fades use the system short animation time.
            val duration = ctx.getResources().getInteger(android.R.integer.config_shortAnimTime)
            drawable.setEnterFadeDuration(duration)
            drawable.setExitFadeDuration(duration)
        }
        return drawable
    }

    /**
     * @return Returns a [Context] for the [ActivityResultCaller]. If the [caller] is an
     * [Activity] returns the [Activity] itself, if it's a [Fragment] returns its context.
     */
    fun getCallerContext(caller: ActivityResultCaller): Context {
        when (caller) {
            is Activity -> {
                return caller
            }

            is Fragment -> {
                // requireContext throws IllegalStateException when the fragment is not attached.
                return caller.requireContext()
            }

            else -> {
                throw IllegalArgumentException("The constructor's ActivityResultCaller argument must be Activity or Fragment.")
            }
        }
    }

    /**
     * Safe way to get the EmojiConsistency set from the Android system. Returns an empty set when
     * the lookup fails, the result is null or it holds anything other than int arrays.
     */
    val emojiConsistency: Set<Any>
        get() {
            try {
                // The class is looked up by name at runtime, so devices without it fall through to
                // the empty set.
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")
                val value = method.invoke(null)
                // A set holding even one element that is not an IntArray is discarded entirely
                // rather than filtered.
                if (!(value == null) && value is Set<*>) {
                    for (obj in value) {
                        if (obj !is IntArray) {
                            return Collections.emptySet()
                        }
                    }
                    return value as Set<Any>
                }
            } catch (exception: Throwable) {
                // Ignored
            }
            return Collections.emptySet()
        }

    @JvmStatic fun addSectionHeaders(
        recipients: MutableList<OnSectionListener?>,
        createT: (String) -> Any
    ): ArrayList<Any?> {
        var sectionString: String? = ""
        val ret = ArrayList<Any?>()
        for (recipient in recipients) {
            var currentSign: String? = recipient?.getSection()
            currentSign =
                if (TextUtils.isEmpty(currentSign)) "#" else currentSign!!.substring(0, 1)
                    .uppercase(Locale.getDefault())
            // Anything outside plain A-Z goes under "#", such as digits or accented letters. Under
            // a Turkish default locale, "i" uppercases to "İ" and lands there too.
            if (currentSign == null || !currentSign.matches("[A-Z]".toRegex())) {
                currentSign = "#"
            }
            // A header is added only when the section differs from the previous one. The list must
            // already be sorted by section, or the same letter gets several headers. sectionString
            // starts as "", so the first item always gets a header.
            if (sectionString != currentSign) {
                sectionString = currentSign

                ret.add(createT(sectionString ?: ""))
            }
            ret.add(recipient)
        }
        return ret
    }

    @Throws(SignatureConfigException::class)
    fun createSignature(algo: String?, spec: PSSParameterSpec?): Signature? {
        val signature: Signature = try {
            // An unsupported algorithm yields null rather than an exception, so callers must
            // handle null.
            Signature.getInstance(algo)
        } catch (exception: NoSuchAlgorithmException) {
            // Assume the algorithm isn't supported by the current device and return null.
            return null
        }
        try {
            // A null spec leaves the provider's default parameters in place.
            spec?.let { signature.setParameter(it) }
        } catch (e: InvalidAlgorithmParameterException) {
            throw SignatureConfigException(
                "Invalid RSASSA-PSS salt length parameter: ${e.message}",
                e
            )
        }
        return signature
    }

    /**
     * Applies the represented alpha value to the given color.
     */
    fun applyAlpha(color: Int, alpha: Int): Int {
        // Fast path for the following cases
        if (alpha == 0XFF) {
            return color
        }
        if (alpha == 0) {
            // Zero alpha clears only the top byte, so the RGB channels survive as fully
            // transparent.
            return color and 0xffffff
        }
        // Maps alpha from 0..255 onto 0..256 so that the multiply and shr 8 below stand in for a
        // divide by 255. For example, alpha 128 becomes 129, and a fully opaque color gives 255 *
        // 129 shr 8 = 128.
        val alphaBytes = alpha + (alpha shr 7)
        val colorAlpha = color ushr 24 // shift as unsigned as the byte might exceed 127
        // The result stays within 0..255 because colorAlpha is at most 255 and alphaBytes at most
        // 256. Opaque color with alpha 64: 255 * 64 shr 8 = 63.
        val combinedAlpha = colorAlpha * alphaBytes shr 8
        return combinedAlpha shl 24 or (color and 0x00ffffff)
    }

    /**
     * 使用LifeCycle 监听 LiveData 数据
     * Bits 8, 0x10 and 0x20 of [defaultsMask] replace [onError],
     * [needCheckSuccessWithErrorMsgNotEmpty] and [checkLoading] with their defaults.
     */
    fun observeLiveData(
        owner: LifecycleOwner, liveData: SingleLiveData<*>?, baseView: IBaseView,
        onSuccess: Function2<*, *, *>, onError: Function1<*, *>?,
        needCheckSuccessWithErrorMsgNotEmpty: Boolean, checkLoading: Function0<*>?,
        defaultsMask: Int
    ) {
        // Without bit 8, onError must be non-null or this throws. The same applies to checkLoading
        // without bit 0x20.
        val onErrorAction: Function1<*, *> =
            if ((defaultsMask and 8) != 0) ErrorCallbacks(12) else onError!!
        // Bit 0x10 forces needCheck to true whatever was passed.
        val needCheck = if ((defaultsMask and 0x10) != 0) true else needCheckSuccessWithErrorMsgNotEmpty
        val loadingCheck: Function0<*> =
            if ((defaultsMask and 0x20) != 0) LoadingChecks(8) else checkLoading!!
        // A null liveData is a no-op, but the defaults above are still resolved first.
        if (liveData != null) {
            val handler = ObserveResultHandler(
                needCheck, loadingCheck, baseView, true, onSuccess, liveData, onErrorAction
            )
            liveData.observe(owner, LiveDataObserver(handler))
        }
    }

    /**
     * [observeLiveData] for a success callback that takes the result alone; the live data's pending value is
     * not handed on. The error callback gets the response message.
     */
    fun <T> observeLiveData(
        owner: LifecycleOwner, liveData: SingleLiveData<out T>?, baseView: IBaseView,
        onSuccess: (T) -> Any?, onError: ((String?) -> Any?)?,
        needCheckSuccessWithErrorMsgNotEmpty: Boolean, checkLoading: Function0<*>?,
        defaultsMask: Int
    ) {
        @Suppress("UNCHECKED_CAST")
        val action = onSuccess as Function1<Any?, Any?>
        observeLiveData(
            owner, liveData, baseView, { _: Any?, value: Any? -> action.invoke(value) }, onError,
            needCheckSuccessWithErrorMsgNotEmpty, checkLoading, defaultsMask
        )
    }

    /**
     * Tries to apply hintText of a parent view to EditorInfo. Applies only if parent is
     * `WithHint`.
     */
    fun applyHintFromParent(ic: InputConnection?, outAttrs: EditorInfo, targetView: TextView) {
        // An existing hint is never overwritten.
        if (ic == null || outAttrs.hintText != null) {
            // no connection, or the editor already has a hint: do nothing
            return
        }
        // traverse the ancestors for hint
        var parent: ViewParent? = targetView.getParent()
        // The walk stops at the first ancestor that is not a View, such as the view root. The
        // nearest WithHint ancestor wins.
        while (parent is View) {
            if (parent is WithHint) {
                outAttrs.hintText = parent.getHint()
                return
            }
            parent = parent.getParent()
        }
    }

    /**
     * Invokes a static method on the given clazz with the given parameters
     *
     * Attempts to find the method in question on the given class and its
     * superclasses, if any. If not found, returns null.
     */
    fun invokeStaticMethod(
        clazz: Class<*>?,
        name: String,
        formalTypes: Array<Class<*>>,
        actualParams: Array<Any?>
    ): Any? {
        try {
            // getDeclaredMethod sees only methods declared on this exact class, which is why
            // lookup walks up superclasses on NoSuchMethodException.
            val method: Method = clazz!!.getDeclaredMethod(name, *formalTypes)
            method.setAccessible(true)
            // The null receiver means only static methods can be called.
            return method.invoke(null, *actualParams)
        } catch (exc: Throwable) {
            if (exc is NoSuchMethodException) {
                // Try the superclass, if there is a superclass to try to get
                val superClazz = clazz!!.getSuperclass()
                // Reaching a class with no superclass gives null, as does a null clazz, whose
                // NullPointerException lands in the catch.
                return if (superClazz == null) {
                    null
                } else invokeStaticMethod(
                    superClazz, name, formalTypes,
                    actualParams
                )
            }
            val wrapped = exc.cause
            // Reflective invoke wraps the target's exceptions. Only an IllegalArgumentException
            // cause is rethrown, as a new exception with the same message. Every other failure
            // returns null, which cannot be told apart from a method that returned null.
            if (wrapped is IllegalArgumentException) {
                // Rethrow the wrapped exception, so we can see where we invoked it
                throw IllegalArgumentException(wrapped.message)
            }
            // ignore exception as we are just reflecting
            return null
        }
    }

    /**
     * 读取 Theme.json 文件
     */
    fun readThemeJson(context: BaseApplication): String? {
        val assetManager = context.getAssets()
        val sbString = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    assetManager.open("Theme.json")
                )
            ).use { reader -> reader.forEachLine { sbString.append(it) } }
            val content = sbString.toString()

            return content
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Initializes the [DrawableIconHolder] with all attributes.
     */
    fun loadIconicsAttributes(ctx: Context, attrs: AttributeSet?, bundle: DrawableIconHolder) {
        val a = ctx.obtainStyledAttributes(attrs, IconicsStyleable.IconicsTextView)
        val allIconics = IconicsAttrsExtractor(
                ctx.getResources(), ctx.getTheme(), a,
                IconicsStyleable.IconicsTextView_iiv_all_icon,
                IconicsStyleable.IconicsTextView_iiv_all_size,
                IconicsStyleable.IconicsTextView_iiv_all_color,
                IconicsStyleable.IconicsTextView_iiv_all_padding,
                IconicsStyleable.IconicsTextView_iiv_all_contour_color,
                IconicsStyleable.IconicsTextView_iiv_all_contour_width,
                IconicsStyleable.IconicsTextView_iiv_all_background_color,
                IconicsStyleable.IconicsTextView_iiv_all_corner_radius,
                IconicsStyleable.IconicsTextView_iiv_all_background_contour_color,
                IconicsStyleable.IconicsTextView_iiv_all_background_contour_width,
                IconicsStyleable.IconicsTextView_iiv_all_shadow_radius,
                IconicsStyleable.IconicsTextView_iiv_all_shadow_dx,
                IconicsStyleable.IconicsTextView_iiv_all_shadow_dy,
                IconicsStyleable.IconicsTextView_iiv_all_shadow_color,
                IconicsStyleable.IconicsTextView_iiv_all_animations,
                IconicsStyleable.IconicsTextView_iiv_all_automirror
            )
            .createDrawable()

        // Each side derives from allIconics, so attributes set only in the "all" group apply to
        // every side.
        bundle.startDrawable =
            (IconicsAttrsExtractor(
                ctx.getResources(), ctx.getTheme(), a,

                IconicsStyleable.IconicsTextView_iiv_start_icon,

                IconicsStyleable.IconicsTextView_iiv_start_size,
                IconicsStyleable.IconicsTextView_iiv_start_color,
                IconicsStyleable.IconicsTextView_iiv_start_padding,

                IconicsStyleable.IconicsTextView_iiv_start_contour_color,
                IconicsStyleable.IconicsTextView_iiv_start_contour_width,

                IconicsStyleable.IconicsTextView_iiv_start_background_color,
                IconicsStyleable.IconicsTextView_iiv_start_corner_radius,
                IconicsStyleable.IconicsTextView_iiv_start_background_contour_color,
                IconicsStyleable.IconicsTextView_iiv_start_background_contour_width,

                IconicsStyleable.IconicsTextView_iiv_start_shadow_radius,
                IconicsStyleable.IconicsTextView_iiv_start_shadow_dx,
                IconicsStyleable.IconicsTextView_iiv_start_shadow_dy,
                IconicsStyleable.IconicsTextView_iiv_start_shadow_color,

                IconicsStyleable.IconicsTextView_iiv_start_animations,
                IconicsStyleable.IconicsTextView_iiv_start_automirror
            )
                .createDerivedDrawable(allIconics, false, true))
        bundle.topDrawable =
            (IconicsAttrsExtractor(
                ctx.getResources(), ctx.getTheme(), a,

                IconicsStyleable.IconicsTextView_iiv_top_icon,

                IconicsStyleable.IconicsTextView_iiv_top_size,
                IconicsStyleable.IconicsTextView_iiv_top_color,
                IconicsStyleable.IconicsTextView_iiv_top_padding,

                IconicsStyleable.IconicsTextView_iiv_top_contour_color,
                IconicsStyleable.IconicsTextView_iiv_top_contour_width,

                IconicsStyleable.IconicsTextView_iiv_top_background_color,
                IconicsStyleable.IconicsTextView_iiv_top_corner_radius,
                IconicsStyleable.IconicsTextView_iiv_top_background_contour_color,
                IconicsStyleable.IconicsTextView_iiv_top_background_contour_width,

                IconicsStyleable.IconicsTextView_iiv_top_shadow_radius,
                IconicsStyleable.IconicsTextView_iiv_top_shadow_dx,
                IconicsStyleable.IconicsTextView_iiv_top_shadow_dy,
                IconicsStyleable.IconicsTextView_iiv_top_shadow_color,

                IconicsStyleable.IconicsTextView_iiv_top_animations,
                IconicsStyleable.IconicsTextView_iiv_top_automirror
            )
                .createDerivedDrawable(allIconics, false, true))
        bundle.endDrawable =
            (IconicsAttrsExtractor(
                ctx.getResources(), ctx.getTheme(), a,

                IconicsStyleable.IconicsTextView_iiv_end_icon,

                IconicsStyleable.IconicsTextView_iiv_end_size,
                IconicsStyleable.IconicsTextView_iiv_end_color,
                IconicsStyleable.IconicsTextView_iiv_end_padding,

                IconicsStyleable.IconicsTextView_iiv_end_contour_color,
                IconicsStyleable.IconicsTextView_iiv_end_contour_width,

                IconicsStyleable.IconicsTextView_iiv_end_background_color,
                IconicsStyleable.IconicsTextView_iiv_end_corner_radius,
                IconicsStyleable.IconicsTextView_iiv_end_background_contour_color,
                IconicsStyleable.IconicsTextView_iiv_end_background_contour_width,

                IconicsStyleable.IconicsTextView_iiv_end_shadow_radius,
                IconicsStyleable.IconicsTextView_iiv_end_shadow_dx,
                IconicsStyleable.IconicsTextView_iiv_end_shadow_dy,
                IconicsStyleable.IconicsTextView_iiv_end_shadow_color,

                IconicsStyleable.IconicsTextView_iiv_end_animations,
                IconicsStyleable.IconicsTextView_iiv_end_automirror
            )
                .createDerivedDrawable(allIconics, false, true))
        bundle.bottomDrawable =
            (IconicsAttrsExtractor(
                ctx.getResources(), ctx.getTheme(), a,

                IconicsStyleable.IconicsTextView_iiv_bottom_icon,

                IconicsStyleable.IconicsTextView_iiv_bottom_size,
                IconicsStyleable.IconicsTextView_iiv_bottom_color,
                IconicsStyleable.IconicsTextView_iiv_bottom_padding,

                IconicsStyleable.IconicsTextView_iiv_bottom_contour_color,
                IconicsStyleable.IconicsTextView_iiv_bottom_contour_width,

                IconicsStyleable.IconicsTextView_iiv_bottom_background_color,
                IconicsStyleable.IconicsTextView_iiv_bottom_corner_radius,
                IconicsStyleable.IconicsTextView_iiv_bottom_background_contour_color,
                IconicsStyleable.IconicsTextView_iiv_bottom_background_contour_width,

                IconicsStyleable.IconicsTextView_iiv_bottom_shadow_radius,
                IconicsStyleable.IconicsTextView_iiv_bottom_shadow_dx,
                IconicsStyleable.IconicsTextView_iiv_bottom_shadow_dy,
                IconicsStyleable.IconicsTextView_iiv_bottom_shadow_color,

                IconicsStyleable.IconicsTextView_iiv_bottom_animations,
                IconicsStyleable.IconicsTextView_iiv_bottom_automirror
            )
                .createDerivedDrawable(allIconics, false, true))

        // The extractors above read from a. It must not be recycled before the last one has run,
        // since a TypedArray cannot be used after recycle.
        a.recycle()
    }

    /**
     * Sets callbacks on the given mapped drawable.
     *
     * @param mappedDrawable The drawable into which to set the callbacks.
     * @param drawableCallback Drawable callback. Can be null.
     * @param transformCallback Transform callback for when drawable wrapped in TransformAwareDrawable. Can be null.
     */
    fun setCallbacks(
        mappedDrawable: Drawable?, drawableCallback: Drawable.Callback?,
        transformCallback: TransformCallback?
    ) {
        if (mappedDrawable == null) {
            return
        }
        mappedDrawable.setCallback(drawableCallback)
        val maybeTransformAwareDrawable =
            (if (mappedDrawable is TransformAwareDrawable) mappedDrawable else null)
        // The transform callback is set only on a TransformAwareDrawable. Other drawables get only
        // the plain callback.
        maybeTransformAwareDrawable?.setTransformCallback(transformCallback)
    }

    /** Applies the given drawable properties to the drawable; -1 marks an unset value. */
    fun applyDrawableOptions(drawable: Drawable?, options: DrawableProperties?) {
        if (drawable == null) {
            return
        }
        options?.applyTo(drawable)
    }

    fun shouldShowPermissionRationale(caller: ActivityResultCaller, permission: String): Boolean {
        val activity: Activity
        when (caller) {
            is Activity -> {
                activity = caller
            }

            is Fragment -> {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                activity = caller.requireActivity()
            }

            else -> {
                // Callers that are neither Activity nor Fragment never show a rationale.
                return false
            }
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    @JvmStatic fun skipFully(input: InputStream, fullSkipDistance: Long) {
        var distance = fullSkipDistance
        // A negative distance is rejected before anything is read.
        if (distance < 0) {
            throw IllegalArgumentException()
        }
        while (distance > 0) {
            var skipped = input.skip(distance)
            // skip may return 0 without being at the end. Reading one byte tells EOF apart from a
            // stalled skip, and that byte counts as one skipped.
            if (skipped <= 0) {
                if (input.read() == -1) {
                    // Reached EOF before fully skipping
                    break
                } else {
                    skipped = 1
                }
            }
            distance -= skipped
        }
    }
}
