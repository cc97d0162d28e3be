/*
 * Pairs a View and a Presenter for the refer-and-earn home screen in an MVP contract. Presenter
 * methods line up by name with View callbacks that receive their responses, such as querySumReward
 * with sumRewardResult. queryHasUnfreeze reports only through hasUnfreeze, which carries no data,
 * withdraw reports a bare Int, and inviteSms has no result callback here.
 */
package com.galviza.jalrevo.credit.contract

import android.content.Context
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.credit.bean.resp.OcInviteListResp
import com.galviza.jalrevo.credit.bean.resp.OcMarqueeResp
import com.galviza.jalrevo.credit.bean.resp.OcSumRewardResp
import com.galviza.jalrevo.credit.bean.resp.ReferEarnHomeResp
import java.util.ArrayList

interface OcReferEarnHomeContract {

    interface View : IBaseView {
        fun showLoadingView(show: Boolean)
        // 首页基础信息
        fun queryReferEarnHomeResult(result: ReferEarnHomeResp)
        // 邀请记录
        fun inviteListResult(result: OcInviteListResp)
        // 奖励总额
        fun sumRewardResult(result: OcSumRewardResp)
        // 存在未解冻记录
        fun hasUnfreeze()
        // 提现结果
        fun withdrawResult(result: Int)
        fun okCardBaseAmountResult(result: CommonLongResult)
        fun queryMarqueeResult(result: OcMarqueeResp)
    }

    /**
     * Typed on this contract's View through IBasePresenter, which ties each presenter to this
     * screen's view.
     */
    interface Presenter : IBasePresenter<View> {
        fun queryReferEarnHome()
        fun inviteList()
        fun querySumReward()
        fun okCardBaseAmount()
        fun queryMarquee()
        // 查询是否有待解冻金额
        fun queryHasUnfreeze()
        // 提现
        fun withdraw()
        // 发短信
        fun inviteSms(context: Context, phones: ArrayList<String>)
    }
}
