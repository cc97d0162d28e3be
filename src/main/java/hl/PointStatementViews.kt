package hl

import com.galviza.jalrevo.core.bean.rsp.PointAccountDetailRsp
import com.galviza.jalrevo.core.bean.rsp.PointCoinSwitchResp
import com.galviza.jalrevo.main.export.bean.rsp.GetPointFlowRsp
import com.galviza.jalrevo.ui.mvp.contract.PointStatementContract

/**
 * What a points page that has no statement of its own does with the statement calls of
 * [PointStatementContract.View]: loading shows on the page's loading dialog; the statement's
 * summary, pages and rows, which such a page does not show, are left out.
 */
object PointStatementViews {

    @JvmStatic
    fun showLoading(view: PointStatementContract.View, state: Boolean) {
        view.showLoadingDialog(state)
    }

    /** The expiring points come with the account detail the page already shows. */
    @JvmStatic
    fun showExpirePoint(view: PointStatementContract.View, resp: PointAccountDetailRsp?) {
        view.handlePointAccountDetail(false, resp ?: PointAccountDetailRsp())
    }

    @JvmStatic
    fun showSummary(view: PointStatementContract.View, totalEarned: Int, totalUsed: Int) = Unit

    @JvmStatic
    fun setTotalPage(view: PointStatementContract.View, totalPage: Int) = Unit

    /** A page of the statement has ended loading. */
    @JvmStatic
    fun stopLoadMore(view: PointStatementContract.View) {
        view.showLoadingDialog(false)
    }

    @JvmStatic
    fun showList(view: PointStatementContract.View, resultList: MutableList<GetPointFlowRsp.DataBean.ListBean>?) = Unit

    @JvmStatic
    fun getCoinSwitch(view: PointStatementContract.View, resp: PointCoinSwitchResp?) = Unit
}
