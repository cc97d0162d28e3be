/*
 * Declares the account module's HTTP endpoints as a Retrofit interface: sign-up and login,
 * login-password and PIN checks and resets, SMS codes, security-verification flows and questions,
 * devices, KYC and tier-3 limits, teen guardian accounts, settings and marketing pop-ups. Each
 * method maps one call to a fixed path and returns either an RxJava 2 Observable or, as a suspend
 * function, the decoded result directly. Several endpoints are declared twice against the same
 * path, once in each style, so Rx-based and coroutine-based callers can share one backend call.
 * Per-call flags travel as fixed request headers (No-Token, Black-Code, Convert-Form-Data,
 * Use_Sign_V2), and the interface only attaches them. Single-value bodies are a String or Int
 * parameter tagged with @JsonName, which gives its field name.
 */
package com.galviza.jalrevo.account.business

import com.galviza.jalrevo.account.bean.AccountHistoryListRsp
import com.galviza.jalrevo.account.bean.ApplyForTier3Req
import com.galviza.jalrevo.account.bean.ChangeTempPinReq
import com.galviza.jalrevo.account.bean.ChangeTempPinRsp
import com.galviza.jalrevo.account.bean.CheckInviteCodeReq
import com.galviza.jalrevo.account.bean.LogInReq
import com.galviza.jalrevo.account.bean.MyBankListRsp
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp
import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.ResetPinVerificationReq
import com.galviza.jalrevo.account.bean.ResetPinVerifyListRsp
import com.galviza.jalrevo.account.bean.ResetPinVerifyTypeRsp
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.bean.SendSmsRsp
import com.galviza.jalrevo.account.bean.SignUpReq
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.bean.question.QuestionRsp
import com.galviza.jalrevo.account.bean.question.SecurityAnswerReq
import com.galviza.jalrevo.account.bean.SmsActionRsp
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp
import com.galviza.jalrevo.account.bean.UserValidIdInfoRsp
import com.galviza.jalrevo.account.bean.req.AddUserExtraInfoReq
import com.galviza.jalrevo.account.bean.req.ApplyBalanceV2Req
import com.galviza.jalrevo.account.bean.req.ApplyT3QuotaReq
import com.galviza.jalrevo.account.bean.req.BindGuardianReq
import com.galviza.jalrevo.account.bean.req.ChangeEmailReq
import com.galviza.jalrevo.account.bean.req.ChangePhoneNoTokenReq
import com.galviza.jalrevo.account.bean.req.ChangeUserInfoReq
import com.galviza.jalrevo.account.bean.req.CheckIdentifyReq
import com.galviza.jalrevo.account.bean.req.CheckPinTouchWithOrderReq
import com.galviza.jalrevo.account.bean.req.CheckSecurityVerifyMethodReq
import com.galviza.jalrevo.account.bean.req.DeviceActionReq
import com.galviza.jalrevo.account.bean.req.ModifyMemberInfoReq
import com.galviza.jalrevo.account.bean.req.NameCheckReq
import com.galviza.jalrevo.account.bean.req.ResetPasswordReq
import com.galviza.jalrevo.account.bean.req.ResetPinNoTokenReq
import com.galviza.jalrevo.account.bean.req.SafeVerifyReq
import com.galviza.jalrevo.account.bean.req.SecurityVerifyMethodReq
import com.galviza.jalrevo.account.bean.req.SignUpSuccessCouponReq
import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq
import com.galviza.jalrevo.account.bean.req.UserPhotoReq
import com.galviza.jalrevo.account.bean.req.VerifyAccountHistoryReq
import com.galviza.jalrevo.account.bean.req.VerifyRealNameReq
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.bean.rsp.BvnIdentityInfoRsp
import com.galviza.jalrevo.account.bean.rsp.CheckIdentifyRsp
import com.galviza.jalrevo.account.bean.rsp.CheckPasswordRsp
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.bean.rsp.CheckSecurityVerifyMethodRsp
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.account.bean.rsp.DeviceActionRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.bean.rsp.GuardianConfig
import com.galviza.jalrevo.account.bean.rsp.GuardianRelationListBean
import com.galviza.jalrevo.account.bean.rsp.IdIdentityListRsp
import com.galviza.jalrevo.account.bean.rsp.IndustryList
import com.galviza.jalrevo.account.bean.rsp.InterestRateConfigResp
import com.galviza.jalrevo.account.bean.rsp.LatestBillerOrderDetailRsp
import com.galviza.jalrevo.account.bean.rsp.NameCheckRsp
import com.galviza.jalrevo.account.bean.rsp.NotificationSettings
import com.galviza.jalrevo.account.bean.rsp.PreCheckApplyTier3Rsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.bean.rsp.PreSignUpRsp
import com.galviza.jalrevo.account.bean.rsp.QueryBvnRsp
import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp
import com.galviza.jalrevo.account.bean.rsp.QueryGuardianInfoRsp
import com.galviza.jalrevo.account.bean.rsp.QueryT3QuotaRsp
import com.galviza.jalrevo.account.bean.rsp.QueryTeenStatusRsp
import com.galviza.jalrevo.account.bean.rsp.RegisterCouponResp
import com.galviza.jalrevo.account.bean.rsp.SecurityVerifyMethodRsp
import com.galviza.jalrevo.account.bean.rsp.SettingSwitchRsp
import com.galviza.jalrevo.account.bean.rsp.SubmitGuardianRsp
import com.galviza.jalrevo.account.bean.rsp.TrialCalculation
import com.galviza.jalrevo.account.bean.rsp.UploadAppsFlyerRsp
import com.galviza.jalrevo.account.bean.rsp.UserRawIdNo
import com.galviza.jalrevo.account.bean.rsp.VerifyAccountHistoryRsp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.core.network.annotation.JsonName

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations, so changing a method means
 * changing only its annotations and signature. Every path starts with "/", so Retrofit resolves it
 * against the host root and drops any path segment of the configured base URL. Observable methods
 * need an RxJava 2 call adapter. They are cold: nothing is sent until subscription, and each new
 * subscription sends the request again. Suspend methods throw HttpException on a non-2xx status.
 * Their nullable return types let a 2xx reply with an empty body come back as null rather than
 * failing. The few suspend methods with non-null result types fail in that case instead.
 */
