/*
 * Shows the outcome of a money request: the static start method puts the order data into the
 * intent under "request_result", and initData reads it back, then fills the creation time and a
 * summary sentence if an order number is present. The back button goes through
 * returnToInputAmount, which either unwinds the stack to the amount-input screen after posting a
 * TransactionEvent or makes a tracking call and stays put. setupView colours the status bar and
 * attaches listeners to the two result buttons.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.util.ActivityUtils

import app.resources8.LayoutIds
import app.resources8.ViewIds

import resultactions.ConfirmClickListener
import resultnavigation.BackClickListener

import org.greenrobot.eventbus.EventBus

import app.theme.ColorRes2 as ColorResources

class RequestMoneyResultActivity : BaseActivity() {
    companion object {
        fun start(
            context: Context, data: TransferOrderCreateResp.Data?
        ) {
            // initData reads this extra with getSerializableExtra under the same key, so both key
            // strings must stay in step.
            context.startActivity(
                Intent(
                    context,
                    RequestMoneyResultActivity::class.java
                ).putExtra("request_result", data)
            )
        }
    }

    /**
     * Set only in initData; stays null if the intent carried no data.
     */
    @JvmField
    var requestResult: TransferOrderCreateResp.Data? = null

    override fun getLayoutId(): Int {
        return LayoutIds.sm_activity_request_money_result
    }

    override fun initData() {
        val result =
            intent.getSerializableExtra("request_result") as TransferOrderCreateResp.Data?
        requestResult = result
        // With null data or an empty orderNo, no tracking runs and the two text views keep their
        // layout defaults.
        if (result != null && !TextUtils.isEmpty(result.orderNo)) {
            AccountNoFormatter.trackExposure()

            // This is the same object as result, so the null check always passes here.
            val data = requestResult
            if (data != null) {
                findViewById<TextView>(ViewIds.tv_create_time).text =
                    DateUtils.formatDateTime(data.createTime)
                findViewById<TextView>(ViewIds.tv_waiting).text =
                    StringBuilder("You have requested ")
                        .append(AmountFormatUtils.formatAmount(data.amount))
                        .append(" from ")
                        .append(data.recipientFullName)
                        .append(". You may choose to notify the recipient and they can decide to approve or reject your request. This request will be valid for 24 hours.")
                        .toString()
            }
        }
    }

    /**
     * 到输入金额页面
     */
    fun returnToInputAmount() {
        // Only unwinds when the amount-input screen is still somewhere in the activity stack.
        if (ActivityUtils.isActivityExistsInStack(TransferToJalreVoInputAmountActivity::class.java)) {
            //恢复发送状态
            EventBus.getDefault().post(TransactionEvent().apply {
                // The event is posted before the stack is unwound, so it goes out while the input
                // screen is still open.
                this.sendAgain = false
            })
            ActivityUtils.finishToActivity(TransferToJalreVoInputAmountActivity::class.java, false)
            // finishToActivity is followed by finish so that this result screen also closes.
            finish()
        } else {
            // On this path the screen stays open, because back handling never calls the default
            // implementation.
            AccountNoFormatter.trackBack()
        }
    }

    override fun onBackPressed() {
        // The default back behaviour is not called, so back never closes this screen directly.
        returnToInputAmount()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight))
        findViewById<Button>(ViewIds.result_left_btn).setOnClickListener(ConfirmClickListener(this))
        findViewById<Button>(ViewIds.result_right_btn).setOnClickListener(BackClickListener(this))
    }
}
