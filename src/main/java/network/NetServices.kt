package network

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.network.api.MemberApiService

// The app's Retrofit services, as the QR-code and transfer-history calls reach them.
object NetServices {

    object ApiClient {
        @JvmStatic
        val client: PayApiService
            get() = NetworkClients.payApiService

        @JvmStatic
        val memberClient: MemberApiService
            get() = NetworkClients.memberApiService
    }
}
