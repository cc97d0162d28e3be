/*
 * Runs a points exchange flow through a dialog and PointStatementPresenter, with no layout of its
 * own. processLogic asks the presenter for account details, and when they arrive with showDialog
 * true an ExchangePointsDialog is shown; closing that dialog finishes the activity. The dialog
 * reports an amount through onComplete, which opens a confirmation screen with request code 100,
 * and only a RESULT_OK answer sends exchangePoints with the dialog's pointsAmount. A successful
 * result replaces the exchange dialog with a success dialog, and the remaining View callbacks are
 * passed to PointStatementViews.
 */
package com.galviza.jalrevo.ui.activity.points

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.main.export.bean.rsp.GetPointFlowRsp.DataBean.ListBean as PLFeeBalVo
import com.galviza.jalrevo.core.bean.rsp.PointAccountDetailRsp
import com.galviza.jalrevo.core.bean.rsp.PointCoinSwitchResp
import com.galviza.jalrevo.core.bean.rsp.PointConvertResp
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.ui.dialog.ExchangePointsDialog
import com.galviza.jalrevo.ui.mvp.contract.PointStatementContract
import app.resources9.ResourceIds as CoreStringIds
import hl.PointStatementViews
import il.PointStatementPresenter
import kc.ExchangeSuccessListener
import tk.ExchangeOkClickListener
import mainres.MainStringIds

@Route(path = "/main/palmpoints_exchange_page")
class PalmPointsExchangeActivity : BaseMVPActivity<PointStatementPresenter>(),
    PointStatementContract.View,
    ResultCallback<Long> {

    companion object

    /**
     * Shared by the whole flow: it is created in handlePointAccountDetail and read with !! in
     * onActivityResult and handleExchangePointsResult, so it must exist before the confirmation
     * screen returns.
     */
    var exchangePointsDialog: ExchangePointsDialog? = null
    override fun getLayoutId(): Int {

        return 0
    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        super.processLogic(savedInstanceState)
        // true tells handlePointAccountDetail to open the dialog; the later refresh passes false
        // so the dialog is not reopened.
        mPresenter.getPointAccountDetail(true)
    }

    override fun onComplete(param: Long) {
        // confirm first; the exchange itself is sent from onActivityResult
        if (param > 0) {
            // Reached only for a positive amount; zero or a negative value opens no confirmation,
            // so no exchange is requested.
            startActivityForResult(AccountNoFormatter.getConfirmIntent(this), 100)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            // A cancelled confirmation sends nothing and leaves the exchange dialog as it was.
            if (resultCode == Activity.RESULT_OK) {
                mPresenter.exchangePoints(
                    exchangePointsDialog!!.pointsAmount
                )
            }
        }
    }

    override fun handleExchangePointsResult(result: PointConvertResp) {
        // A failed result does nothing here, so the exchange dialog stays open.
        if (result.isSuccess) {
            if (exchangePointsDialog != null) {
                // Cleared first so the dismiss below does not trigger the finish() listener, which
                // keeps the activity alive for the success dialog.
                exchangePointsDialog!!.setOnDismissListener(null)
                exchangePointsDialog!!.dismiss()
                // handlePointAccountDetail ignores details when showDialog is false, so this
                // refresh does not reopen the exchange dialog.
                mPresenter.getPointAccountDetail(false)
                // The refresh is already sent, but no success dialog is built once the activity is
                // closing.
                if (isDestroyed || isFinishing) {
                    return
                }
                val builder = SuccessFailBuilder(this)
                builder.applySuccess()
                // The amounts are read from the dismissed dialog, which the field still holds.
                builder.message = getString(
                    MainStringIds.main_msg_exchange_points_success,
                    exchangePointsDialog!!.pointsAmount,
                    exchangePointsDialog!!.coinsAmount)
                val okText = getString(CoreStringIds.core_ok)
                builder.nextListener = ExchangeOkClickListener(this)
                builder.buttonText = okText
                builder.dismissListener = ExchangeSuccessListener(this)
                builder.build(0)
            }
        }
    }

    override fun handlePointAccountDetail(showDialog: Boolean, rsp: PointAccountDetailRsp) {
        val data = rsp.data
        if (showDialog) {
            if (data != null) {
                if (isDestroyed || isFinishing) {
                    return
                }
                // Created once and reused if details arrive again with showDialog true.
                if (exchangePointsDialog == null) {
                    exchangePointsDialog = ExchangePointsDialog(this)
                }
                exchangePointsDialog?.apply {
                    setResultCallback(this@PalmPointsExchangeActivity)
                    show()
                    updateUi(rsp.data)
                    // Any way of closing the dialog ends the activity unless
                    // handleExchangePointsResult removes this listener first.
                    setOnDismissListener(DialogInterface.OnDismissListener {
                        finish()
                    })
                }
            } else {
                // Without account data there is nothing to exchange, so the activity closes.
                finish()
            }
        }
    }

    override fun showLoading(state: Boolean) {
        // This and the View callbacks below forward their arguments unchanged to
        // PointStatementViews along with this activity.
        PointStatementViews.showLoading(this, state)
    }

    override fun showExpirePoint(resp: PointAccountDetailRsp?) {
        PointStatementViews.showExpirePoint(this, resp)
    }

    override fun showSummary(totalEarned: Int, totalUsed: Int) {
        PointStatementViews.showSummary(this, totalEarned, totalUsed)
    }

    override fun setTotalPage(totalPage: Int) {
        PointStatementViews.setTotalPage(this, totalPage)
    }

    override fun stopLoadMore() {
        PointStatementViews.stopLoadMore(this)
    }

    override fun showList(resultList: MutableList<PLFeeBalVo>?) {
        PointStatementViews.showList(this, resultList)
    }

    override fun setupView() {
        initStatusBar(true)
    }

    override fun bindPresenter(): PointStatementPresenter {
        return PointStatementPresenter()
    }

    override fun getCoinSwitch(resp: PointCoinSwitchResp?) {
        PointStatementViews.getCoinSwitch(this, resp)
    }
}
