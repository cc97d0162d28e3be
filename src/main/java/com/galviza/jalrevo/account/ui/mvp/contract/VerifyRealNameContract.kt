package com.galviza.jalrevo.account.ui.mvp.contract

import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.req.ChangeUserInfoReq
import com.galviza.jalrevo.account.bean.req.ModifyMemberInfoReq
import com.galviza.jalrevo.account.bean.req.VerifyRealNameReq
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult

/**
 * View and Presenter pair of the name screens (verify the real name, edit the name): the name
 * rules are loaded first, then the name goes to the server.
 */
interface VerifyRealNameContract {
    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        fun handleRegularRule(response: RegularRuleRsp?, needSubmit: Boolean)
        fun handleVerifyName(response: CommonResult?)
    }

    interface Presenter : IBasePresenter<View> {
        /** Its result is delivered to View.handleRegularRule with flag. */
        fun getRegularRule(flag: Boolean)
        /** Its result is delivered to View.handleVerifyName. */
        fun verifyName(req: VerifyRealNameReq?)
        /** Its result is delivered to View.handleVerifyName. */
        fun verifyMobileNumberRealName(req: ModifyMemberInfoReq?)
        /** Its result is delivered to View.handleVerifyName. */
        fun changeName(req: ChangeUserInfoReq?)
        /** Its result is delivered to View.handleVerifyName. */
        fun addMiddleName(middleName: String?)
    }
}
