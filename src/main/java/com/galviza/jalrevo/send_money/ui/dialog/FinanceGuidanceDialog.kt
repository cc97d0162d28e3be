/*
 * Shows a bottom-sheet prompt that offers to move money to a cash box or to carry on with a
 * transfer. It limits how often it appears using two stored values, the last day it was shown and
 * a counter capped at 3. Showing the dialog records today and adds one to the counter, and so does
 * closing it with the close icon. canShowFinanceGuidance returns true only on a new day while the
 * counter is below 3. For example, if it is shown and then closed on day one, the count reaches 2;
 * it is shown on day two, reaching 3; from day three on it returns false.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources9.LayoutIds
import app.resources12.ViewIds
import app.transfer.tobank.FinanceGuidanceListener
import app.util.StatisticsUtil
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.dialog.BaseBottomSheetDialog
import com.galviza.jalrevo.send_money.bean.FinanceGuidanceBean
import com.galviza.jalrevo.util.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FinanceGuidanceDialog
    (context: Context) : BaseBottomSheetDialog(context) {
    // These views are nullable and are bound in init right after setContentView, so every use goes
    // through a safe call.
    val tvConfirm: TextView?
    val tvContent: TextView?
    val tvCancel: TextView?
    val tvTitle: TextView?
    val ivFinanceGuidance: ImageView?
    @JvmField
    var listener: FinanceGuidanceListener? = null
    var financeGuidanceBean: FinanceGuidanceBean? = null

    interface OnFinanceGuidanceDialogListener {
        fun onSaveToCashBox()
        fun onTransfer()
    }

    init {
        setContentView(LayoutIds.sm_dialog_finance_guidance)
        tvConfirm = findViewById(ViewIds.tv_confirm)
        tvContent = findViewById(ViewIds.tv_content)
        tvCancel = findViewById(ViewIds.tv_cancel)
        tvTitle = findViewById(ViewIds.tv_title)
        ivFinanceGuidance = findViewById(ViewIds.ivFinanceGuidance)
        // The close icon counts as another use, so a prompt that is shown and then closed advances
        // the counter twice.
        findViewById<IconicsImageView>(ViewIds.iv_close)
            ?.setOnClickListener { v: View? ->
                val tryCount = SPUtils.get().getInt("finance_guidance_week_count", 0)
                if (tryCount < 3) {
                    SPUtils.get().put("finance_guidance_week_count", tryCount + 1)
                }
                dismiss()
            }
        // Cancel dismisses first and then calls onTransfer, while confirm calls onSaveToCashBox
        // first, then dismisses, then logs the click.
        tvCancel?.setOnClickListener { v: View? ->
            dismiss()
            listener?.onTransfer()
        }
        tvConfirm?.setOnClickListener { v: View? ->
            listener?.onSaveToCashBox()
            dismiss()
            trackClickEvent("TransferSavingPopup_move_click")
        }
    }

    // Today's date is stored before the counter, so a second canShowFinanceGuidance check on the
    // same day fails. The view event carries memberId, which is null when there is no user.
    override fun show() {
        SPUtils.get().put(
            "finance_guidance_last_day",
            todayString()
        )
        // Count how often the guidance was shown, capped at 3
        val tryCount = SPUtils.get().getInt("finance_guidance_week_count", 0)
        if (tryCount < 3) {
            SPUtils.get().put("finance_guidance_week_count", tryCount + 1)
        }
        StatisticsUtil.getInstance()
            .trackViewEvent(
                ViewEvent("TransferSavingPopup_view").add(
                    "memberId",
                    BaseApplication.get().user?.memberId
                )
            )
        super.show()
    }

    companion object {
        /**
         * The date uses a fixed yyyy-MM-dd pattern, so comparing plain strings is enough to tell
         * if the day is the same.
         */
        fun todayString(): String =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        /** At most once a day, and no more once it has been shown or closed three times. */
        fun canShowFinanceGuidance(): Boolean =
            SPUtils.get().getString("finance_guidance_last_day", "") != todayString() &&
                SPUtils.get().getInt("finance_guidance_week_count", 0) < 3

        /**
         * Every click event gets the current user's memberId attached, or null when no one is
         * logged in.
         */
        fun trackClickEvent(eventId: String?) {
            StatisticsUtil.getInstance()
                .trackClickEvent(
                    ClickEvent(eventId)
                        .add("memberId", BaseApplication.get().user?.memberId)
                )
        }
    }
}
