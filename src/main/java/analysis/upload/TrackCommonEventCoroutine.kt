package analysis.upload

import android.util.Log
import com.galviza.analysis.AnalysisManager
import com.galviza.analysis.data.bean.req.AnalysisBodyNew
import com.galviza.analysis.data.bean.req.AnalysisReqDetailNew
import com.galviza.analysis.data.bean.req.CommonReqUtil
import com.galviza.analysis.data.local.database.EventsDatabase
import com.galviza.analysis.data.local.entity.EventsEntity
import com.galviza.analysis.utils.AnalysisEventUtils
import com.galviza.analysis.utils.GsonUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Stores one click or page event (type 1) in the events table as the JSON of its head and body,
 * then starts an upload when checkOkToUploadEvent allows one.
 */
class TrackCommonEventCoroutine(
    private val merchantId: String,
    private val key: String?,
    private val appId: String?,
    private val behaviorId: String?,
    private val eventType: String?,
    private val clickElementId: String?,
    private val clickElementName: String?,
    private val clickScreenName: String?,
    private val clickScreenDate: Long,
    private val screenName: String?,
    private val preScreenName: String?,
    private val screenDate: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val detail = AnalysisReqDetailNew<AnalysisBodyNew>()
            detail.head = CommonReqUtil.getCommonHeadNew(appId).also { it.behaviorId = behaviorId }
            detail.body = CommonReqUtil.getReqBodyNew().also {
                it.eventType = eventType
                it.clickElementId = clickElementId
                it.clickElementName = clickElementName
                it.clickScreenName = clickScreenName
                it.clickScreenDate = clickScreenDate
                it.screenName = screenName
                it.preScreenName = preScreenName
                it.screenDate = screenDate
            }
            val entity = EventsEntity()
            entity.type = 1
            entity.data = GsonUtil.get().toJson(detail)
            entity.create_time = System.currentTimeMillis()
            EventsDatabase.getInstance(AnalysisManager.getContext()).eventsDao().insert(entity)
            if (AnalysisEventUtils.checkOkToUploadEvent()) {
                AnalysisEventUtils.uploadAnalysisEvent(merchantId, key, 1)
            }
        } catch (e: Exception) {
            Log.e(TAG, "trackCommonEvent: ", e)
        }
    }

    private companion object {
        const val TAG = "AnalysisEventUtils"
    }
}
