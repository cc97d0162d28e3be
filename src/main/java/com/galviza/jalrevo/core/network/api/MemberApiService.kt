package com.galviza.jalrevo.core.network.api

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.core.bean.req.MemberLabelReq
import com.galviza.jalrevo.core.bean.req.QueryContactReq
import com.galviza.jalrevo.core.bean.rsp.InvitationCodeResp
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactQueryResp
import com.galviza.jalrevo.core.bean.rsp.MemberLabelRsp
import com.galviza.jalrevo.core.bean.rsp.MemberQRCodeScanResp
import com.galviza.jalrevo.core.bean.update.AppUpdate
import com.galviza.jalrevo.core.bean.update.QueryAppUpdate
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The member service: the signed-in member's info, labels, contacts, invitation code and app updates.
 */
interface MemberApiService {

    @GET("/api/cfront/member/queryCurMemberInfo")
    fun queryCurMemberInfo(@Query("needRefresh") needRefresh: Boolean): Observable<CommonBeanResult<MemberInfo>>

    @GET("/api/cfront/member/queryCurMemberInfo")
    suspend fun queryCurMemberInfoMvvm(@Query("needRefresh") needRefresh: Boolean): CommonBeanResult<MemberInfo>

    @GET("/api/cfront/member/checkUpdateNameLimit")
    suspend fun checkUpdateNameLimit(): CommonResult

    @POST("/api/cfront/member/logout")
    suspend fun logout(): CommonResult

    @GET("/api/cfront/member/queryInvitationCode")
    fun queryInvitationCode(): Observable<CommonBeanResult<InvitationCodeResp>>

    @GET("/api/cfront/member/queryInvitationCode")
    suspend fun queryInvitationCodeNew(): CommonBeanResult<InvitationCodeResp>

    @POST("/api/cfront/member/queryMemberLabelInfo")
    suspend fun queryMemberLabelInfo(@Body req: MemberLabelReq?): CommonBeanResult<MemberLabelRsp>

    @POST("/api/cfront/member/markMemberLabel")
    suspend fun markMemberLabel(@Body req: MemberLabelReq?): CommonResult

    @POST("/api/cfront/member/contacts/queryMemberContact")
    fun queryMemberContact(@Body req: QueryContactReq?): Observable<JalreVoContactQueryResp>

    @GET("/api/cfront/member/analysisMemberQrCode")
    suspend fun analysisMemberQrCode(@Query("qrCode") qrCode: String?): MemberQRCodeScanResp

    @GET("/api/cfront/member/getAppUpdateInfo")
    suspend fun getAppUpdateInfo(): CommonBeanResult<AppUpdate.VersionBean>

    @POST("/api/cfront/member/queryAppConfig")
    suspend fun queryAppConfig(@Body keys: ArrayList<String>?): CommonBeanResult<QueryAppUpdate>
}
