/*
 * Declares the contacts-related HTTP endpoints as a Retrofit interface, where each method maps one
 * path to a GET or POST. Request objects, lists or single strings go in the @Body, and responses
 * are parsed into typed result beans. Two calling styles coexist: methods returning an RxJava
 * Observable run when subscribed, while suspend methods must be called from a coroutine and return
 * a nullable result. Paths fall into member contacts, an app-start phone lookup, QR code creation,
 * mobile-contact matching, family airtime accounts and member relationships. Some paths are
 * declared twice with different return styles or body types, so callers choose by signature.
 */
package com.galviza.jalrevo.contacts.api

import com.galviza.jalrevo.contacts.bean.req.AcceptContactReq
import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import com.galviza.jalrevo.contacts.bean.req.MobileContactReq
import com.galviza.jalrevo.contacts.bean.req.QueryLastRelationShipReq
import com.galviza.jalrevo.contacts.bean.req.QueryPhonesBean
import com.galviza.jalrevo.contacts.bean.req.QueryRelationshipLogListReq
import com.galviza.jalrevo.contacts.bean.req.UpdateContactReq
import com.galviza.jalrevo.contacts.bean.resp.CheckUserByNumberRsp
import com.galviza.jalrevo.contacts.bean.resp.MemberQRCode
import com.galviza.jalrevo.contacts.bean.resp.QueryPhonesResp
import com.galviza.jalrevo.contacts.bean.resp.QueryRecipientRelationshipListResp
import com.galviza.jalrevo.contacts.bean.resp.QueryRelationShipResp
import com.galviza.jalrevo.contacts.bean.resp.QueryRelationshipListResp
import com.galviza.jalrevo.contacts.bean.resp.RelationShipLogListResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.QueryFamilyAccountRspV2
import com.galviza.jalrevo.core.bean.req.AddContactReq
import com.galviza.jalrevo.core.bean.req.AddFamilyAccontBatchReq
import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import com.galviza.jalrevo.core.bean.req.DeleteFamilyAccontReq
import com.galviza.jalrevo.core.bean.req.QueryFamilyAccountReq
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactQueryResp
import com.galviza.jalrevo.core.network.annotation.JsonName

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit generates the implementation at runtime; because every path starts with "/", each one
 * resolves from the host root of the base URL rather than from any path in it.
 */
interface ContactsApiService {

    /**
     * Same GET path as queryMemberContactsListNew; this form returns an Observable, so the request
     * runs only when subscribed.
     */
    @GET("/api/cfront/member/contacts/queryMemberContactsList")
    fun queryMemberContactsList(): Observable<JalreVoContactListResp>
    /**
     * Coroutine form of the same request; the nullable return type lets an empty body come back as
     * null instead of failing.
     */
    @GET("/api/cfront/member/contacts/queryMemberContactsList")
    suspend fun queryMemberContactsListNew(): JalreVoContactListResp?

    @POST("/api/cfront/member/contacts/updateMemberContacts")
    fun updateMemberContact(@Body body: UpdateContactReq): Observable<JalreVoContactQueryResp>

    /**
     * Uses the same response bean as updateMemberContact, so accepting and updating both yield a
     * contact query result.
     */
    @POST("/api/cfront/member/contacts/acceptMemberContacts")
    fun acceptContact(@Body body: AcceptContactReq): Observable<JalreVoContactQueryResp>

    @POST("/api/cfront/member/contacts/deleteMemberContacts")
    fun deleteMemberContact(@JsonName("contactsMemberId") @Body memberId: String): Observable<CommonResult>

    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/queryMemberSourceByPhone")
    suspend fun checkUserByNumber(@JsonName("phone") @Body phone: String?): CommonBeanResult<CheckUserByNumberRsp>?

    @GET("/api/cfront/member/createMemberQrCode")
    fun createMemberQRCode(): Observable<MemberQRCode>

