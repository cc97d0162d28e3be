/*
 * Retrofit interface for the analytics endpoints, where each suspend call POSTs an AnalysisReq
 * body and returns a nullable common result. All four calls send the same three headers: country
 * code, signature and an Authorization value.
 */
package com.galviza.analysis.data.network

import com.galviza.analysis.data.bean.req.AnalysisReq
import com.galviza.analysis.data.bean.resp.AnalysisCommonResult

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AnalysisApiService {
    /**
     * These fixed Accept and Content-Type headers are declared only on sendData; the other three
     * methods declare none of their own.
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("/api/dataBurialPoint/adBehavior")
    suspend fun sendData(
        @Header("CountryCode") countryCode: String?,
        @Header("Signature") sign: String?,
        @Header("Authorization") author: String?,
        @Body req: AnalysisReq?
    ): AnalysisCommonResult?

    @POST("/api/dataBurialPoint/postpay")
    suspend fun sendDataNew(
        @Header("CountryCode") countryCode: String?,
        @Header("Signature") sign: String?,
        @Header("Authorization") author: String?,
        @Body req: AnalysisReq?
    ): AnalysisCommonResult?

    @POST("/api/dataBurialPoint/netData")
    suspend fun uploadOutAppData(
        @Header("CountryCode") countryCode: String?,
        @Header("Signature") sign: String?,
        @Header("Authorization") author: String?,
        @Body adReq: AnalysisReq?
    ): AnalysisCommonResult?

    @POST("/api/dataBurialPoint/installSdkBehavior")
    suspend fun sendInstallInfo(
        @Header("CountryCode") countryCode: String?,
        @Header("Signature") sign: String?,
        @Header("Authorization") author: String?,
        @Body req: AnalysisReq?
    ): AnalysisCommonResult?
}
