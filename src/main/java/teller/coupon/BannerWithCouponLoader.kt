/*
 * Queries the banner-with-coupon endpoint for the banner's trans type. A non-null result, or any
 * thrown error, is handed to a coroutine body that runs on the main dispatcher.
 */
package teller.coupon

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import teller.api.TellerApiHolder

internal class BannerWithCouponLoader(
    private val banner: ModelActivityBannerWithCoupon,
) {

    suspend fun load(scope: CoroutineScope) {
        runCatching<CommonResult?> {
            TellerApiHolder.service.queryBannerWithCoupon(banner.transType.orEmpty())
        }.onSuccess { result ->
            if (result != null) {
                // A null result is dropped here, so neither handler runs. The quick-access loader
                // differs: it forwards null.
                withContext(Dispatchers.Main) { BannerCouponCoroutine(result, null, banner).invokeSuspend(Unit) }
            }
        }.onFailure { throwable ->
            withContext(Dispatchers.Main) { ThrowableLogCoroutine3(throwable, null).invokeSuspend(Unit) }
        }
    }
}
