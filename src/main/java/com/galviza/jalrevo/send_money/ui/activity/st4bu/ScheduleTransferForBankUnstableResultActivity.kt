/*
 * Shows the outcome screen after a scheduled bank transfer order is created. A caller starts it
 * through the companion's startActivity, which puts the order response into the intent. initData
 * reads it back and fills the wait text, the formatted creation time and the step indicators. The
 * secondary button and the back key share one exit path: return to a TransferToBankAccountActivity
 * already on the stack, otherwise go to the home screen. The primary button opens the to-bank
 * route again.
 */
package com.galviza.jalrevo.send_money.ui.activity.st4bu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableCreateOrderResp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankAccountActivity
import com.galviza.jalrevo.util.ActivityUtils
import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils

class ScheduleTransferForBankUnstableResultActivity : BaseActivity() {
    companion object {
        /**
         * Passing null stores a null extra, so initData finds no result and leaves every view as
         * the layout defines it.
         */
        fun startActivity(context: Context, data: ScheduleTransferForBankUnstableCreateOrderResp?) {
            context.startActivity(
                Intent(context, ScheduleTransferForBankUnstableResultActivity::class.java).putExtra(EXTRA_REQUEST_RESULT, data)
            )
        }

        /**
         * Used both to write the extra here and to read it in initData, so the two sides always
         * agree on the key.
         */
        private const val EXTRA_REQUEST_RESULT = "request_result"
    }

    /**
     * Each view is looked up by resource name on first access. If the layout lacks that name,
     * getIdentifier returns 0, findViewById returns null and the !! throws at that first use.
     */
    private val secondaryButton by lazy {
        findViewById<Button>(resources.getIdentifier("secondary_button", "id", packageName))!!
    }

    private val primaryButton by lazy {
        findViewById<Button>(resources.getIdentifier("primary_button", "id", packageName))!!
    }

    private val step2Icon by lazy {
        findViewById<ImageView>(resources.getIdentifier("step2_icon", "id", packageName))!!
    }

    private val progressLine by lazy {
        findViewById<View>(resources.getIdentifier("progress_line", "id", packageName))!!
    }

    private val step1Icon by lazy {
        findViewById<ImageView>(resources.getIdentifier("step1_icon", "id", packageName))!!
    }

    private val waitDescView by lazy {
        findViewById<TextView>(resources.getIdentifier("tv_recurring_desc", "id", packageName))!!
    }

    private val createTimeView by lazy {
        findViewById<TextView>(resources.getIdentifier("tv_recurring_date", "id", packageName))!!
    }

    override fun getLayoutId(): Int = LayoutIds.sm_activity_schedule_transfer_for_bank_unstable_result
    override fun isForceNoNightMode(): Boolean = false

    /**
     * Stays null when the screen was started without a result, since initData assigns it straight
     * from the intent.
     */
    @JvmField
    var createOrderResult: ScheduleTransferForBankUnstableCreateOrderResp? = null

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // The nullable cast lets a missing extra become null, but an extra of another type throws
        // ClassCastException here.
        createOrderResult = intent.getSerializableExtra(EXTRA_REQUEST_RESULT) as ScheduleTransferForBankUnstableCreateOrderResp?
        createOrderResult?.let { result ->
            waitDescView.text = result.waitDesc

            // A detail whose createTime is null is formatted as 0L rather than skipped, so a time
            // is still written into the date view.
            result.bookTransferDetail?.let { detail ->
                createTimeView.text = CommonUtils.formatRelativeDateTime(detail.createTime ?: 0L)
            }

            // Only business type 3 marks both steps completed and makes the progress line fully
            // opaque. Every other type keeps the layout's initial icons and alpha.
            if (result.bookTransferBusinessType == 3) {
                step1Icon.setImageResource(DrawableIds.sm_ic_request_step_completed)
                step2Icon.setImageResource(DrawableIds.sm_ic_request_step_completed)
                progressLine.alpha = 1.0f
            }
        }
    }

    override fun setupView() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))

        secondaryButton.setOnClickListener {
            // When the to-bank screen is on the stack, the stack is unwound to it and this screen
            // is finished explicitly as well. Otherwise the home screen is opened and this screen
            // is not finished here.
            if (ActivityUtils.isActivityExistsInStack(TransferToBankAccountActivity::class.java)) {
                ActivityUtils.finishToActivity(TransferToBankAccountActivity::class.java, false)
                finish()
            } else {
                AppCommonUtils.gotoHome(null)
            }

        }
        primaryButton.setOnClickListener {
            // This route is TransferToBankAccountActivity's path, so a fresh transfer screen opens
            // while this result screen stays on the stack.
            ARouter.getInstance().build("/sm/trans_to_bank").navigation()
        }
    }

    /**
     * Does not call super, so the default back action never runs. Back behaves exactly like the
     * secondary button.
     */
    override fun onBackPressed() {
        if (ActivityUtils.isActivityExistsInStack(TransferToBankAccountActivity::class.java)) {
            ActivityUtils.finishToActivity(TransferToBankAccountActivity::class.java, false)
            finish()
        } else {
            AppCommonUtils.gotoHome(null)
        }
    }
}
