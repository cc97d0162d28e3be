package app.jara.refer

import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnCommentListActivity
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Runs on the main thread after a failed comment query: the list stops its indicators and shows
 * the error's message in its footer.
 */
class ShowCommentListErrorCoroutine(val error: Throwable, val activity: ReferEarnCommentListActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.recyclerView2.onError(CommonUtils.getErrorMessage(error))
    }
}
