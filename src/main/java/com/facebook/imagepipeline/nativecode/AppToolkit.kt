package com.facebook.imagepipeline.nativecode

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.mikepenz.iconics.Iconics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.WeakHashMap

/**
 * App helpers: the view-model request launchers, toasts, the process Application and a few device
 * queries. Subclasses split a range of characters in [splitRange].
 */
abstract class AppToolkit {

    /**
     * The characters from [start] to [end] taken from [characters], with the direction of travel.
     */
    abstract fun splitRange(start: Char, end: Char, characters: Iterable<Char>?): Pair<List<Char>, Any>

    companion object {

        /** The Application, set when the app starts. */
        @JvmField
        var application: Application? = null

        /** When the top screen was last told about a network failure, in wall-clock millis. */
        @JvmField
        var lastNetworkErrorNoticeMillis: Long = 0L

        /** Delayed requests by the LiveData they feed, so a newer one replaces one still running. */
        private val delayedJobs = WeakHashMap<LiveData<*>, Job>()

        /**
         * Runs [block] in the view model's scope and reports it to [liveData]: [LoadingState] first
         * when [showLoading], then [SuccessResult] with what the block returned, or [ErrorResult]
         * with the message for its failure (also toasted when [showErrorToast]). The request waits
         * [delay] millis first; a newer delayed request for the same LiveData cancels one still
         * running, so only the last of quick successive lookups reports.
         * A set bit of [defaultsMask] takes the default of its argument: 4 [delay], 8 [showLoading],
         * 16 [showErrorToast].
         */
        @JvmStatic
        fun <T> runRequest(
            vm: BaseViewModel,
            block: suspend () -> T,
            liveData: MutableLiveData<*>?,
            delay: Long = 0L,
            showLoading: Boolean = false,
            showErrorToast: Boolean = false,
            defaultsMask: Int = 0
        ): Job = runRequestWithOptions(
            vm,
            block,
            liveData,
            if ((defaultsMask and 4) != 0) 0L else delay,
            if ((defaultsMask and 8) != 0) false else showLoading,
            if ((defaultsMask and 16) != 0) false else showErrorToast
        )

        /**
         * [runRequest] with every argument given.
         */
        @JvmStatic
        fun <T> runRequestWithOptions(
            vm: BaseViewModel,
            block: suspend () -> T,
            liveData: MutableLiveData<*>?,
            delay: Long,
            showLoading: Boolean,
            showErrorToast: Boolean
        ): Job = launchRequest(vm, block, liveData, delay, showLoading, showErrorToast)

        /**
         * Like [runRequest], but [LoadingState] is always set first, so a screen can tell that a request is
         * still running from the LiveData's value. No error toast.
         */
        @JvmStatic
        fun <T> runLoadingRequest(vm: BaseViewModel, block: suspend () -> T, liveData: MutableLiveData<*>?, delay: Long): Job =
            launchRequest(vm, block, liveData, delay, true, false)

        /**
         * Runs [block] in the view model's scope and hands its result to [onSuccess], or the message
         * for its failure to [onError], both on the main thread.
         */
        @JvmStatic
        fun <T> runWithCallbacks(
            vm: BaseViewModel,
            block: suspend () -> T,
            onSuccess: (T) -> Unit,
            onError: (String) -> Unit
        ): Job = vm.viewModelScope.launch {
            val data = try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                CommonUtils.logError(e)
                onError(CommonUtils.getErrorMessage(e))
                return@launch
            }
            onSuccess(data)
        }

        private fun <T> launchRequest(
            vm: BaseViewModel,
            block: suspend () -> T,
            liveData: MutableLiveData<*>?,
            delayMillis: Long,
            showLoading: Boolean,
            showErrorToast: Boolean
        ): Job {
            @Suppress("UNCHECKED_CAST")
            val target = liveData as MutableLiveData<Any?>?
            val job = vm.viewModelScope.launch {
                // viewModelScope starts on the main thread at once, so the loading state is there
                // before this call returns.
                if (showLoading) target?.value = LoadingState
                if (delayMillis > 0L) delay(delayMillis)
                val result = try {
                    SuccessResult(withContext(Dispatchers.IO) { block() })
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    CommonUtils.logError(e)
                    val message = CommonUtils.getErrorMessage(e)
                    if (showErrorToast) ToastUtils.showLong(message)
                    ErrorResult(message)
                }
                target?.value = result
            }
            if (delayMillis > 0L && target != null) {
                synchronized(delayedJobs) {
                    delayedJobs.put(target, job)?.cancel()
                }
                job.invokeOnCompletion {
                    synchronized(delayedJobs) {
                        if (delayedJobs[target] === job) delayedJobs.remove(target)
                    }
                }
            }
            return job
        }

        /** Toasts [msg] briefly; a null or empty message shows nothing. */
        @JvmStatic
        fun showToast(msg: CharSequence?) {
            if (msg.isNullOrEmpty()) return
            ToastUtils.showShort(msg)
        }

        /** Toasts the string [resId] briefly. */
        @JvmStatic
        fun showToast(resId: Int) {
            ToastUtils.showShort(resId)
        }

        /** Toasts a success message briefly; a null or empty message shows nothing. */
        @JvmStatic
        fun showSuccessToast(msg: CharSequence?) {
            if (msg.isNullOrEmpty()) return
            ToastUtils.showShort(msg)
        }

        /** The Application: the one set at start, or else the process's own. */
        @JvmStatic
        fun requireApplication(): Application = application ?: Utils.getApp().also { application = it }

        /** [dp] in pixels of this device, rounded. */
        @JvmStatic
        fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

        /**
         * How many pictures and how many videos the device's shared storage holds, as (pictures,
         * videos). A count that cannot be read, without the media permission for example, is 0.
         */
        @JvmStatic
        fun countPicturesAndVideos(context: Context?): Pair<Int, Int> {
            if (context == null) return Pair(0, 0)
            return Pair(
                countMedia(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                countMedia(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            )
        }

        private fun countMedia(context: Context, uri: Uri): Int = try {
            context.contentResolver.query(uri, arrayOf(BaseColumns._ID), null, null, null)
                ?.use { it.count } ?: 0
        } catch (e: Exception) {
            0
        }

        /** Whether every one of [permissions] is granted. */
        @JvmStatic
        fun hasPermissions(context: Context, permissions: Array<out String>): Boolean = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** Readies the icon fonts for drawing. */
        @JvmStatic
        fun initIconFonts(application: Application) {
            Iconics.init(application)
        }
    }
}
