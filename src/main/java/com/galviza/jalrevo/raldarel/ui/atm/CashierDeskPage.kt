/*
 * Acts as a view-less P2P cashier step: getLayoutId returns 0 and setupView does nothing, so all
 * work happens in processLogic. The desk type chooses one of three paths. The first shows a
 * PayByNotice dialog wired to CashierDialogListener callbacks. The second asks
 * CashierDeskController to create a balance payment order for an existing order id. The third
 * builds and submits a new booking order. Every parameter is a lazy value from
 * CashierDeskExtrasProvider with an index, cast to String, Boolean or Number only when the chosen
 * path reads it, so extras needed only by other paths are never touched.
 */
package com.galviza.jalrevo.raldarel.ui.atm

import android.os.Bundle
import app.atm.ui.ActionCallback
import app.atm.ui.CashierDeskController
import app.atm.ui.CashierDeskExtrasProvider
import app.atm.ui.CashierDeskPageHolder
import app.atm.ui.CashierDialogListener
import app.raldarel.RaldaRelApiHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.raldarel.bean.req.CreateBizOrderReq
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayByNoticeDialog
import com.galviza.jalrevo.util.NetworkUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * P2P 收银台页面
 */
@Route(path = "/p2p/exchange_cash_cashierdesk")
class CashierDeskPage : BaseActivity() {

    companion object

    // ==================== 页面参数 ====================

    /** 收银台类型：1=PayByNotice，2=按订单 ID 处理，3=创建订单 */
    val deskType = lazy(CashierDeskExtrasProvider(this, 0))

    /** 代理商 ID */
    val agentId = lazy(CashierDeskExtrasProvider(this, 1))

    /** 商户 ID */
    val merchantId = lazy(CashierDeskExtrasProvider(this, 2))

    /** 预约金额 */
    val bookingMoney = lazy(CashierDeskExtrasProvider(this, 3))

    /** 预约开始时间 */
    val bookingStartTime = lazy(CashierDeskExtrasProvider(this, 4))

    /** 预约结束时间 */
    val bookingEndTime = lazy(CashierDeskExtrasProvider(this, 5))

    /** 为 true 时下单 flag 为 1，否则为 2 */
    val isABShop = lazy(CashierDeskExtrasProvider(this, 6))

    /** PayByNotice 的代理商名称 */
    val orderShopName = lazy(CashierDeskExtrasProvider(this, 11))

    /** PayByNotice 的金额 */
    val orderInputAmount = lazy(CashierDeskExtrasProvider(this, 12))

    /** PayByNotice 是否显示 Change 标签 */
    val tenderIsMin = lazy(CashierDeskExtrasProvider(this, 13))

    /** PayByNotice 的订单 ID */
    val orderShopId = lazy(CashierDeskExtrasProvider(this, 14))

    // ==================== 懒加载依赖 ====================

    val cashierViewState = lazy(CashierDeskExtrasProvider(this, 9))

    /** 收银台业务逻辑控制器 */
    val cashierPresenter = lazy(CashierDeskExtrasProvider(this, 8))

    /** PayByNotice 对话框持有者 */
    val noticePageHolder = lazy(CashierDeskExtrasProvider(this, 7))

    val noticePresenter = lazy(CashierDeskExtrasProvider(this, 10))

    fun cashierController(): CashierDeskController {
        return cashierPresenter.value as CashierDeskController
    }

    fun currentDeskType(): Int {
        // Going through Number accepts an Int or Long extra alike.
        return (deskType.value as Number).toInt()
    }

    // ==================== Activity 方法 ====================

    override fun initData() {
        // 无需额外初始化，参数在 processLogic 中使用
    }

    override fun setupView() {
        // 收银台页面无布局，直接处理业务
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // A desk type other than 1, 2 or 3 matches no branch, so the page shows nothing and sends
        // no request.
        when (currentDeskType()) {
            1 -> {
                // PayByNotice 对话框
                val holder = noticePageHolder.value as CashierDeskPageHolder
                val agentName = orderShopName.value as String
                val amount = (orderInputAmount.value as Number).toLong()
                val showChange = tenderIsMin.value as Boolean
                val orderId = orderShopId.value as String
                val page = holder.page
                val dialog = PayByNoticeDialog(page)
                dialog.show()
                dialog.setAgentName(agentName)
                dialog.setAmount(amount)
                dialog.showChangeLabel(showChange)
                dialog.setOrderId(orderId)
                // The close, pay and detail actions report to CashierDialogListener with indexes
                // 6, 0 and 1 on the holder's page.
                dialog.setCloseListener(CashierDialogListener(page, 6))
                dialog.setPay(CashierDialogListener(page, 0))
                dialog.setDetail(CashierDialogListener(page, 1))
            }
            2 -> {
                // Only the order id extra is read on this path.
                cashierController().createBalancePaymentOrder(orderShopId.value as String)
            }
            3 -> {
                // 创建预约订单
                val controller = cashierController()
                val req = CreateBizOrderReq()
                val page = controller.page
                // Fields are read through the controller's page, and each numeric extra is
                // converted with toLong, so Int or Long values both fit the request.
                req.agentId = page.agentId.value as String
                req.merchantId = page.merchantId.value as String
                req.bookingMoney = (page.bookingMoney.value as Number).toLong()
                req.bookingStartTime = (page.bookingStartTime.value as Number).toLong()
                req.bookingEndTime = (page.bookingEndTime.value as Number).toLong()
                req.ipAddress = NetworkUtils.getIPAddress(true)
                req.flag = if (page.isABShop.value as Boolean) 1 else 2
                // The loading dialog is raised before the request goes out on the IO scheduler;
                // the result is handled on the main thread by ActionCallback with index 1 and the
                // controller.
                page.showLoadingDialog(true)
                (RaldaRelApiHolder.instance.service as IApiRaldaRelService).createBizOrder(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ActionCallback(1, page, controller))
            }
        }
    }

    override fun getLayoutId(): Int = 0
}
