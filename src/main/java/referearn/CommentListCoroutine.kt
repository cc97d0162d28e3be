package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import com.galviza.jalrevo.jara_packet.bean.req.CommentReq
import jara.JaraPacketHolder

/**
 * Always fetches page 1 with 20 items for "ReferEarn".
 */
suspend fun commentListCoroutine() =
    (JaraPacketHolder.client.jaraPacketService as JaraPacketApiService)
        .queryComments(
            CommentReq(
                "ReferEarn",
                "", 1, 20
            )
        )
