/*
 * Shows one scheduled transfer order, whose order id comes from the launching intent through
 * ARouter injection in setupView. processLogic defers DispatchTask behind the decor view's pending
 * posts, and initData observes two view model streams that answer it. A result with bookStatus 2
 * gets a filled header, a list of label and value rows, and a footer. Any other result, and every
 * error, closes the loading dialog, hides the details and shows the header's pending layout.
 */
package com.galviza.jalrevo.send_money.ui.activity.st4bu

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferForBankUnstableViewModel
import android.os.Bundle
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import app.dispatch3.CreateOrderObserver as DispatchTask

@Route(path = "/sm/schedule_transfer_for_bank_unstable_detail", name = "银行宕机预约订单详情")
class ScheduleTransferForBankUnstableDetailActivity :
    BaseMvvmActivity<ScheduleTransferForBankUnstableViewModel>() {

    /**
     * The syringe fills this from the "orderId" extra; the order list page puts a bookNo under
     * that key.
     */
    @JvmField
    var orderId: String? = null

    /**
     * Holds the last response the result observer received, and is null until then.
     */
    @JvmField
    var orderResp: ScheduleTransferForBankUnstableOrderResp? = null

    val titleBar = lazy {
        findViewById<PpTitleBar>(R.id.title_bar)
    }

    val receiptView by lazy {
        findViewById<OrderResultViewReceiptModel>(R.id.view_receipt)
    }

    val container by lazy {
        findViewById<LinearLayout>(R.id.ll_container)
    }

    val detailsView by lazy {  findViewById<LinearLayout>(R.id.ll_details)}
    val headerModel by lazy {
        findViewById<OrderResultHeaderModel>(R.id.view_header)
    }

    /**
     * Inflated once with no parent, so its root layout_ attributes are dropped and
     * container.addView gives it default LinearLayout params.
     */
    private val footerView by lazy {
        LayoutInflater.from(this).inflate(
            R.layout.sm_schedule_transfer_for_bank_unstable_item_detail_receipt_footer_view,
            null
        )
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_schedule_transfer_for_bank_unstable_detail
    }

    override fun initData() {
        viewModel.beneficiaryErrorLiveData?.observe(
            this@ScheduleTransferForBankUnstableDetailActivity
        ) {
            showLoadingDialog(false)
            detailsView.visibility = View.GONE
            headerModel.showPendingLayout()
        }
        viewModel.scheduleResultLiveData?.observe(
            this@ScheduleTransferForBankUnstableDetailActivity
        ) { resp ->
            showLoadingDialog(false)
            orderResp = resp
            // Only status 2 builds rows. A null response or any other status, say 5, takes the
            // else branch the same way an error does.
            if (resp?.bookStatus == 2) {
                headerModel.apply {
                    setTitleRes(R.string.sm_schedule_transfer_for_bank_unstable_detail_title)
                    setStatusTips(getString(R.string.sm_schedule_transfer_for_bank_unstable_detail_sub_title))
                    showPendingLayout()
                }
                receiptView.visibility = View.GONE
                // Clears first because footerView is a single instance. Re-adding a view that
                // still has a parent throws IllegalStateException, and a second result would
                // otherwise stack duplicate rows.
                container.removeAllViews()

                // Each row is added only when its field is non-null, in this order: order number,
                // amount, beneficiary name, with the footer last.
                resp.orderNo?.let {
                    addItemRow("Order No.", it)
                }
                resp.amount?.let {
                    addItemRow(getString(R.string.sm_schedule_transfer_for_bank_unstable_detail_order_cost), it.toString())
                }
                resp.payeeFullName?.let {
                    addItemRow(getString(R.string.sm_schedule_transfer_for_bank_unstable_detail_beneficiary_name), it)
                }
                container.addView(footerView)

                detailsView.visibility = View.VISIBLE
            } else {
                detailsView.visibility = View.GONE
                headerModel.showPendingLayout()
            }
        }
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(R.color.ppColorBackgroundDark, this))
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)

    }

    override fun processLogic(bundle: Bundle?) {
        val uiHandler = getUIHandler()
        // The title bar, the cancel entry and the request (DelayInitRunnable kind 14) wait until
        // the decor view runs its queued posts and then one more message on uiHandler. So they
        // start after the view setup already in the queue.
        window.decorView.post(DispatchTask(1, uiHandler, this))
    }

    companion object {
        const val defaultValue = 0
        /**
         * Without this name, the extension and the two-argument function below would both compile
         * to addItemRow(activity, name, value) on the JVM and clash.
         */
        @JvmName("addItemRowTo")
        fun ScheduleTransferForBankUnstableDetailActivity.addItemRow(
            name: String?,
            value: String?
        ) {
            val lineView = OrderResultItemModel(this, 1002, name, value)
            container.addView(
                lineView
            )
        }

        /**
         * Plain-argument form for callers that can't use extension syntax; it only forwards to the
         * extension.
         */
        fun addItemRow(activity: ScheduleTransferForBankUnstableDetailActivity, name: String?, value: String?) =
            activity.addItemRow(name, value)
    }
}
