/*
 * Fetches the OK card base amount by casting the shared client's API service and returning its
 * response untyped.
 */
package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import jara.JaraPacketHolder

// Requests the OK card base amount.
@JvmName("okCardBaseAmountCall")
internal suspend fun okCardBaseAmountCall(): Any? {
    val res = JaraPacketHolder.client.apiService as JaraPacketApiService
    return res.okCardBaseAmount()
}
