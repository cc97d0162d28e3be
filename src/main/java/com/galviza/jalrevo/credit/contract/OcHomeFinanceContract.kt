/*
 * Declares the loan home screen's view and presenter pair: the presenter's two queries, for home
 * data and for business config by scene list, report back through the view's two handlers, which
 * accept null.
 */
package com.galviza.jalrevo.credit.contract

import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo

interface OcHomeFinanceContract {
    //视图
    interface View : IBaseView {

        fun handleLoanHomeDataInfo(data: LoanHomeDataInfo?)

        fun handleBusinessConfig(data: Map<String, String>?)
    }

    //业务逻辑
    interface Presenter : IBasePresenter<View> {

        fun queryLoanHomeDataInfo()

        fun queryBusinessConfig(scenes: List<String>)
    }
}
