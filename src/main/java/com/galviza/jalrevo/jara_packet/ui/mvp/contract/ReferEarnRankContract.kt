package com.galviza.jalrevo.jara_packet.ui.mvp.contract

import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult

/**
 * Refer & Earn ranking page: comments, the user's own rank and the rank list.
 */
interface ReferEarnRankContract {
    interface View : IBaseView {
        fun commentListResult(result: CommonBeanResult<*>)
        fun personalRankResult(result: CommonBeanResult<*>)
        fun rankListResult(result: CommonBeanResult<*>)
        fun showToastDialog(message: String?)
    }

    interface Presenter {
        fun queryComment()
        fun queryPersonalRank()
        fun queryRankList()
    }
}
