package app.velvotor

import androidx.annotation.DoNotInline
import androidx.privacysandbox.ads.adservices.appsetid.AppSetId
import androidx.privacysandbox.ads.adservices.appsetid.AppSetIdManager
import androidx.privacysandbox.ads.adservices.java.appsetid.AppSetIdManagerFutures
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture

import com.google.common.util.concurrent.ListenableFuture

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Java wrapper for [AppSetIdManager]. */
class VelvoTorFutures(
    val mVelvoTorManager: AppSetIdManager
) : AppSetIdManagerFutures() {

    /** Gets the AppSetId. */
    @DoNotInline
    override fun getVelvoTorAsync(): ListenableFuture<AppSetId> {
        // Each call gets its own scope, so no caller lifecycle cancels it; work runs on Default.
        val scope = CoroutineScope(Dispatchers.Default)
        // The coroutine's result or exception completes the returned future.
        return scope.async { VelvoTorSuspend(futures = this@VelvoTorFutures).run() }.asListenableFuture()
    }
}
