/*
 * Fetches refer-and-earn home data through the shared client's API service and returns the
 * response untyped.
 */
package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import jara.JaraPacketHolder

// Requests the refer-and-earn home page data.
@JvmName("queryReferEarnHomeCall")
internal suspend fun queryReferEarnHomeCall(): Any? {
    val res = JaraPacketHolder.client.apiService as JaraPacketApiService
    return res.queryReferEarnHome()
}
