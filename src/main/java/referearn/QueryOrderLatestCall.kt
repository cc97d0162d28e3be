/*
 * Fetches the latest refer-and-earn orders through the shared client's API service and returns the
 * response untyped.
 */
package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import jara.JaraPacketHolder

// Requests the latest refer-and-earn orders.
@JvmName("queryOrderLatestCall")
internal suspend fun queryOrderLatestCall(): Any? {
    val res = JaraPacketHolder.client.apiService as JaraPacketApiService
    return res.queryReferEarnOrderLatest()
}
