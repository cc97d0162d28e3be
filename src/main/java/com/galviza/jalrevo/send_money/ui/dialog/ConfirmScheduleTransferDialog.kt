/*
 * Shows a confirmation dialog for a scheduled transfer built from a ScheduleTransferCreateReq. It
 * has a payee header and key/value rows for the amount, the timing and, for most task types, an
 * end time. Data arrives through setData, and initData renders it both from there and from
 * initViews, so the views fill in whichever of the two runs last. The close icon only dismisses,
 * while confirm hands the stored request to the listener and then dismisses.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferCreateReq
import app.date.DateUtils2 as DateUtils
import app.clicklisteners.TextPair
import sendmoney.R
import spans.EventPoster
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.visible

class ConfirmScheduleTransferDialog(context: Context?) : BaseDialog(context) {

    /**
     * With no listener set, confirm only dismisses.
     */
    private var listener: OnConfirmTransferInfoListener? = null
    /**
     * Only setData writes this. While it is null, initData draws nothing and confirm passes null
     * to the listener.
     */
    var data: ScheduleTransferCreateReq? = null
        private set

    /**
     * Each view is looked up once, on first access, and the result is kept from then on.
     */
    private val tv_confirm by lazy { findViewById<TextView>(R.id.tv_confirm) }
    private val ll_info_container by lazy { findViewById<LinearLayout>(R.id.ll_info_container) }
    private val tv_info by lazy { findViewById<TextView>(R.id.tv_info) }
    private val tv_name by lazy { findViewById<TextView>(R.id.tv_name) }
    private val iv_avatar by lazy { findViewById<ImageView>(R.id.iv_avatar) }
    private val iv_close by lazy { findViewById<IconicsImageView>(R.id.iv_close) }

    override fun initViews() {
        setContentView(R.layout.sm_dialog_confirm_schedule_transfer)
        iv_close.setOnClickListener {
            dismiss()
        }
        tv_confirm.setOnClickListener {
            // The listener runs before dismiss and receives the current data, which may be null.
            listener?.onConfirmClick(data)
            dismiss()
        }
        initData()
    }

    private fun initData() {
        // Before setContentView this lookup finds nothing. Returning here keeps the lazy view
        // fields from being first read, and cached, while the layout is missing.
        if (findViewById<TextView>(R.id.tv_name) == null) {
            return
        }
        val data = this.data ?: return
        tv_name.text = data.payeeName
        val memberType = data.type
        // Only type 1 counts as a JalreVo member; a null or any other type takes the bank branch.
        if (null == memberType || memberType != 1) {
            //如果不是palmpay，则加载bank logo
            CommonUtils.loadBankLogo(iv_avatar, data.payeeIcon)
            // The bank line is the shortened bank name, a bar, then the account number grouped by
            // AppCommonUtils.formatGroupOfFive.
            tv_info.text =
                "${CommonUtils.truncateText(data.payeeBankName)} | ${AppCommonUtils.formatGroupOfFive(data.payeeBankNo)}"
        } else {
            CommonUtils.loadAvatar(iv_avatar, data.payeeIcon)
            // Member payees get a fixed prefix before the formatted phone, and a null phone passes
            // null to the helper.
            EventPoster.setTextWithPrefix(
                "JalreVo | ",
                data.payeePhone?.let { CommonUtils.formatPhone(it) },
                tv_info
            )
        }
        // initData can run from both initViews and setData, so old rows are cleared first to avoid
        // showing them twice.
        ll_info_container.removeAllViews()
        val amountPair = TextPair().apply {
            first = context.getString(R.string.sm_transfer_amount)
            // A missing amount is formatted as 0.
            second = CommonUtils.formatCurrency(data.businessAmount ?: 0L, false)
        }
        ll_info_container.addView(getView(amountPair))
        val timePair = TextPair().apply {
            // A taskType of 2 labels the row as the start date. Null or any other value labels it
            // as the transfer time.
            first = context.getString(
                if (null != data.taskType && data.taskType == 2) R.string.sm_start_date
                else R.string.sm_transfer_time
            )
            // A null task type or start date falls back to 0 before DateUtils.getRepeatDescription
            // builds the text.
            second = DateUtils.getRepeatDescription(
                data.taskType ?: 0,
                data.taskStartDate ?: 0L,
                true
            )
        }
        ll_info_container.addView(getView(timePair))
        // The end-time row appears for every task type except 1, including a null type.
        if (null == data.taskType || data.taskType != 1) {
            // 不是单次就展示结束时间
            val endTimePair = TextPair().apply {
                first = context.getString(R.string.sm_end_time)
                second =
                    if ((data.transferNum ?: 0) <= 0) "No End" else DateUtils.formatDate(
                        data.taskEndDate ?: 0L
                    )
            }
            ll_info_container.addView(getView(endTimePair))
        }
    }

    private fun getView(info: TextPair?): View {
        // Each row inflates a fresh item with no parent, and initData adds it to
        // ll_info_container.
        val view: View = layoutInflater.inflate(R.layout.sm_layout_confirm_schedule_transfer_detail_item, null)
        info?.let {
            view.run {
                findViewById<TextView>(R.id.tv_item_key).apply {
                    text = it.first
                    setTextColor(
                        ContextCompat.getColor(
                            this@ConfirmScheduleTransferDialog.context,
                            core.R.color.ppColorTextNormal
                        )
                    )
                }
                findViewById<TextView>(R.id.tv_item_value).apply {
                    text = it.second
                    setTextColor(
                        ContextCompat.getColor(
                            this@ConfirmScheduleTransferDialog.context,
                            core.R.color.ppColorTextPrimary
                        )
                    )
                }
                //右边是否展示图标
                if (!TextUtils.isEmpty(null)) {
                    findViewById<ImageView>(R.id.iv_item_value_icon).apply {
                        CommonUtils.loadIconUrl(this, null)
                        visible()
                    }
                }
            }
        }
        return view
    }

    fun setData(data: ScheduleTransferCreateReq?) {
        this.data = data
        // This renders at once. If the content view is not set yet, initData returns early and
        // initViews renders later.
        initData()
    }


    fun setOnConfirmTransferInfoListener(listener: OnConfirmTransferInfoListener) {
        this.listener = listener
    }

    fun interface OnConfirmTransferInfoListener {
        fun onConfirmClick(data: ScheduleTransferCreateReq?)
    }


    companion object {
        // The close and confirm steps of initViews, as ConfirmScheduleTransferDialogClickListener calls them.
        @JvmStatic
        fun onCloseClickHandler(dialog: ConfirmScheduleTransferDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClickHandler(dialog: ConfirmScheduleTransferDialog, view: View) {
            // The order matches the confirm click: notify with the stored data, then dismiss.
            dialog.listener?.onConfirmClick(dialog.data)
            dialog.dismiss()
        }
    }
}
