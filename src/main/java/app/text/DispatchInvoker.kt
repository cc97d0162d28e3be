/*
 * Acts as a one-argument function whose action is fixed at construction by caseId. Each case casts
 * the receiver, and usually the argument, to the type it expects and does one small thing: a
 * deep-link argument check, rendering a collection element, returning a CameraX init future,
 * cancelling a future or job, reading an ad view's expired flag, shutting down a DataStore, or
 * building a MultiProcessCoordinator. Any caseId not listed, including 7, falls to the last
 * branch. The instance holds no state beyond its two fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import android.view.View
import androidx.camera.core.CameraX
import androidx.collection.ObjectList
import androidx.collection.ScatterSet
import androidx.core.view.ViewCompat
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.MultiProcessCoordinator
import androidx.navigation.NavDeepLink
import com.google.common.util.concurrent.ListenableFuture
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.snackbar.SnackBarAdView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Single-argument callback whose behaviour is selected by [caseId] and bound to [receiver]. */
class DispatchInvoker(
    val receiver: Any,
    val caseId: Int
) : (Any?) -> Any? {

    /**
     * A receiver or argument of the wrong type makes the cast throw ClassCastException; no branch
     * returns null for a mismatch.
     */
    override fun invoke(arg1: Any?): Any? {
        when (caseId) {
            0 -> {
                arg1 as String
                // True when the name is not among the deep link's argument names: with arguments
                // ["id"], "id" gives false and "page" gives true.
                return (receiver as NavDeepLink).argumentsNames.contains(arg1).not()
            }
            1 -> {
                // The identity check makes a collection that contains itself print "(this)"
                // instead of recursing into its own toString; a null element renders as "null".
                return if (arg1 === receiver as ObjectList<*>) "(this)" else arg1.toString()
            }
            2 -> {
                return if (arg1 === receiver as ScatterSet<*>) "(this)" else arg1.toString()
            }
            3 -> {
                // A Void? cast only accepts null, so the argument carries no data here.
                arg1 as Void?
                return (receiver as CameraX).initializeFuture
            }
            4 -> {
                arg1 as Throwable?
                val future = receiver as ListenableFuture<*>
                // Passing false lets a task that is already running finish uninterrupted; the
                // throwable is not inspected.
                future.cancel(false)
                return Unit
            }
            5 -> {
                // The entry's value must be a View, and the result tells whether its transition
                // name is in the receiver collection.
                val entry = arg1 as Map.Entry<*, *>
                return (receiver as Collection<*>).contains(
                    ViewCompat.getTransitionName(entry.value as View)
                )
            }
            6 -> {
                arg1 as Throwable?
                val job = receiver as Job
                // The job is cancelled with no cause, whatever throwable arrived.
                job.cancel(null)
                return Unit
            }
            8 -> {
                // The Boolean argument is ignored; only the view's mExpired flag is returned.
                arg1 as Boolean?
                return (receiver as InterstitialAdView).mExpired
            }
            9 -> {
                arg1 as Boolean?
                return (receiver as SnackBarAdView).mExpired
            }
            10 -> {
                arg1 as Throwable?
                @Suppress("UNCHECKED_CAST")
                var dataStoreImpl = receiver as DataStoreImpl<Any?>
                // A null throwable means a normal completion; otherwise the error is wrapped in a
                // Final state and offered to the in-memory cache.
                if (arg1 != null) {
                    val `final` = Final<Any?>(arg1)
                    dataStoreImpl.inMemoryCache.tryUpdate(`final`)
                }
                // Checking the Lazy first avoids creating a storage connection only to close it.
                if (dataStoreImpl.storageConnectionDelegate.isInitialized()) {
                    dataStoreImpl.storageConnection.close()
                }
                return Unit
            }
            else -> {
                arg1 as File
                // The coordinator is built from the scope's coroutine context and the given file.
                val coroutineContext = (receiver as CoroutineScope).coroutineContext
                return MultiProcessCoordinator(
                    coroutineContext,
                    arg1
                )
            }
        }
    }
}
