package uploadqueue

import com.galviza.jalrevo.core.bean.UploadImageByAIBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects upload beans into the upload queue, each one as its action says.
 */
class InsertCollector(
    private val action: QueueCollectAction,
    private val queue: UploadQueueManager,
) : FlowCollector<UploadImageByAIBean> {

    override suspend fun emit(value: UploadImageByAIBean) {
        when (action) {
            QueueCollectAction.DEFAULT -> queue.insert(value)
        }
    }
}
