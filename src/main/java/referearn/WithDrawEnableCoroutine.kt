/*
 * Queries whether withdrawal to withDrawTarget is enabled, passing false as the second argument
 * where the presenter passes true.
 */
package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import jara.JaraPacketHolder

suspend fun withDrawEnableCoroutine(withDrawTarget: String) =
    (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
        .queryReferEarnWithDrawEnable(withDrawTarget, false)
