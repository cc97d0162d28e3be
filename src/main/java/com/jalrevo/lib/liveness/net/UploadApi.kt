/*
 * Declares Retrofit PUT uploads to a URL the caller supplies, as suspend calls or, for uploadV3,
 * as a Call.
 */
package com.jalrevo.lib.liveness.net

import com.jalrevo.lib.liveness.model.UploadRequest
import com.jalrevo.lib.liveness.model.UploadRequestV2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface UploadApi {
    @PUT
    suspend fun upload(@Url url: String, @Body request: UploadRequest)

    @PUT
    suspend fun uploadV2(@Url url: String, @Body request: UploadRequestV2)

    /**
     * Returns an unstarted Call, which the caller must execute or enqueue.
     */
    @PUT
    fun uploadV3(@Url url: String, @Body request: UploadRequestV2): Call<ResponseBody>
}
