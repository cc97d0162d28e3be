/*
 * Shows the details of one cash box order, chosen by an order-id extra and a transaction-type
 * extra. processLogic picks a fetcher by type: "t5" and "t6" post to tipLiveData and "u8" posts to
 * dialogLiveData, while any other type fetches nothing and the views stay unfilled. initData's two
 * observers unpack each result and fill the status, header, date, reference, fee, status row and
 * amount views. The tip observer branches on type again because "t5" and "t6" share one response
 * class but read different fields. When a customer-service model extra is present, each update
 * replaces the action row with its buttons.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cashbox.CashBoxOrderDetailFetcher
import app.cashbox.CashBoxWithdrawalOrderDetailFetcher
import app.cashbox.InterestDetailFetcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.bean.OrderCustomerServiceModel
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel
import com.galviza.jalrevo.valrebex.bean.CashBoxInterestDetail
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxOrderDetailResp
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.theme.ColorRes2

@Route(path = "/manage_money/cash_box_order_detail_activity")
class CashBoxOrderDetailActivity : BaseMvvmActivity<CashBoxViewModel>() {

    /**
     * All views are looked up lazily on first access, so none may be read before the layout is
     * set, or the non-null types fail.
     */
    val statusTextView: TextView by lazy { findViewById(R.id.tv_status) }
    val dateView: TextView by lazy { findViewById(R.id.tv_date) }
    val referenceView: TextView by lazy { findViewById(R.id.tv_reference) }
    val feeView: TextView by lazy { findViewById(R.id.tv_fee) }
    val statusView: TextView by lazy { findViewById(R.id.tv_trans_status) }
    /**
     * A missing extra gives an empty id, which is still passed to the fetchers.
     */
    val orderId: String by lazy { intent.getStringExtra(CashBoxConstants.KEY_CASH_BOX_ORDER_ID) ?: "" }
    /**
     * Decides both which request runs and how its result is drawn; compared as exact strings.
     */
    val transType: String by lazy { intent.getStringExtra(CashBoxConstants.KEY_CASH_BOX_TRANS_TYPE) ?: "" }
    val headerView: CashTransHeaderView by lazy { findViewById(R.id.layout_header) }
    val amountView: OrderAmountView by lazy { findViewById(R.id.layout_amount) }
    /**
     * Null when the extra is absent; every observer then leaves the action row untouched.
     */
    val customerServiceModel: OrderCustomerServiceModel? by lazy { intent.getParcelableExtra("key_customer_service_model") }
    val actionLayout: LinearLayout by lazy { findViewById(R.id.layout_action) }
    /** The customer-service entry under the detail (left link, right button). */
    val customerServiceView: OrderResultCustomerServiceModel by lazy { findViewById(R.id.customer_service_model) }
    /**
     * A getter rather than a stored view, so each read builds a new full-width, 8dp-high view that
     * can join only one parent.
     */
    val createSpacerView: View
        get() {
            return View(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(8f)
                )
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.mm_cash_box_transaction_detail_activity
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Each request posts its result to the live data passed with it
        if (TextUtils.equals(transType, "t5")) {
            AppToolkit.runRequest(viewModel, { CashBoxOrderDetailFetcher(1, orderId).fetch() }, viewModel.tipLiveData)
        } else if (TextUtils.equals(transType, "t6")) {
            AppToolkit.runRequest(viewModel, { CashBoxWithdrawalOrderDetailFetcher(2, orderId).fetch() }, viewModel.tipLiveData)
        } else if (TextUtils.equals(transType, "u8")) {
            // The interest detail goes to dialogLiveData and is drawn by the second observer,
            // which expects a CommonBeanResult wrapping CashBoxInterestDetail.
            AppToolkit.runRequest(viewModel, { InterestDetailFetcher(orderId).fetch() }, viewModel.dialogLiveData)
        }
    }

    override fun isForceNoNightMode(): Boolean = false

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark), true)
    }

    override fun initData() {
        viewModel.tipLiveData?.observe(this) { result ->
            val it = ((result as? SuccessResult<*>)?.data as? GetCashBoxOrderDetailResp)?.data ?: return@observe
            // A result arriving while transType is neither "t5" nor "t6" updates nothing.
            if (TextUtils.equals(transType, "t5")) {
                // Null status falls back to empty here, while the "t6" branch assigns it directly.
                statusTextView.text = it.orderStatus ?: ""
                statusTextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (CashBoxUtils.isFailedStatus(it.orderStatus)) ColorRes2.ppColorRed else ColorRes2.ppColorLogo
                    )
                )

                headerView.updateDepositMyStatusData(
                    OrderDepositHeaderModel(
                        icon = it.djBizLogo,
                        title = it.orderStatus ?: "",
                        subTitle = it.failCause ?: "",
                        isSuccess = it.hasSucceeded == true,
                        depositIcon = it.djUserLogo,
                        transactionDesc = it.transactionDesc ?: ""
                    )
                )

                // Empty or null time shows empty text instead of being formatted.
                dateView.text = if (TextUtils.isEmpty(it.transTime)) "" else {
                    DateTimeUtil.dateFormat(it.transTime, DateTimeUtil.FORMAT_3)
                }
                referenceView.text = it.sessionId
                // Only deposits show a fee; the other branches clear it.
                feeView.text = it.mdrFee
                statusView.text = it.orderStatus ?: ""

                amountView.updateAmountData(
                    OrderAmountModel(
                        orderAmount = if (TextUtils.isEmpty(it.orderAmount)) null else it.orderAmount,
                        totalOrderAmount = if (TextUtils.isEmpty(it.orderAmount)) null else CashBoxUtils.add(it.orderAmount, it.mdrFee ?: "0"),
                        paidAmountTip = it.paidAmountTip,
                        orderAmountTip = it.orderAmountTip,
                    )
                )

                // Without the customer-service extra no button row is shown; the action row is
                // cleared first so repeated updates replace the buttons instead of adding more.
                customerServiceModel?.let {customerModel->
                    actionLayout.removeAllViews()
                    actionLayout.addView(
                        OrderResultCsViewHelper.createCsHButtonGroupView(
                            customerModel,
                            this,
                            customerModel.orderId,
                            ""
                        )
                    )
                }
            }else if (TextUtils.equals(transType, "t6")) {
                statusTextView.text = it.orderStatus
                statusTextView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (CashBoxUtils.isFailedStatus(it.orderStatus)) ColorRes2.ppColorRed else ColorRes2.ppColorLogo
                    )
                )

                // The withdraw header reads failedCause instead of failCause and also carries the
                // status text as statusDesc.
                headerView.updateWithdrawMyStatusData(
                    OrderWithdrawHeaderModel(
                        icon = it.djBizLogo,
                        title = it.orderStatus ?: "",
                        subTitle = it.failedCause ?: "",
                        isSuccess = it.hasSucceeded == true,
                        withdrawIcon = it.djUserLogo,
                        transactionDesc = it.transactionDesc ?: "",
                        statusDesc = it.status ?: ""
                    )
                )

                dateView.text = if (TextUtils.isEmpty(it.transTime)) "" else {
                    DateTimeUtil.dateFormat(it.transTime, DateTimeUtil.FORMAT_3)
                }
                referenceView.text = it.sessionId
                feeView.text = ""
                // The status row shows status here, not orderStatus as in the deposit branch.
                statusView.text = it.status

                // No total is given for withdrawals, so only the order amount is shown.
                amountView.updateAmountData(OrderAmountModel(
                    orderAmount = if (TextUtils.isEmpty(it.orderAmount)) null else it.orderAmount,
                    paidAmountTip = it.paidAmountTip,
                    orderAmountTip = it.orderAmountTip,
                ))

                customerServiceModel?.let {customerModel->
                    actionLayout.removeAllViews()
                    actionLayout.addView(
                        OrderResultCsViewHelper.createCsHButtonGroupView(
                            customerModel,
                            this,
                            customerModel.orderId,
                            ""
                        )
                    )
                }
            }
        }
        viewModel.dialogLiveData?.observe(this) { result ->
            val it = ((result as? SuccessResult<*>)?.data as? CommonBeanResult<*>)?.data as? CashBoxInterestDetail ?: return@observe
            // The text comes from transStatusName, but the color below is still chosen from
            // orderStatus.
            statusTextView.text = it.transStatusName
            statusTextView.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (CashBoxUtils.isFailedStatus(it.orderStatus)) ColorRes2.ppColorRed else ColorRes2.ppColorLogo
                )
            )

            headerView.updateSuccessStatusData(
                OrderResultSuccessHeaderModel(
                    icon = it.djSubBizLogo,
                    title = it.transStatusName ?: "",
                    subTitle = it.transSubStatusName ?: "",
                    isSuccess = it.hasSucceeded == true,
                    headerIcon = it.djUserLogo,
                    transactionDesc = it.transactionDesc ?: ""
                )
            )
            dateView.text = if (TextUtils.isEmpty(it.transTime)) "" else {
                DateTimeUtil.dateFormat(it.transTime, DateTimeUtil.FORMAT_3)
            }
            // Reference comes from sessionId and the fee is cleared, as in the withdraw branch.
            referenceView.text = it.sessionId
            feeView.text = ""
            statusView.text = it.transStatusName

            amountView.updateAmountData(OrderAmountModel(
                orderAmount = if (TextUtils.isEmpty(it.orderAmount)) null else it.orderAmount,
                paidAmountTip = it.paidAmountTip,
                orderAmountTip = it.orderAmountTip,
            ))

            // Same replacement as the other branches, so repeated results keep a single button
            // group.
            customerServiceModel?.let {customerModel->
                actionLayout.removeAllViews()
                actionLayout.addView(
                    OrderResultCsViewHelper.createCsHButtonGroupView(
                        customerModel,
                        this,
                        customerModel.orderId,
                        ""
                    )
                )
            }
        }
    }
}