interface IApiAccountService {
    /**
     * 校验登录密码
     */
    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes")
    @POST("/api/member-product/operation/checkPassword")
    suspend fun checkLoginPassword(@Field("loginPassword") loginPassword:String?, @Field("enablePassword")enablePassword:Boolean): CommonBeanResult<CheckPasswordRsp>?

    /**
     * 未登录校验登录密码
     */
    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes", "No-Token: yes")
    @POST("/api/member-product/operation/checkPasswordUnLogin")
    suspend fun checkLoginPasswordNoToken(@Field("loginPassword") loginPassword: String?, @Field("phone") phone: String?): CommonBeanResult<CheckPasswordRsp>?

    /**
     * 修改手机号
     */
    @Headers("Black-Code: yes")
    @POST("/api/c-bff-product/securityVerify/changePhoneV2")
    suspend fun changePhone(@Body req: ChangePhoneNoTokenReq?): CommonResult?

    /**
     * 查询用户明文证件号
     */
    @POST("/api/member-product/operation/queryMemberPlainInfo")
    suspend fun queryUserRawIdNo(@JsonName("verifyToken") @Body verifyToken: String?): CommonBeanResult<UserRawIdNo>?

    /**
     * 获取身份认证规则
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/certificationRule")
    fun getIdIdentityList(@JsonName("authLevel") @Body authLevel: String?):
        Observable<CommonListResultV2<IdIdentityListRsp>>


    /**
     * 查询用户有效证件信息
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/member/idAtuthInfo")
    fun queryUserValidIdInfo(@JsonName("phone") @Body phone: String?): Observable<CommonBeanResult<UserValidIdInfoRsp>>

    /**
     * 实名认证修改姓名
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/authen/changeName")
    fun verifyRealName(@Body req: VerifyRealNameReq?): Observable<CommonResult>

    // 校验转账pin
    @POST("/api/transfer-product/schedule/transfer/checkPin")
    fun checkTransferPin(@JsonName("pin") @Body pin: String?): Observable<CommonBeanResult<CheckPinRsp>>

    /**
     * 检查pin码是否正确
     */
    @Headers("Use_Sign_V2: yes")
    @POST("/api/cfront/member/checkPin")
    fun checkPin(
        @JsonName("pin") @Body pin: String?
    ): Observable<CommonBeanResult<CheckPinRsp>>


