/*
 * Shows the outcome of a money request made by the user. initData reads the created order from the
 * "request_result" extra and, when it has an order number, fills in the time and a description
 * built from the amount and sender name. Both buttons pass this page to share click listeners that
 * differ only by their code. Back goes through exitToTransferFlow, which returns to the amount
 * input page if one is still open, or to home otherwise.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp
import com.galviza.jalrevo.util.ActivityUtils
import org.greenrobot.eventbus.EventBus
import app.sendmoney2.RequestMoneyResultShareClickListener
import app.util.AppCommonUtils
import app.util.CommonUtils

/**
 * Description：请求转账结果页
 */
@Suppress("DEPRECATION")
class RequestMoneyResultActivity : BaseActivity() {

    @JvmField
    var orderData: TransferOrderCreateResp.Data? = null

    val secondaryButton by lazy { findViewById<Button>(R.id.btn_secondary) }
    val primaryButton by lazy { findViewById<Button>(R.id.btn_primary) }
    val descriptionView by lazy { findViewById<TextView>(R.id.tv_request_result_description) }
    val timeView by lazy { findViewById<TextView>(R.id.tv_time) }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_request_money_result
    }

    override fun initData() {
        // The order arrives as a Serializable extra put there by startActivity; a missing extra
        // gives null and leaves the views as laid out.
        orderData = intent.getSerializableExtra("request_result") as TransferOrderCreateResp.Data?

        if (orderData != null && !TextUtils.isEmpty(orderData?.orderNo)) {
            // Runs only for an order with a non-empty order number, before the views are filled.
            AppCommonUtils.openPaymentSettings()
            // Copied into a local value because orderData is a mutable property and cannot be
            // smart-cast.
            val order = orderData
            if (order != null) {
                timeView.text = CommonUtils.formatRelativeDateTime(order.createTime)
                // The second argument is passed as false to the currency formatter; the result is
                // inserted into the description text.
                val n = CommonUtils.formatCurrency(order.amount, false)
                descriptionView.text =
                    "You have requested $n from ${order.cashierExtendFiled.senderFullName}. You may choose to notify the recipient and they can decide to approve or reject your request. This request will be valid for 24 hours."
            }
        }
    }

    fun exitToTransferFlow() {
        // When the amount input page is in the stack, a TransactionEvent with sendAgain false is
        // posted before the stack is cleared back to that page.
        if (ActivityUtils.isActivityExistsInStack(TransferToJalreVoInputAmountActivity::class.java)) {
            EventBus.getDefault().post(TransactionEvent().apply {
                sendAgain = false
            })
            ActivityUtils.finishToActivity(
                TransferToJalreVoInputAmountActivity::class.java,
                false
            )
            finish()
        } else {
            // With no amount input page to return to, the user is sent home instead.
            AppCommonUtils.gotoHome(null)
        }

    }

    /**
     * Replaces the default back handling so that back follows the same exit path.
     */
    override fun onBackPressed() {
        exitToTransferFlow()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        // Codes 0 and 1 distinguish the primary and secondary buttons inside the shared listener.
        primaryButton.setOnClickListener(RequestMoneyResultShareClickListener(this, 0))
        secondaryButton.setOnClickListener(RequestMoneyResultShareClickListener(this, 1))
    }

    override fun isForceNoNightMode() = false

    companion object {
        fun startActivity(context: Context, data: TransferOrderCreateResp.Data?) {
            // The data is passed as a Serializable extra; null is allowed and yields a page with
            // no order details.
            context.startActivity(Intent(context, RequestMoneyResultActivity::class.java).putExtra("request_result", data))
        }
    }
}
