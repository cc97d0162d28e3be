package com.galviza.jalrevo.jara_packet.ui.mvp.contract

import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult

/**
 * Refer & Earn withdrawal (resolve) page; each Presenter query reports back through the matching
 * View result.
 */
interface ReferEarnResolveContract {
    interface View : IBaseView {
        fun referEarnDetail(result: CommonBeanResult<*>)
        fun referEarnResolveConfig(result: CommonBeanResult<*>)
        fun queryReferRecordsResult(records: CommonBeanResult<*>)
        fun withDrawCallback()
        fun showLoadingView(show: Boolean)
        fun showRichDialog(type: Int, content: String?, bottomContent: String?, extraParam: String?)
        fun showToastDialog(message: String?)
    }

    interface Presenter : IBasePresenter<View> {
        fun queryReferEarnById(id: String)
        fun queryReferEarnWithDrawEnable(id: String)
        fun queryReferEarnRecords(id: String, size: Int)
        fun queryResolveConfig()
        fun referEarnWithDrawCreate(referId: String?)
    }
}