    /**
     * Carries "No-Token: yes", so it is one of the calls made before the member has a session, as
     * are checkPinNoToken and getSecurityVerifyMethodNotLogin. Unlike the two form-encoded calls
     * above it, the request object is serialized as the JSON body, with no Convert-Form-Data flag.
     * The result is nullable, so a caller has to handle both a null body and a thrown
     * HttpException before reading CheckSecurityVerifyMethodRsp.
     */
    @Headers("Black-Code: yes", "No-Token: yes")
    @POST("/api/c-bff-product/securityVerify/verifyParamCheck")
    suspend fun checkSecurityVerifyMethod(@Body req: CheckSecurityVerifyMethodReq?): CommonBeanResult<CheckSecurityVerifyMethodRsp>?

    /**
     * 检查pin码是否正确
     */
    @Headers("Use_Sign_V2: yes")
    @POST("/api/cfront/member/checkPin")
    suspend fun checkPinMvvm(
        @JsonName("pin") @Body pin: String?
    ): CommonBeanResult<CheckPinRsp>?

    /**
     * The auth PIN page's safe-verify check (encrypted PIN and the page's mode).
     */
    @Headers("Use_Sign_V2: yes")
    @POST("/api/cfront/member/checkSafeVerify")
    suspend fun checkSafeVerify(@Body req: SafeVerifyReq?): CommonResult?

    /**
     * 未登录检查pin码是否正确
     */
    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes", "No-Token: yes")
    @POST("/api/cfront/securityVerify/checkPin")
    suspend fun checkPinNoToken(
        @Field("pin") pin: String?,
        @Field("mobileNo") mobileNo: String?
    ): CommonBeanResult<CheckPinRsp>?


    /**
     * 根据order检查指纹是否一致
     */
    @POST("/api/cfront/member/checkPinTouch")
    fun checkPinTouchWithOrder(
        @Body req: CheckPinTouchWithOrderReq?
    ): Observable<CommonStringResult>

    /**
     * 根据order检查指纹是否一致
     */
    @POST("/api/cfront/member/checkPinTouch")
    suspend fun checkPinTouchWithOrderMvvm(
        @Body req: CheckPinTouchWithOrderReq?
    ): CommonStringResult?

    /**
     * 查询bvn身份信息
     */
    @FormUrlEncoded
    @Headers("Convert-Form-Data: yes", "No-Token: yes")
    @POST("/api/c-bff-product/start/queryIdentityInfo")
    suspend fun queryBvnIdentityInfo(
        @Field("phone") phone: String?,
        @Field("faceToken") faceToken: String?,
        @Field("sceneType") sceneType: Int
    ): CommonBeanResult<BvnIdentityInfoRsp>?

    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/checkPhone")
    suspend fun checkPhoneIsReg(@JsonName("mobileNo") @Body mobileNo: String?): CommonResult?

    /**
     * 校验手机号注册前验证
     */
    @FormUrlEncoded
    @Headers("Black-Code: yes", "Convert-Form-Data: yes", "No-Token: yes")
    @POST("/api/c-bff-product/startAppBasic/phonePreCheckV2")
    suspend fun preCheckPhoneMvvm(
        @Field("phone") phone: String?,
        @Field("loginName") loginName: String?,
        @Field("otpScene") otpScene: Int?,
        @Field("mtnCode") mtnCode: String?
    ): CommonBeanResult<PreCheckPhoneRsp>?


    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/sendSms")
    suspend fun sendSmsV2(@Body body: SmsActionReq?): SendSmsRsp?

