/*
 * Fetches refer-and-earn pop-up data through the shared client's API service and returns the
 * response untyped.
 */
package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import jara.JaraPacketHolder

// Requests the refer-and-earn pop-up data.
@JvmName("queryReferEarnPopCall")
internal suspend fun queryReferEarnPopCall(): Any? {
    val resp = JaraPacketHolder.client.apiService as JaraPacketApiService
    return resp.queryReferEarnPop()
}
