/*
 * Uploads stored analytics events of one type in batches, and deletes rows only after the server
 * reports success. A short batch, a failed or null response, or any exception ends the call and
 * leaves unsent rows in the table for a later call.
 */
package analysis.upload

import android.util.Log
import com.galviza.analysis.AnalysisManager
import com.galviza.analysis.data.local.dao.EventsDao
import com.galviza.analysis.data.local.database.EventsDatabase
import com.galviza.analysis.data.local.entity.EventsEntity
import com.galviza.analysis.utils.AnalysisEventUtils

object EventUploader {
    private const val TAG = "AnalysisEventUtils"
    private const val CNT = 50

    suspend fun upload(
        eventType: Int,
        apiKey: String,
        packageName: String?
    ) {
        try {
            val eventsDao: EventsDao = EventsDatabase.getInstance(AnalysisManager.getContext()).eventsDao()
            // at most 3 batches of CNT events each
            var retryCount = 3
            while (retryCount > 0) {
                val eventEntityList: List<EventsEntity> = eventsDao.query(eventType, CNT)
                val analysisReq = AnalysisEventUtils.buildAnalysisReq(eventEntityList, eventType)
                val response = AnalysisEventUtils.sendData(
                    analysisReq,
                    apiKey,
                    packageName,
                    eventType
                )
                if (response?.isSuccess == true) {
                    eventsDao.deleteBatch(eventEntityList)
                    // With 120 pending rows, 50 are sent, then 50, then 20, and the loop stops.
                    // With 170 pending rows, three full batches use up the counter and leave 20
                    // behind.
                    if (eventEntityList.size >= CNT) {
                        retryCount--
                    } else {
                        break
                    }
                } else {
                    break
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "uploadAnalysisEvent: ", e)
        }
    }
}
