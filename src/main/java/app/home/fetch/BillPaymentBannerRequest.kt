package app.home.fetch

import com.galviza.jalrevo.core.network.PayApiService
import app.bridge.NetworkClients as ApiServiceHolder

/**
 * Banner request takes no input; it calls billpaymentHomeBanner on the pay service.
 */
suspend fun billPaymentBannerRequest() = (ApiServiceHolder.instance.payApiService as PayApiService).billpaymentHomeBanner()
