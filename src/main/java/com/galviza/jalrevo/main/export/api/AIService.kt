package com.galviza.jalrevo.main.export.api

import app.api.MainApiHolder
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.main.export.bean.req.AIHistoryReq
import com.galviza.jalrevo.main.export.bean.req.AISelectPhotoBean
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.bean.AIPhotoTaskBean
import com.galviza.jalrevo.main.export.bean.rsp.AIConfirmAIGenerateBean
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.galviza.jalrevo.main.export.bean.rsp.AIModelListBean
import com.galviza.jalrevo.main.export.bean.rsp.AIRemainingTimeBean
import com.galviza.jalrevo.main.export.bean.rsp.AIUploadDataBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * The AI picture pages' server calls, through the main module's Retrofit service.
 */
object AIService {

    suspend fun queryImageDetail(id: String?): CommonBeanResult<AIGenerateImageDetailBean> =
        MainApiHolder.service.queryAIImageDetail(id)

    suspend fun queryRemainingTimes(): CommonBeanResult<AIRemainingTimeBean> =
        MainApiHolder.service.queryAIRemainingTimes()

    suspend fun deleteRecord(id: String?): CommonResult =
        MainApiHolder.service.deleteAIRecord(id)

    suspend fun confirmAIGenerate(
        fileId: String?,
        fileMd5: String?,
        modelCode: String?,
        outerBizOrderNo: String?,
    ): CommonBeanResult<AIConfirmAIGenerateBean> =
        MainApiHolder.service.confirmAIGenerate(fileId, fileMd5, modelCode, outerBizOrderNo)

    suspend fun queryTemplateList(): CommonListResultV2<AIModelListBean> =
        MainApiHolder.service.queryAITemplateList()

    suspend fun queryTaskList(): CommonListResultV2<AIPhotoTaskBean> =
        MainApiHolder.service.queryAITaskList()

    suspend fun claimTaskReward(memberTaskNo: String?): CommonResult =
        MainApiHolder.service.claimAITaskReward(memberTaskNo)

    suspend fun queryHistory(req: AIHistoryReq): CommonListResult<AIGenerateImageDetailBean> =
        MainApiHolder.service.queryAIHistory(req)

    suspend fun queryPhotoList(): CommonListResult<AISelectPhotoBean> =
        MainApiHolder.service.queryAIPhotoList()

    suspend fun checkGenerate(modelCode: String?): CommonResult =
        MainApiHolder.service.checkAIGenerate(modelCode)

    /** Uploads [file] as a JPEG picture form part named "file". */
    suspend fun uploadPicture(file: File): CommonBeanResult<AIUploadDataBean> =
        MainApiHolder.service.uploadAIPicture(
            MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/jpeg".toMediaType()))
        )
}