    /**
     * Sends a list of MobileContactReq objects, while queryMobileContacts sends plain strings;
     * both are parsed into MobileContactListResp.
     */
    @POST("/api/cfront/member/contacts/queryMobileContactsAll")
    fun queryMobileAndJalreVoContacts(@Body body: List<MobileContactReq>): Observable<MobileContactListResp>

    /**
     * Takes a bare List<String> body instead of request objects, on its own path.
     */
    @POST("/api/cfront/member/contacts/queryMobileContacts")
    fun queryMobileContacts(@Body body: List<String>): Observable<MobileContactListResp>

    /**
     * Suspend variant that returns the same contact bean as update and accept, and its result may
     * be null.
     */
    @POST("/api/cfront/member/contacts/addMemberContacts")
    suspend fun addContact(@Body body: AddContactReq?) : JalreVoContactQueryResp?


    @POST("/api/marketing/incentive/query/checkByPhones")
    suspend fun queryPhones(@Body body: ArrayList<QueryPhonesBean>) : QueryPhonesResp?

    @POST("/api/cfront/airtime/v2/queryFamilyAccount")
    fun queryFamilyAccountListV2(@Body body: QueryFamilyAccountReq): Observable<QueryFamilyAccountRspV2>


    /**
     * Family account paths are mixed: update uses the unversioned airtime path, while query, save
     * and delete use the v2 paths.
     */
    @POST("/api/cfront/airtime/updateFamilyAccount")
    fun updateFamilyAccount(@Body body: AddFamilyAccontReq): Observable<CommonResult>

    /**
     * Saves several family accounts in one request wrapped in AddFamilyAccontBatchReq, whereas
     * deletion takes a bare list.
     */
    @POST("/api/cfront/airtime/v2/save")
    fun saveFamilyAccountBatch(@Body body: AddFamilyAccontBatchReq): Observable<CommonResult>

    /**
     * Sends the list of DeleteFamilyAccontReq items itself as the body, and the reply is a plain
     * CommonResult with no typed payload.
     */
    @POST("/api/cfront/airtime/v2/delete")
    fun deleteFamilyAccountBatch(@Body body: List<DeleteFamilyAccontReq>): Observable<CommonResult>

    /**
     * Get All Recipient Relationship Type Api
     */
    @GET("/api/transfer-product/recipient/queryRecipientRelationshipEnum")
    fun queryRecipientRelationshipEnumList(
    ): Observable<CommonListResultV2<QueryRecipientRelationshipListResp>>

    /**
     * Add recipient relationship
     */
    @POST("/api/member/relationship/addMemberRelationship")
    suspend fun addRelationShip(@Body req: AddRelationShipReq?): CommonResult?

    /**
     * update recipient relationship
     */
    @POST("/api/member/relationship/updateMemberRelationship")
    suspend fun updateRelationShip(@Body req: AddRelationShipReq): CommonResult?

    /**
     * delete recipient relationship
     */
    @POST("/api/member/relationship/deleteMemberRelationship")
    suspend fun deleteRelationShip(@Body req: AddRelationShipReq?): CommonBeanResult<QueryRelationShipResp>?


    /**
     * query the last recipient relationship
     */
    @POST("/api/member/relationship/queryMemberRelationship")
    suspend fun queryRelationShip(@Body req: QueryLastRelationShipReq?): CommonBeanResult<QueryRelationShipResp>?

    /**
     * queryMemberRelationship
     */
    @POST("/api/member/relationship/queryMemberRelationship")
    suspend fun queryRelationShip(@Body req: AddRelationShipReq?): CommonBeanResult<QueryRelationShipResp>?

    /**
     * queryMemberRelationship log
     */
    @POST("/api/member/relationship/queryMemberRelationshipLog")
    suspend fun queryRelationShipLog(@Body body: QueryRelationshipLogListReq?): CommonBeanResult<RelationShipLogListResp>?

    /**
     * queryRecipientRelationshipList
     */
    @GET("/api/member/relationship/queryMemberRelationshipList")
    suspend fun queryRecipientRelationshipList(): CommonListResultV2<QueryRelationshipListResp>?

}
