/*
 * Fetches OK card entrance data through the shared client's API service and returns the raw
 * response untyped.
 */
package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import jara.JaraPacketHolder

// Requests the OK card entrance data.
@JvmName("okCardEntranceCall")
internal suspend fun okCardEntranceCall(): Any? {
    val res = JaraPacketHolder.client.apiService as JaraPacketApiService
    return res.okCardEntrance()
}
