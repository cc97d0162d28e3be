/*
 * Fetches one page of refer-earn records for referId, with the page size fixed at 20 rather than
 * chosen by the caller.
 */
package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import jara.JaraPacketHolder

suspend fun referEarnRecordsCoroutine(referId: String, pageIndex: Int) =
    (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
        .queryReferEarnRecords(referId, pageIndex, 20)
