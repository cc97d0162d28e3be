package com.galviza.jalrevo.viewmodule

import android.app.Application
import android.content.Intent
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.api.AIService
import com.galviza.jalrevo.main.export.bean.req.AIHistoryReq
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import request.launchRequest
import result.ApiResult

/**
 * The "my photos" page of the AI home: the pages of the user's generated pictures, deleting one,
 * and sharing one. Each request posts the page's flag or callback together with the reply.
 */
class AIHomeMyPhotoViewModel(application: Application) : BaseViewModel(application) {

    /** A history page with whether it replaces the list (a refresh) or is appended. */
    val historyResult =
        SingleLiveData<ApiResult<Pair<Boolean?, CommonListResult<AIGenerateImageDetailBean>>>>()

    /** A delete's reply with the callback that removes the row once it succeeded. */
    val deleteResult = SingleLiveData<ApiResult<Pair<(() -> Unit)?, CommonResult>>>()

    fun loadHistory(req: AIHistoryReq, isRefresh: Boolean) {
        launchRequest({ Pair(isRefresh, AIService.queryHistory(req)) }, historyResult)
    }

    fun deleteHistory(id: String?, onDeleted: (() -> Unit)?) {
        launchRequest({ Pair(onDeleted, AIService.deleteRecord(id)) }, deleteResult)
    }

    /** Opens the system share sheet with the picture's address; nothing to share does nothing. */
    fun shareImage(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication<Application>().startActivity(chooser)
    }
}