    @Headers("No-Token: yes")
    @POST("/api/c-bff-product/startAppBasic/sendSmsV2")
    suspend fun sendSmsNewV2(@Body body: SmsActionReq?): SendSmsNewV2Rsp?

    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/checkSms")
    suspend fun checkSmsCodeV2(@Body body: SmsActionReq?): SmsActionRsp?

    /**
     * 注册参数规则
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/member/getRegularRule")
    fun getRegularRule(@JsonName("ruleType") @Body ruleType: Int): Observable<RegularRuleRsp>

    /**
     * 注册参数规则
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/member/getRegularRule")
    suspend fun getRegularRuleMvvm(@JsonName("ruleType") @Body ruleType: Int): RegularRuleRsp?


    /**
     * 添加用户额外信息 -kyc
     */
    @Headers("Black-Code: yes")
    @POST("/api/c-bff-product/member/kycSubmit")
    suspend fun addUserExtraInfo(@Body req: AddUserExtraInfoReq?): CommonBeanResult<AddUserExtraActionRsp>?

    /**
     * 获取行业列表
     */
    @Headers("No-Token: yes")
    @GET("/api/member-product/basic/queryBasicDataNoChildren")
    suspend fun queryIndustryBasicData(@Query("type") type:Int): CommonListResultV2<IndustryList>?

    /**
     * 申请Tier3前预检查
     */
    @GET("/api/c-bff-product/member/preCheckApplyTier3")
    suspend fun preCheckApplyTier3(): CommonBeanResult<PreCheckApplyTier3Rsp>?

    /**
     * 资金试算
     */
    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes")
    @POST("/api/postpay-virtual-bank/v1/postpay/account/cashBoxTrialCalculation")
    suspend fun cashBoxTrialCalculation(@Field("amount") amount:Long?): CommonListResultV2<TrialCalculation>?

    /**
     * tier3请求
     */
    @POST("/api/c-bff-product/member/applyMemberTireOrderV2")
    fun applyForTier3(
        @Body req: ApplyForTier3Req?
    ): Observable<CommonBeanResult<Tier3ApplyStatusRsp>>

    /**
     * 获取国家地区
     */
    @Headers("No-Token: yes")
    @GET("/api/c-bff-product/basic-data/queryAllByCountryV2")
    fun getCountryRegionList(@Query("country") code: String?): Observable<CommonListResultV2<CountryRegionList>>

    /**
     * 查询注册匹配的优惠券
     */
    @Headers("Black-Code: yes")
    @POST("/api/scene-activity-product/register/matchedCoupons")
    suspend fun queryRegisterCouponV2(@Body req: SignUpSuccessCouponReq?): CommonBeanResult<RegisterCouponResp>?

    /**
     * 检查邀请码
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/startAppBasic/checkInviteQrCode")
    suspend fun checkInviteCode(@Body req: CheckInviteCodeReq?): CommonResult?

    /**
     * 注册补充姓名校验
     */
    @Headers("Black-Code: yes", "No-Token: yes")
    @POST("/api/c-bff-product/start/registerSupplementNameVerify")
    suspend fun applyForBalanceV2(@Body req: ApplyBalanceV2Req?): CommonBeanResult<SignUpRsp>?

    /**
     * 注册接口
     */
    @Headers("No-Token: yes", "Black-Code: yes")
    @POST("/api/c-bff-product/start/preRegister")
    suspend fun preSignUp(@Body body: SignUpReq?): CommonBeanResult<PreSignUpRsp>?

    /**
     * Registers the member with the PIN set at sign-up; the answer carries the session token.
     */
    @Headers("No-Token: yes", "Black-Code: yes")
    @POST("/api/c-bff-product/start/registerV2")
    fun registerV2(@Body body: SignUpReq?): Observable<CommonBeanResult<SignUpRsp>>

    /**
     * 姓名校验
     */
    @Headers("No-Token: yes", "Black-Code: yes")
    @POST("/api/c-bff-product/start/nameVerify")
    suspend fun checkIdentify(@Body req: CheckIdentifyReq?): CommonBeanResult<CheckIdentifyRsp>?

