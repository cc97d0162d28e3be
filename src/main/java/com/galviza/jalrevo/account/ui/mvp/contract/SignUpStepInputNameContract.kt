package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.account.bean.rsp.NameCheckRsp
import com.galviza.jalrevo.account.bean.rsp.PreSignUpRsp
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult

/**
 * View and Presenter pair of the sign-up steps that gather the person (name, address, PIN). Each
 * step shows only the results of the requests it makes, so a View callback does nothing unless
 * the step overrides it.
 */
interface SignUpStepInputNameContract {
    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        fun handleRegularRule(rsp: RegularRuleRsp, flag: Boolean) {}
        fun handleCheckName(result: CommonBeanResult<NameCheckRsp>?) {}
        fun handleCheckInvitationCode(result: CommonResult) {}
        fun handleCountryRegionListData(showPicker: Boolean, regions: List<CountryRegionList>?) {}
        fun handlePreSignUpResult(response: CommonBeanResult<PreSignUpRsp?>) {}
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleRegularRule with flag. */
        fun getRegularRule(flag: Boolean)
        /**
         * True at once for an empty code; otherwise false, and the check's result is delivered to
         * View.handleCheckInvitationCode.
         */
        fun checkInvitationCode(invitQrCode: String?): Boolean
    }
}
