package analysis.upload

import android.util.Log
import com.galviza.analysis.AnalysisManager
import com.galviza.analysis.data.bean.req.AnalysisBody
import com.galviza.analysis.data.bean.req.AnalysisReqDetail
import com.galviza.analysis.data.bean.req.CommonReqUtil
import com.galviza.analysis.data.local.database.EventsDatabase
import com.galviza.analysis.data.local.entity.EventsEntity
import com.galviza.analysis.utils.AnalysisEventUtils
import com.galviza.analysis.utils.GsonUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Stores one ad event (type 0) in the events table as the JSON of its head and body, then starts an
 * upload when checkOkToUploadEvent allows one. Stored events wait for the next upload otherwise.
 */
class TrackEventCoroutine(
    private val merchantId: String,
    private val key: String?,
    private val appId: String?,
    private val behaviorId: String?,
    private val adId: String?,
    private val adSlotId: String?,
    private val adShowTime: Long,
    private val eventType: String?,
    private val eventSubType: String?,
    private val pointWindowX: String?,
    private val pointWindowY: String?,
    private val relatedId: String?,
    private val count: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val detail = AnalysisReqDetail<AnalysisBody>()
            detail.head = CommonReqUtil.getCommonHead(appId).also { it.behaviorId = behaviorId }
            detail.body = CommonReqUtil.getReqBody().also {
                // An event without an ad id is sent with "0".
                it.adId = adId ?: "0"
                it.adTime = adShowTime
                it.adSlotId = adSlotId
                it.eventType = eventType
                it.eventSubType = eventSubType
                it.pointWindowX = pointWindowX
                it.pointWindowY = pointWindowY
                it.relatedId = relatedId
                it.num = count
            }
            val entity = EventsEntity()
            entity.type = 0
            entity.data = GsonUtil.get().toJson(detail)
            entity.create_time = System.currentTimeMillis()
            EventsDatabase.getInstance(AnalysisManager.getContext()).eventsDao().insert(entity)
            if (AnalysisEventUtils.checkOkToUploadEvent()) {
                AnalysisEventUtils.uploadAnalysisEvent(merchantId, key, 0)
            }
        } catch (e: Exception) {
            Log.e(TAG, "track: ", e)
        }
    }

    private companion object {
        const val TAG = "AnalysisEventUtils"
    }
}