    /**
     * 获取国家地区-mvvm
     */
    @Headers("No-Token: yes")
    @GET("/api/c-bff-product/basic-data/queryAllByCountryV2")
    suspend fun getCountryRegionListMvvm(@Query("country") code: String?): CommonListResultV2<CountryRegionList>?

    /**
     * 获取Notification Setting
     */
    @GET("/api/member-product/setting/queryMemberNotifySetting")
    suspend fun queryNotificationSetting(): CommonBeanResult<NotificationSettings>?

    /**
     * 更新通知设置
     */
    @POST("/api/member-product/setting/updateMemberNotifySetting")
    suspend fun updateNotificationSetting(
        @Body req: NotificationSettings?
    ): CommonResult?

    /**
     * 查询最近一次电费账单
     */
    @GET("/api/c-bff-product/member/queryLastElectricityBill")
    fun getLatestBillerOrderDetail(@Query("billNo") billNo: String?): Observable<CommonBeanResult<LatestBillerOrderDetailRsp>>

    /**
     * 获取重置pin验证方式列表
     */
    @Headers("No-Token: yes")
    @GET("/api/cfront/member/v2/getDistributeList")
    fun getResetPinVerifyList(@Query("mobileNo") mobileNo: String?): Observable<CommonBeanResult<ResetPinVerifyListRsp>>

    /**
     * 获取验证方式与类型
     */
    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes")
    @POST("/api/cfront/securityVerify/getVerifyType")
    fun getResetPinVerifyListV2(
        @Field("mobileNo") mobileNo: String?,
        @Field("flowId") flowId: String?
    ): Observable<CommonBeanResult<ResetPinVerifyListRsp>>

    /**
     * 获取重置pin随机验证方式
     */
    @Headers("No-Token: yes")
    @GET("/api/cfront/member/resetPinRandomVerifyType")
    fun getResetPinVerifyType(@Query("smsToken") smsToken: String?): Observable<CommonBeanResult<ResetPinVerifyTypeRsp>>


    /**
     * 获取安全验证流程
     */
    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes", "Black-Code: yes")
    @POST("/api/cfront/securityVerify/getSecurityFlow")
    fun getSecurityFlow(
        @Field("canReceiveOtp") canReceiveOtp: Boolean,
        @Field("mobileNo") mobileNo: String?,
        @Field("scene") scene: Int
    ): Observable<CommonBeanResult<GetSecurityFlowRsp>>


    /**
     * 获取利率配置
     */
    @GET("/api/finance-saving-product/cash/saving/getAllRateConfig")
    suspend fun getInterestRateConfig(): CommonBeanResult<InterestRateConfigResp>?


    /**
     * 暂停设备使用
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/device/suspendDevice")
    fun deActivateDevice(@Body req: DeviceActionReq?): Observable<DeviceActionRsp>

    /**
     * 激活设备
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/device/unSuspendDevice")
    fun activateDevice(@Body req: DeviceActionReq?): Observable<DeviceActionRsp>

    /**
     * 移除设备
     */
    @POST("/api/cfront/device/removeDevice")
    fun deleteDevice(@Body req: DeviceActionReq?): Observable<CommonResult>

    /**
     * 查询用户设备
     */
    @POST("/api/cfront/device/queryDevice")
    fun queryDevice(@JsonName("imei") @Body imei: String?): Observable<CommonListResultV2<QueryDeviceRsp>>

    /**
     * 查询用户设备
     */
    @POST("/api/cfront/device/queryDevice")
    suspend fun queryDeviceMvvm(@JsonName("imei") @Body imei: String?): CommonListResultV2<QueryDeviceRsp>?

    /**
     * 根据手机号获取银行列表
     */
    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes")
    @POST("/api/cfront/account/getBankOrAccountList")
    fun queryMyBankList(
        @Field("mobileNo") mobileNo: String?,
        @Field("type") type: Int
    ): Observable<CommonListResultV2<MyBankListRsp>>


    /**
     * 上传nin身份图片
     */
    @POST("/api/validator/authen/verifyIdImg")
    fun verifyNinIdImg(@JsonName("idImg") @Body idImg: String?): Observable<CommonResult>


