/*
 * Fetches refer-and-earn records through the shared client's API service and passes the key, page
 * number and page size through unchecked and in their declared order.
 */
package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import jara.JaraPacketHolder

// Requests one page of refer-and-earn records.
@JvmName("queryReferRecordsCall")
internal suspend fun queryReferRecordsCall(
    finalQueryKey: String,
    pageNum: Int,
    pageSize: Int,
): Any? {
    val resp = JaraPacketHolder.client.apiService as JaraPacketApiService
    return resp.queryReferEarnRecords(finalQueryKey, pageNum, pageSize)
}
