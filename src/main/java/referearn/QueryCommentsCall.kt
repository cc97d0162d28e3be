/*
 * Fetches refer-and-earn comments through the shared client's API service and returns the raw
 * response untyped.
 */
package referearn

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import com.galviza.jalrevo.jara_packet.bean.req.CommentReq
import jara.JaraPacketHolder

// Loads the first page of refer-and-earn comments.
@JvmName("queryCommentsCall")
internal suspend fun queryCommentsCall(): Any? {
    val resp = JaraPacketHolder.client.apiService as JaraPacketApiService
    // Every argument is a positional constant, so each call sends the same request.
    val param = CommentReq(
        "ReferEarn",
        "",
        1,
        20,
    )
    return resp.queryComments(param)
}
