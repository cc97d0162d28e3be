package uploadqueue

import com.galviza.jalrevo.core.bean.UploadImageByAIBean
import com.tencent.mmkv.MMKV
import util.JsonUtils

/**
 * The queue of images waiting for upload, filled by the upload-image workers. The entries are kept
 * as one JSON list in their own MMKV store ("upload_queue"), so they outlive the process that queued
 * them; a new entry goes to the end of the list.
 */
class UploadQueueManager private constructor() {

    private val store: MMKV by lazy { MMKV.mmkvWithID("upload_queue") }

    @Synchronized
    fun insert(bean: UploadImageByAIBean) {
        val queue = queued()
        queue.add(bean)
        store.encode(KEY_QUEUE, JsonUtils.gson.toJson(queue))
    }

    /** The stored entries in queue order; nothing stored gives an empty list. */
    private fun queued(): MutableList<UploadImageByAIBean> {
        val stored = JsonUtils.fromJson(store.decodeString(KEY_QUEUE, null), Array<UploadImageByAIBean>::class.java)
        return stored?.toMutableList() ?: mutableListOf()
    }

    companion object {
        private const val KEY_QUEUE = "queue"

        @Volatile
        private var instance: UploadQueueManager? = null

        @JvmStatic
        fun getInstance(): UploadQueueManager =
            instance ?: synchronized(this) {
                instance ?: UploadQueueManager().also { instance = it }
            }
    }
}
