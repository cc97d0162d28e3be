/*
 * Declares the view and presenter pair for a personal-info screen: the presenter exposes a load
 * and a name-limit check, and the view receives a user, member info or a check result.
 */
package com.galviza.jalrevo.ui.mvp.contract

import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.core.db.entity.User

interface PersonalActivityContract {
    interface View : IBaseView {
        fun handlePersonalInfo(user: User)
        fun handleMemberInfo(rsp: MemberInfo)
        fun handleCheckUpdateNameLimit(result: CommonResult)
    }

    interface Presenter : IBasePresenter<View> {
        fun loadPersonalInfo()
        fun checkUpdateNameLimit()
    }
}