    /**
     * 修改名字
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/v2/modifyName")
    fun modifyUserName(@Body req: ChangeUserInfoReq?): Observable<CommonResult>

    /**
     * 重置登录密码
     */
    @Headers("Black-Code: yes")
    @POST("/api/c-bff-product/securityVerify/changePasswordV2")
    fun resetPassword(@Body req: ResetPasswordReq?): Observable<CommonResult>

    /**
     * 未登录重置登录密码
     */
    @Headers("Black-Code: yes", "No-Token: yes")
    @POST("/api/c-bff-product/securityVerify/unLoginChangePasswordV2")
    fun resetPasswordNoToken(@Body req: ResetPasswordReq?): Observable<CommonResult>

    /**
     * Returns a cold Observable<CommonResult>. The upload of UserPhotoReq happens only when a
     * caller subscribes, and every resubscription, including a retry operator, sends the body
     * again. The call has no No-Token header, so it is meant for a signed-in member. It also
     * carries the Black-Code flag, the same as modifyUserName and resetPassword. Checking the
     * outcome means reading the CommonResult fields, because Retrofit only raises an error for
     * HTTP failures.
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/setSetSelfieByType")
    fun setUserPhotoByType(@Body req: UserPhotoReq?): Observable<CommonResult>

    /**
     * 查询账户设备相关
     */
    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes", "Black-Code: yes")
    @POST("/api/cfront/securityVerify/getSecurityQuestion")
    suspend fun queryAccountDeviceHistory(
        @Field("flowId") flowId: String?,
        @Field("mobileNo") mobileNo: String?
    ): CommonBeanResult<AccountHistoryListRsp>?

    /**
     * 根据银行账户查询BVN
     */
    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes")
    @POST("/api/validator-service/identity/bankAccount/resolveBvn")
    suspend fun queryBvnByBankAccount(
        @Field("bankCode") bankCode: String?,
        @Field("bankAccount") bankAccount: String?
    ): CommonBeanResult<QueryBvnRsp>?

    /**
     * 校验账户历史问题答案
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/securityVerify/answerQuestion")
    suspend fun verifyAccountDeviceHistory(@Body req: VerifyAccountHistoryReq): CommonBeanResult<VerifyAccountHistoryRsp>?


    /**
     * 重置pin
     */
    @Headers("Black-Code: yes")
    @POST("/api/c-bff-product/securityVerify/changePinV2")
    suspend fun resetPinV2(@Body req: ResetPinNoTokenReq?): CommonResult?

    /**
     * 重置pin验证信息
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/member/resetPinVerification")
    fun resetPinVerify(@Body req: ResetPinVerificationReq?): Observable<CommonStringResult>

    /**
     * 重置pin验证信息
     */
    @Headers("No-Token: yes")
    @POST("/api/cfront/securityVerify/verificationInfo")
    fun resetPinVerifyV2(@Body req: ResetPinVerificationReq?): Observable<CommonStringResult>

    /**
     * 登录
     */
    @Headers("No-Token: yes", "Black-Code: yes", "Use_Sign_V2: yes")
    @POST("/api/c-bff-product/start/loginV2")
    suspend fun logIn(@Body body: LogInReq?): CommonBeanResult<SignUpRsp>?

    /**
     * 获取安全验证方式
     */
    @Headers("Black-Code: yes")
    @POST("/api/c-bff-product/securityVerify/getVerifyMethod")
    suspend fun getSecurityVerifyMethod(@Body req: SecurityVerifyMethodReq?): CommonBeanResult<SecurityVerifyMethodRsp>?


    /**
     * 未登陆获取安全验证方式
     */
    @Headers("Black-Code: yes", "No-Token: yes")
    @POST("/api/c-bff-product/securityVerify/getVerifyMethodUnlogin")
    suspend fun getSecurityVerifyMethodNotLogin(@Body req: SecurityVerifyMethodReq?): CommonBeanResult<SecurityVerifyMethodRsp>?

    /**
     * 设置交易限额
     */
    @Headers("Black-Code: yes")
    @POST("/api/member-product/setting/setTransactionLimit")
    suspend fun applyTier3TransactionLimit(@Body req: ApplyT3QuotaReq): CommonResult?


