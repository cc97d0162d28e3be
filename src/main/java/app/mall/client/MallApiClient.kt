package app.mall.client

import app.bridge.RetrofitProvider
import com.galviza.jalrevo.mall.api.MallApiService

/**
 * The service proxy is created once per client, when the client is constructed.
 */
class MallApiClient {

    // Mall API service created from the shared Retrofit instance
    val api: MallApiService =
        RetrofitProvider.instance.retrofit.create(MallApiService::class.java)

    companion object {
        // Exposed as a static field so Java callers can reach the companion.
        @JvmField
        val provider = MallApiClientCompanion()
    }
}
