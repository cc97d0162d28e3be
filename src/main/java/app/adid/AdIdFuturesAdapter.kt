/*
 * Adapts the suspending AdIdManager.getAdId for callers that expect a ListenableFuture. Each call
 * starts a coroutine on Dispatchers.Default in a new CoroutineScope that is not tied to any
 * lifecycle, and converts its Deferred into the returned future; the caller needs the ad ID
 * permission named in the annotation.
 */
package app.adid

import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import androidx.privacysandbox.ads.adservices.java.adid.AdIdManagerFutures
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class AdIdFuturesAdapter(private val mAdIdManager: AdIdManager) : AdIdManagerFutures() {
    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    override fun getAdIdAsync(): ListenableFuture<AdId> {
        return CoroutineScope(Dispatchers.Default).async { mAdIdManager.getAdId() }.asListenableFuture()
    }
}
