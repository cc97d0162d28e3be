package com.galviza.jalrevo.jara_packet.ui.mvp.contract

import android.app.Activity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.jara_packet.bean.resp.OkCardEntranceResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecordsResp

/**
 * Refer & Earn home page; each Presenter query reports back through the matching View result.
 */
interface ReferEarnHomePageContract {
    interface View : IBaseView {
        fun queryOrderLatestResult(data: CommonListResultV2<*>)
        fun queryReferEarnHomeResult(homeResp: CommonBeanResult<ReferEarnHomeResp>)
        fun queryReferRecordsResult(records: CommonBeanResult<ReferEarnRecordsResp>)
        fun okCardBaseAmountResult(baseAmount: CommonLongResult)
        fun oKCardEntranceResult(okCardEntranceResp: CommonBeanResult<OkCardEntranceResp>)
        fun commentListResult(commentResult: CommonBeanResult<*>)
        fun showRichDialog(type: Int, content: String?, bottomContent: String?, extraParam: String?)
        fun showToastDialog(message: String?)

        /** Closes the page that shows this view. */
        fun finishNow() {
            (this as? Activity)?.finish()
        }
    }

    interface Presenter : IBasePresenter<View> {
        fun queryOrderLatest()
        fun queryReferEarnHome()
        fun referEarnWithDrawCreate(value: String?)
        fun queryReferEarnWithDrawEnable(withdrawTarget: String?)
        fun queryReferEarnPop()
        fun queryReferEarnSms(phone: String)
        fun queryReferEarnRecords(id: String, pageIndex: Int, pageSize: Int)
        fun okCardBaseAmount()
        fun oKCardEntrance()
        fun commentList()
    }
}
