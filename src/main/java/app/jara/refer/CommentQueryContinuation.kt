/*
 * Runs the comment query for the list activity and passes the outcome to the main thread. A
 * returned result goes to CommentListUpdateContinuation, and a thrown exception goes to
 * ShowCommentListErrorCoroutine.
 */
package app.jara.refer

import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import com.galviza.jalrevo.jara_packet.bean.req.CommentReq
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnCommentListActivity
import jara.JaraPacketHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentQueryContinuation(val req: CommentReq, val activity: ReferEarnCommentListActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching turns anything queryComments throws into a failure, so errors reach the
        // error step instead of leaving this coroutine.
        runCatching {
            (JaraPacketHolder.client.service as JaraPacketApiService).queryComments(req)
        }.onSuccess {
            withContext(
                Dispatchers.Main,
                CommentListUpdateContinuation(it, activity)
            )
        }.onFailure {
            withContext(
                Dispatchers.Main,
                ShowCommentListErrorCoroutine(it, activity)
            )
        }
    }
}