    /**
     * 查询transactionLimit
     */
    @GET("/api/member-product/setting/queryTransactionLimit")
    suspend fun queryTier3TransactionLimit(): CommonBeanResult<QueryT3QuotaRsp>?

    /**
     * 获取用户实名认证信息
     */
    @GET("/api/cfront/authen/main")
    suspend fun queryRealNameAuthInfoMvvm(): CommonBeanResult<RealNameAuthInfoRsp>?

    /**
     * 获取用户信息的配置开关信息
     */
    @GET("/api/c-bff-product/home/settingSwitch")
    suspend fun querySettingSwitch(): CommonBeanResult<SettingSwitchRsp>?

    /**
     * The same settings switches as an observable (the Java settings page).
     */
    @GET("/api/c-bff-product/home/settingSwitch")
    fun querySettingSwitchObservable(): Observable<CommonBeanResult<SettingSwitchRsp>>

    /**
     * 更改中间名称
     */
    @GET("/api/cfront/member/modifyMiddleName")
    fun modifyMiddleName(@Query("middleName") middleName: String?): Observable<CommonResult>

    /**
     * 未登录重置pin
     */
    @Headers("Black-Code: yes", "No-Token: yes")
    @POST("/api/c-bff-product/securityVerify/unLoginChangePinV2")
    suspend fun resetPinNoToken(@Body req: ResetPinNoTokenReq?): CommonResult?


    /**
     * KYC预检查
     */
    @POST("/api/c-bff-product/member/kycPreCheck")
    suspend fun queryAddUserExtraAction(@JsonName("showDialog")@Body showDialog: String?): CommonBeanResult<AddUserExtraActionRsp>

    /**
     * 生成账号
     */
    @GET("/api/member-product/setting/generateAccountNumber")
    suspend fun generateAccountNumber(): CommonStringResult

    /**
     * 设置展示的账号类型
     */
    @POST("/api/member-product/setting/setShowAccountNumber")
    suspend fun setShowAccountNumber(@JsonName("accountType")@Body accountType: Int): CommonBooleanResult

    /**
     * 未登录修改手机号
     */
    @Headers("Black-Code: yes", "No-Token: yes")
    @POST("/api/c-bff-product/securityVerify/unLoginChangePhoneV2")
    suspend fun changePhoneNoToken(@Body req: ChangePhoneNoTokenReq?): CommonResult?

    /**
     * 修改临时PIN或密码
     */
    @Headers("No-Token: yes", "Black-Code: yes")
    @POST("/api/cfront/startAppBasic/temporaryPINUpdate")
    suspend fun changeTempPinOrPsw(@Body body: ChangeTempPinReq?): CommonBeanResult<ChangeTempPinRsp>?

    /**
     * 修改用户姓名
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/changeName")
    fun changeUserName(@Body req: ChangeUserInfoReq?): Observable<CommonResult>

    /**
     * Changes the member's PP tag ([jalreVoTag] without "@").
     */
    @FormUrlEncoded
    @POST("/api/cfront/member/changeJalreVoTag")
    fun changeJalreVoTag(@Field("jalreVoTag") jalreVoTag: String?): Observable<CommonResult>

    /**
     * 修改用户邮箱
     */
    @Headers("Black-Code: yes")
    @POST("/api/cfront/member/changeEmail")
    fun changeUserEmail(@Body req: ChangeEmailReq?): Observable<CommonResult>

    /**
     * 获取监护人配置
     */
    @Headers("No-Token: yes")
    @GET("/api/online-agent-product/agent/teen/applyConfigInfo")
    suspend fun queryGuardianConfig(@Query("authToken") authToken: String?): CommonBeanResult<GuardianConfig>?

    /**
     * 监护人信息
     */
    @Headers("No-Token: yes")
    @GET("/api/online-agent-product/agent/teen/teenInfo")
    suspend fun queryGuardianInfo(): CommonBeanResult<QueryGuardianInfoRsp>?

    /**
     * 提交监护人申请
     */
    @Headers("No-Token: yes", "Black-Code: yes")
    @POST("/api/online-agent-product/agent/teen/apply")
    suspend fun submitGuardian(@Body req: SubmitGuardianReq?): CommonBeanResult<SubmitGuardianRsp>?

