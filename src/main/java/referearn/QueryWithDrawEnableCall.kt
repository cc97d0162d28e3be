package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import jara.JaraPacketHolder

// Requests whether withdrawal is enabled for the given query type.
@JvmName("queryWithDrawEnableCall")
internal suspend fun queryWithDrawEnableCall(qryType: String): Any? {
    val resp = JaraPacketHolder.client.apiService as JaraPacketApiService
    // The second argument is always true; only qryType varies between calls.
    return resp.queryReferEarnWithDrawEnable(qryType, true)
}
