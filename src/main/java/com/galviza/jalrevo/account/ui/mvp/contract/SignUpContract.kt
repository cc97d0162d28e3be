package com.galviza.jalrevo.account.ui.mvp.contract

import android.content.Context
import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.SignUpReq
import com.galviza.jalrevo.account.bean.req.NameCheckReq
import com.galviza.jalrevo.account.bean.req.SignUpSuccessCouponReq
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.account.bean.rsp.NameCheckRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.bean.rsp.PreSignUpRsp
import com.galviza.jalrevo.account.bean.rsp.RegisterCouponResp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.core.bean.rsp.QueryUiResourceRsp1

/**
 * View and Presenter pair of the sign-up screens (number, PIN, success). Each screen shows only
 * the results of the requests it makes, so a View callback does nothing unless the screen
 * overrides it.
 */
interface SignUpContract {
    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        fun onCheckMobileNumberResult(result: CommonBeanResult<PreCheckPhoneRsp>?) {}
        fun handleVerifyMtnNumber(valid: Boolean, data: String?) {}
        fun handleAppConfigResult(rsp: QueryUiResourceRsp1) {}
        fun handleCheckInvitationCode(result: CommonResult) {}
        fun handleCheckName(result: CommonBeanResult<NameCheckRsp>?) {}
        fun handleRegularRule(rsp: RegularRuleRsp?, flag: Boolean) {}
        fun handlePreSignUpResult(response: CommonBeanResult<PreSignUpRsp>) {}
        fun handleUserInfo(result: CommonBeanResult<MemberInfo>?, isStartIdv: Boolean) {}
        fun handleCountryRegionListData(refresh: Boolean, regions: List<CountryRegionList>?) {}
        fun handleRegisterCoupon(resp: CommonBeanResult<RegisterCouponResp?>?) {}
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * True at once for an empty code; otherwise false, and the check's result is delivered to
         * View.handleCheckInvitationCode.
         */
        fun checkInvitationCode(invitQrCode: String?): Boolean
        /** Its result is delivered to View.onCheckMobileNumberResult. */
        fun checkMobileNumber(mobileNumber: String?, authCode: String?)
        /** Its result is delivered to View.handleVerifyMtnNumber. */
        fun verifyMtnNumber(context: Context?, mobileNumber: String?, token: String?)
        /** Its result is delivered to View.handleAppConfigResult. */
        fun queryAppConfig()
        /** Its result is delivered to View.handleCheckName. */
        fun checkName(req: NameCheckReq?)
        /** Its result is delivered to View.handleRegularRule with flag. */
        fun getRegularRule(flag: Boolean)
        /** Its result is delivered to View.handlePreSignUpResult. */
        fun preSignUp(req: SignUpReq?)
        /** Its result is delivered to View.handleUserInfo with flag. */
        fun updateUser(flag: Boolean)
        /** Its result is delivered to View.handleCountryRegionListData with flag. */
        fun queryRegionList(flag: Boolean)
        /** Its result is delivered to View.handleRegisterCoupon. */
        fun queryRegisterCoupon(req: SignUpSuccessCouponReq?)
    }
}
