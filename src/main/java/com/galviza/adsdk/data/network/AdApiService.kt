/*
 * Declares the Retrofit endpoints for pulling ads. Each call sends a Signature header and an AdReq
 * body, and carries an "add_common_header: yes" marker header. Single pulls have an RxJava
 * Observable form and a suspend form on the same path, and the batch pull returns a list of
 * AdBean.
 */
package com.galviza.adsdk.data.network

import com.galviza.adsdk.data.bean.req.AdReq
import com.galviza.adsdk.data.bean.resp.AdBean
import com.galviza.adsdk.data.bean.resp.AdCommonResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AdApiService {
    @Headers("add_common_header: yes")
    @POST("/api/ad/pullAd")
    fun getAdData(
        @Header("Signature") signature: String?,
        @Body adReq: AdReq?
    ): Observable<AdCommonResult<AdBean>>

    @Headers("add_common_header: yes")
    @POST("/api/ad/pullAd")
    suspend fun getAdData2(@Header("Signature") signature: String?,
                           @Body adReq: AdReq?
    ): AdCommonResult<AdBean>?

    @Headers("add_common_header: yes")
    @POST("/api/ad/batchPullAd")
    suspend fun batchPullAd(@Header("Signature") signature: String?,
                            @Body adReq: AdReq?
    ): AdCommonResult<List<AdBean>>?
}