    /**
     * 监护人关系
     */
    @Headers("No-Token: yes")
    @GET("/api/online-agent-product/agent/teen/listRelationType")
    suspend fun queryGuardianRelationList(): CommonListResultV2<GuardianRelationListBean>?

    /**
     * 重新提交监护人申请
     */
    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes", "Black-Code: yes")
    @POST("/api/online-agent-product/agent/teen/againApply")
    suspend fun resubmitGuardian(@Field("authToken") authToken: String?, @Field("guardianMemberId") guardianMemberId: String?): CommonBeanResult<SubmitGuardianRsp>?

    /**
     * 监护人同意申请
     */
    @Headers("Black-Code: yes")
    @POST("/api/online-agent-product/agent/teen/guardianApply")
    suspend fun approveGuardian(@Body req: SubmitGuardianReq?): CommonBeanResult<SubmitGuardianRsp>?

    /**
     * 查询青少年账户状态
     */
    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes")
    @POST("/api/online-agent-product/agent/teen/loginCheck")
    suspend fun queryTeenStatus(@Field("authToken") authToken: String?): CommonBeanResult<QueryTeenStatusRsp>?

    /**
     * 绑定监护人
     */
    @Headers("No-Token: yes")
    @POST("/api/online-agent-product/agent/teen/bind")
    suspend fun bindGuardian(@Body req: BindGuardianReq?): CommonResult?

    @POST("/api/cfront/member/phoneVerification")
    fun verifyMobileNumberRealName(@Body req: ModifyMemberInfoReq?): Observable<CommonResult>

    /**
     * 手机号-姓名实名认证
     */
    @Headers("No-Token: yes")
    @POST("/api/c-bff-product/startAppBasic/nameCheck")
    suspend fun checkInputNameMvvm(@Body req: NameCheckReq?): CommonBeanResult<NameCheckRsp>?

    @GET("/api/scene-activity-product/retain/popup/getPopupConfig")
    @Headers("No-Token: yes")
    fun getPopupDialogConfigV2(@Query("campaignContent") campaignContent: String): Observable<CommonBeanResult<UploadAppsFlyerRsp>>

    @GET("/api/scene-activity-product/retain/popup/getPopupConfig")
    @Headers("No-Token: yes")
     suspend fun getPopupDialogConfig(@Query("campaignContent") campaignContent: String): CommonBeanResult<UploadAppsFlyerRsp>?

    @FormUrlEncoded
    @Headers("No-Token: yes", "Convert-Form-Data: yes")
    @POST("/api/scene-activity-product/retain/popup/app/report")
    suspend fun uploadAppsFlyerConversation(@Field("appsflyerId") appsflyerId: String?, @Field("campaign") campaign: String?,@Field("reportData") reportData: String?): CommonBeanResult<UploadAppsFlyerRsp>?


    /**
     * The signed-in member's security questions.
     */
    @POST("/api/cfront/securityVerify/queryMySecurityQuestion")
    fun queryMySecurityQuestion(): Observable<QuestionRsp>

    /**
     * Every security question a member can choose from.
     */
    @POST("/api/cfront/securityVerify/queryAllSecurityQuestion")
    fun queryAllSecurityQuestion(): Observable<QuestionRsp>

    /**
     * The member's security questions, asked from the page [pageFrom].
     */
    @FormUrlEncoded
    @POST("/api/cfront/securityVerify/queryMyQuestion")
    fun queryMyQuestion(@Field("pageFrom") pageFrom: String?): Observable<QuestionRsp>

    /**
     * Sets the member's security questions and their answers.
     */
    @POST("/api/cfront/securityVerify/setSecurityQuestion")
    fun setSecurityQuestion(@Body req: SecurityAnswerReq): Observable<CommonResult>

    /**
     * Checks the member's answers to their security questions.
     */
    @POST("/api/cfront/securityVerify/checkMyQuestion")
    fun checkMyQuestion(@Body req: SecurityAnswerReq): Observable<CommonResult>
}
