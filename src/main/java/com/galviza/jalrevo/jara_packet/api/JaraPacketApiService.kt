/*
 * Declares Retrofit endpoints for the refer-and-earn feature, its withdrawals and rankings, a card
 * entrance, commission details and comments. Suspend functions return the decoded response body
 * directly and must be called from a coroutine. The others return RxJava Observables that only
 * make the request once subscribed. Every path begins with "/", so Retrofit resolves it from the
 * host root of the base URL rather than below any base path. List endpoints page through pageNum
 * and pageSize query parameters.
 */
package com.galviza.jalrevo.jara_packet.api

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.network.annotation.JsonName
import com.galviza.jalrevo.jara_packet.bean.req.CommentReq
import com.galviza.jalrevo.jara_packet.bean.resp.CommentResp
import com.galviza.jalrevo.jara_packet.bean.resp.CommissionDetailsResp
import com.galviza.jalrevo.jara_packet.bean.resp.OkCardEntranceResp
import com.galviza.jalrevo.jara_packet.bean.resp.RankListResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnDetailsResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnOrderLatestResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnPersonalRankResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnPopResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecordsResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnResolveResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRewardsResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnWithDrawCreateResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnWithDrawHistoryResp

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface JaraPacketApiService

{
    // Only this endpoint sends the Black-Code header. The id string is sent as the request body,
    // with the @JsonName("id") annotation attached.
    @Headers("Black-Code: yes")
    @POST("/api/cfront/referEarn/order/v2/create")
    suspend fun referEarnWithDrawCreate(@JsonName("id") @Body id: String?): CommonBeanResult<ReferEarnWithDrawCreateResp>

    // Returns only the common result, with no data payload. skipValid is non-null here, so it is
    // always sent.
    @GET("/api/cfront/referEarn/orders/enable")
    suspend fun queryReferEarnWithDrawEnable(
        @Query("id") id: String?,
        @Query("skipValid") skipValid: Boolean
    ): CommonResult

    // skipValid is nullable in this variant. Retrofit leaves a query parameter out of the URL when
    // its value is null, and the same applies to a null id.
    @GET("/api/cfront/referEarn/detail")
    fun queryReferEarnById(
        @Query("id") id: String?,
        @Query("skipValid") skipValid: Boolean?
    ): Observable<CommonBeanResult<ReferEarnDetailsResp>>

    @GET("/api/cfront/referEarn/latest")
    suspend fun queryReferEarnHome(): CommonBeanResult<ReferEarnHomeResp>

    // The base amount comes back as a CommonLongResult rather than a typed bean.
    @GET("/api/cfront/okcard/invite/activity/query/baseAmount")
    suspend fun okCardBaseAmount(): CommonLongResult

    @GET("/api/cfront/referEarn/okCard")
    suspend fun okCardEntrance(): CommonBeanResult<OkCardEntranceResp>

    @GET("/api/cfront/referEarn/rank")
    fun queryPersonalRank(): Observable<CommonBeanResult<ReferEarnPersonalRankResp>>

    // Rewards arrive in the CommonListResultV2 list wrapper rather than a single bean.
    @GET("/api/cfront/referEarn/rewards")
    fun queryReferEarnRewards(@Query("id") id: String?): Observable<CommonListResultV2<ReferEarnRewardsResp>>

    // Records for one id, fetched page by page through pageNum and pageSize.
    @GET("/api/cfront/referEarn/records")
    suspend fun queryReferEarnRecords(
        @Query("id") id: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): CommonBeanResult<ReferEarnRecordsResp>

    @GET("/api/cfront/referEarn/orders")
    fun queryReferEarnWithDrawList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<CommonBeanResult<ReferEarnWithDrawHistoryResp>>

    @GET("/api/cfront/referEarn/orders/latest")
    suspend fun queryReferEarnOrderLatest(): CommonListResultV2<ReferEarnOrderLatestResp>

    // Ranking pages use the same pageNum and pageSize pair as the withdrawal history above.
    @GET("/api/cfront/referEarn/rankPage")
    fun queryRankList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<CommonBeanResult<RankListResp>>

    @GET("/api/cfront/referEarn/popups")
    suspend fun queryReferEarnPop(): CommonBeanResult<ReferEarnPopResp>

    @GET("/api/cfront/referEarn/config")
    fun queryResolveConfig(): Observable<CommonBeanResult<ReferEarnResolveResp>>

    // Looks up the commission payment for one order number; a null orderNo drops the parameter
    // from the URL.
    @GET("/api/cfront/jalrevo/commission/queryJalrevoCommissionPayment")
    fun queryCommissionDetails(@Query("orderNo") orderNo: String?): Observable<CommonBeanResult<CommissionDetailsResp>>

    // Retrofit rejects a null @Body argument with IllegalArgumentException, so data must be
    // non-null despite its nullable type.
    @POST("/api/cfront/comments/api/comment/queryComments")
    suspend fun queryComments(@Body data: CommentReq?): CommonBeanResult<CommentResp>
}
