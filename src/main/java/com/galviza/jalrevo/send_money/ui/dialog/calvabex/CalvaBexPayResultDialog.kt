/*
 * Shows the result of a QR-code payment order in a dialog placed at the bottom of the window, and
 * keeps that result current by polling. When the views are initialized, the dialog binds the
 * layout and renders the header, amount, discount detail, tips and buttons from the current order.
 * It then tracks a view event and, if the status is not yet terminal, starts a coroutine loop.
 * Each poll fetches the order on the IO dispatcher, merges its non-null fields into currentOrder
 * and renders again; dismiss cancels the loop. The companion holds currentShowing so that a second
 * instance is not shown while one is visible.
 */
package com.galviza.jalrevo.send_money.ui.dialog.calvabex

import android.view.View
import app.orderresult.closeIcon
import app.orderresult.processingIcon
import app.orderresult.failIcon
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.theme.DrawableRes2
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.gone
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.Raw
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodePollOrderRsp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeRsp.QrCodeOrderDTO
import com.galviza.jalrevo.send_money.databinding.SmKkDialogPayResultBinding
import com.galviza.jalrevo.send_money.repository.CalvaBexRepository
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.ToastUtils
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 可客出行缴费结果弹窗。 */
class CalvaBexPayResultDialog(
    context: Context?,
    order: QrCodeOrderDTO,
) : BaseDialog(
    context,
    LayoutIds.sm_kk_dialog_pay_result,
) {
    /**
     * Null until initViews binds the layout. Every render helper returns early while it is null,
     * so rendering before initViews changes nothing.
     */
    private var binding: SmKkDialogPayResultBinding? = null
    /**
     * Runs on the main dispatcher, so polled results can touch views directly; only the network
     * call moves to IO. The SupervisorJob keeps one failed child from cancelling the scope, and
     * dismiss cancels the whole scope.
     */
    private val dialogScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the running poll loop so it can be cancelled before a new loop starts or when the
     * dialog closes.
     */
    private var orderPollJob: Job? = null
    /**
     * Latest known order state. Each successful poll replaces it with a merged copy, and the OK
     * click handler reads it to choose the tracked button name.
     */
    private var currentOrder: QrCodeOrderDTO = order

    companion object {
        /**
         * With a failed status, this fail type turns OK into a secondary "quit" button and shows
         * the add-money button.
         */
        private const val ORDER_FAIL_TYPE_ADD_MONEY = 1
        private const val BUTTON_CLOSE = "close"
        private const val BUTTON_COMPLETE = "complete"
        private const val BUTTON_QUIT = "quit"
        private const val BUTTON_ADD_MONEY = "add_money"
        private const val TRACK_APP_NATIVE = "native"

        const val FREE_RIDE_LOTTIE_HEIGHT_DP = 183
        const val FREE_RIDE_TITLE_MARGIN_TOP_DP = 120
        const val ORDER_POLL_INTERVAL_MS = 5000L
        const val ORDER_POLL_START_DELAY_MS = 5000L
        /**
         * Status codes compared with orderStatus. render treats every value other than 1, 2 and 3,
         * including 4 and null, as closed.
         */
        const val STATUS_CLOSED = 4
        const val STATUS_FAILED = 2
        const val STATUS_PENDING = 3
        private const val STATUS_SUCCESS = 1
        const val SUCCESS_LOTTIE_HEIGHT_DP = 64

        @JvmStatic
        fun onCloseClicked(dialog: CalvaBexPayResultDialog, view: View?) {
            with(dialog) {
                // Returns before tracking, so a double tap neither logs twice nor dismisses twice.
                if (CommonUtils.isRapidClick()) return
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("keke_pay_result_popup_click")
                        .add("app", TRACK_APP_NATIVE)
                        .add("button_name", BUTTON_CLOSE),
                )
                dismiss()
            }
        }

        @JvmStatic
        fun onOkClicked(dialog: CalvaBexPayResultDialog, view: View?) {
            with(dialog) {
                if (CommonUtils.isRapidClick()) return
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("keke_pay_result_popup_click")
                        .add("app", TRACK_APP_NATIVE)
                        .add("button_name", resolveOkButtonName(currentOrder)),
                )
                dismiss()
            }
        }

        @JvmStatic
        fun onAddMoneyClicked(dialog: CalvaBexPayResultDialog, view: View?) {
            with(dialog) {
                if (CommonUtils.isRapidClick()) return
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("keke_pay_result_popup_click")
                        .add("app", TRACK_APP_NATIVE)
                        .add("button_name", BUTTON_ADD_MONEY),
                )
                // Does not dismiss: it copies the user's phone number and leaves the dialog open.
                copyAccountNumber()
            }
        }
        const val SUCCESS_TITLE_MARGIN_TOP_DP = 72

        @JvmField
        var currentShowing: CalvaBexPayResultDialog? = null

        @JvmStatic
        fun tryShow(context: Context?, dto: QrCodeOrderDTO): CalvaBexPayResultDialog? {
            val showing = currentShowing
            // Returns null without creating a dialog when another instance is visible; a stale
            // reference whose dialog is no longer showing does not block.
            if (showing != null && showing.isShowing) return null
            return CalvaBexPayResultDialog(context, dto).also { it.show() }
        }
    }

    override fun initViews() {
        // Must run before render, because each helper depends on binding being set.
        val viewBinding = SmKkDialogPayResultBinding.bind(findViewById(ViewIds.rootView))
        binding = viewBinding

        viewBinding.ivKkResultClose.setOnClickListener{ onCloseClicked(this, it) }
        viewBinding.btnKkResultOk.setOnClickListener{ onOkClicked(this, it) }
        viewBinding.btnKkResultAddMoney.setOnClickListener{ onAddMoneyClicked(this, it) }

        // Render comes before polling so the first frame shows the order that was passed in. The
        // view event uses this initial order, not later polled states.
        render(currentOrder)
        StatisticsUtil.getInstance().trackViewEvent(buildPayResultViewEvent(currentOrder))
        startOrderPollingIfNeeded()
        // window is nullable, so bottom placement is skipped when there is none.
        window?.let { showAtBottom(it) }
    }

    private fun render(order: QrCodeOrderDTO) {
        // A null orderStatus falls to the else branch and gets the closed header.
        when (order.orderStatus) {
            STATUS_SUCCESS -> renderSuccess(order)
            STATUS_FAILED -> renderFailed(order)
            STATUS_PENDING -> renderPending(order)
            else -> renderClosed(order)
        }
        // These binders run for every status, so after a poll they also reset the visibility of
        // the detail row, tips and add-money button.
        bindAmount(order)
        bindDetail(order)
        bindTips(order)
        bindActionButtons(order)
    }

    private fun renderSuccess(order: QrCodeOrderDTO) {
        val viewBinding = binding ?: return
        // Free ride means nothing was paid but a discount applied. For example, payAmount 0 with
        // discountAmount 500 is a free ride; a null payAmount with a null discount is not, because
        // the discount counts as 0.
        val isFreeRide = (order.payAmount ?: 0L) == 0L && (order.discountAmount ?: 0L) > 0L
        showSuccessLottie(if (isFreeRide) Raw.cv_anim_signup_success else Raw.cv_result_success)
        applyResultTitleMarginTop(if (isFreeRide) FREE_RIDE_TITLE_MARGIN_TOP_DP else SUCCESS_TITLE_MARGIN_TOP_DP)
        // The default success title is set first and replaced only in the free-ride case.
        viewBinding.tvKkResultTitle.text = context.getString(ResourceIds.core_successful)
        if (isFreeRide) {
            viewBinding.tvKkResultTitle.text = context.getString(StringResources.sm_kk_qr_result_success_free)
        }
    }

    private fun renderFailed(order: QrCodeOrderDTO) {
        val viewBinding = binding ?: return
        // setStatusIcon hides the Lottie view, so the failed, pending and closed headers show a
        // static drawable.
        setStatusIcon(OrderResultHeaderModel.failIcon(context, 48f))
        viewBinding.tvKkResultTitle.text = context.getString(ResourceIds.core_failed)
    }

    private fun renderPending(order: QrCodeOrderDTO) {
        val viewBinding = binding ?: return
        setStatusIcon(OrderResultHeaderModel.processingIcon(context, 48f))
        viewBinding.tvKkResultTitle.text = context.getString(ResourceIds.core_processing)
    }

    private fun renderClosed(order: QrCodeOrderDTO) {
        val viewBinding = binding ?: return
        setStatusIcon(OrderResultHeaderModel.closeIcon(context, 48f))
        // Closed orders get the close icon but reuse the failed title.
        viewBinding.tvKkResultTitle.text = context.getString(ResourceIds.core_failed)
    }

    private fun bindAmount(order: QrCodeOrderDTO) {
        val viewBinding = binding ?: return
        // On success the amount shown is payAmount, the charge after discount; every other status
        // shows the original amount. A null value is formatted as 0.
        val amount = if (order.orderStatus == STATUS_SUCCESS) order.payAmount else order.amount
        viewBinding.tvKkResultAmount.text = CommonUtils.formatCurrency(amount ?: 0L, false)
        viewBinding.tvKkResultAmount.setVisibleOrGone(true)
    }

    private fun bindDetail(order: QrCodeOrderDTO) {
        val viewBinding = binding ?: return
        val discountAmount = order.discountAmount ?: 0L
        // The breakdown appears only on success with a positive discount. For example, amount 500
        // and discount 100 list 500 and 100 here, while the headline shows payAmount.
        if (discountAmount <= 0L || order.orderStatus != STATUS_SUCCESS) {
            viewBinding.llKkResultDetail.gone()
            return
        }
        viewBinding.tvKkResultPaymentAmount.text =
            CommonUtils.formatCurrency(order.amount ?: 0L, false)
        viewBinding.tvKkResultDiscountAmount.text =
            CommonUtils.formatCurrency(discountAmount, false)
        viewBinding.llKkResultDetail.setVisibleOrGone(true)
    }

    private fun bindTips(order: QrCodeOrderDTO) {
        val viewBinding = binding ?: return
        bindOptionalText(viewBinding.tvKkResultTips, order.tips)
    }

    private fun bindActionButtons(order: QrCodeOrderDTO) {
        val viewBinding = binding ?: return
        // Same condition as resolveOkButtonName, so the label shown and the tracked button name
        // agree.
        val isAddMoneyFail = order.orderStatus == STATUS_FAILED &&
            order.orderFailType == ORDER_FAIL_TYPE_ADD_MONEY
        viewBinding.btnKkResultOk.text = context.getString(
            if (isAddMoneyFail) StringResources.sm_kk_qr_result_quit else ResourceIds.core_complete,
        )
        applyOkButtonStyle(isSecondary = isAddMoneyFail)
        if (isAddMoneyFail) {
            viewBinding.btnKkResultAddMoney.setVisibleOrGone(true)
        } else {
            viewBinding.btnKkResultAddMoney.gone()
        }
    }

    private fun bindOptionalText(view: TextView, value: String?) {
        // A null or empty text hides the view rather than leaving a blank line.
        if (value.isNullOrEmpty()) {
            view.gone()
            return
        }
        view.text = value
        view.setVisibleOrGone(true)
    }

    /**
     * Feeds the "result" attribute of the view event; codes that are not listed become "unknown".
     */
    private fun mapOrderResultStatus(status: Int): String = when (status) {
        STATUS_SUCCESS -> "success"
        STATUS_FAILED -> "failed"
        STATUS_PENDING -> "pending"
        STATUS_CLOSED -> "closed"
        else -> "unknown"
    }

    private fun resolveOkButtonName(order: QrCodeOrderDTO): String = when {
        order.orderStatus == STATUS_FAILED &&
            order.orderFailType == ORDER_FAIL_TYPE_ADD_MONEY -> BUTTON_QUIT
        else -> BUTTON_COMPLETE
    }

    private fun copyAccountNumber() {
        // getUser may return null; a null or empty normalized number makes the method return
        // without copying or showing a toast.
        val phone = CommonUtils.normalizePhoneNumber(
            BaseApplication.getInstance().getUser()?.phoneNumber,
        )
        if (phone.isNullOrEmpty()) return
        ClipboardUtils.copyText(phone)
        ToastUtils.showShort(context.getString(ResourceIds.core_core_copy_successfully))
    }

    /**
     * Only success and failed end polling; pending, closed and null statuses keep the loop
     * running.
     */
    private fun isTerminalOrderStatus(orderStatus: Int?): Boolean =
        orderStatus == STATUS_SUCCESS || orderStatus == STATUS_FAILED

    /**
     * Returns true when the loop should stop. It returns false when the result is null or not
     * successful, when data or the order is missing, or when the merged status is still
     * non-terminal.
     */
    suspend fun pollOrderOnce(): Boolean {
        val orderId = currentOrder.orderId
        val result: CommonBeanResult<CalvaBexQrCodePollOrderRsp>? = withContext(Dispatchers.IO) {
            CalvaBexRepository.pollQrCodeOrder(orderId)
        }
        if (result?.isSuccess != true) return false
        val responseOrder = result.data?.qrCodeOrderDTO ?: return false
        // Merging keeps earlier values for any fields the response omits, so a partial response
        // does not blank out the display.
        currentOrder = mergeOrder(currentOrder, responseOrder)
        render(currentOrder)
        return isTerminalOrderStatus(currentOrder.orderStatus)
    }

    private fun startOrderPollingIfNeeded() {
        if (isTerminalOrderStatus(currentOrder.orderStatus)) return
        // Cancels any earlier loop so two loops never poll at the same time.
        stopOrderPolling()
        // Poll until the order reaches a terminal status or the dialog is dismissed.
        orderPollJob = dialogScope.launch {
            do {
                // The delay comes first, so the first request goes out 5000 ms after start. Each
                // later request waits 5000 ms after the previous poll ends, so the spacing is the
                // interval plus the request time. delay is cancellable, so dismiss stops the loop
                // there.
                delay(ORDER_POLL_INTERVAL_MS)
                if (pollOrderOnce()) return@launch
            } while (true)
        }
    }

    private fun stopOrderPolling() {
        orderPollJob?.cancel()
        orderPollJob = null
    }

    private fun setStatusIcon(icon: Drawable) {
        val viewBinding = binding ?: return
        // Stops any success animation from an earlier render before the static icon replaces it.
        viewBinding.lavKkResultStatusIcon.cancelAnimation()
        viewBinding.lavKkResultStatusIcon.gone()
        viewBinding.ivKkResultSuccessIcon.gone()
        viewBinding.ivKkResultStatusIcon.setVisibleOrGone(true)
        viewBinding.ivKkResultStatusIcon.setImageDrawable(icon)
    }

    private fun showSuccessLottie(@RawRes rawRes: Int) {
        val viewBinding = binding ?: return
        // The free-ride animation gets a height of 183 dp and the extra success icon; the standard
        // one gets 64 dp and hides that icon.
        val isFreeRideAnim = rawRes == Raw.cv_anim_signup_success
        viewBinding.ivKkResultStatusIcon.gone()
        viewBinding.lavKkResultStatusIcon.setVisibleOrGone(true)
        val heightDp = if (isFreeRideAnim) {
            FREE_RIDE_LOTTIE_HEIGHT_DP
        } else {
            SUCCESS_LOTTIE_HEIGHT_DP
        }
        // Assigning layoutParams back makes the view lay itself out again with the new height.
        viewBinding.lavKkResultStatusIcon.layoutParams =
            viewBinding.lavKkResultStatusIcon.layoutParams.apply {
                height = getDp(heightDp)
            }
        viewBinding.lavKkResultStatusIcon.setAnimation(rawRes)
        viewBinding.lavKkResultStatusIcon.playAnimation()
        viewBinding.ivKkResultSuccessIcon.setVisibleOrGone(isFreeRideAnim)
    }

    private fun applyResultTitleMarginTop(marginTopDp: Int) {
        val viewBinding = binding ?: return
        // If the title's params are not ConstraintLayout params, the margin is left unchanged.
        val titleLayoutParams = viewBinding.tvKkResultTitle.layoutParams as? ConstraintLayout.LayoutParams ?: return
        titleLayoutParams.topMargin = getDp(marginTopDp)
        viewBinding.tvKkResultTitle.layoutParams = titleLayoutParams
    }

    private fun applyOkButtonStyle(isSecondary: Boolean) {
        val viewBinding = binding ?: return
        // The quit case uses the secondary background with primary-colour text; otherwise the
        // button uses the primary background with white text.
        val backgroundRes = if (isSecondary) {
            DrawableRes2.lib_ui_button_bg_corner_secondary
        } else {
            DrawableRes2.lib_ui_button_bg_corner_primary_5
        }
        val textColor = if (isSecondary) {
            colorInt(ColorRes2.ppColorPrimary, context)
        } else {
            colorInt(ColorRes2.ppColorButtonTextWhite, context)
        }
        viewBinding.btnKkResultOk.setBackgroundResource(backgroundRes)
        viewBinding.btnKkResultOk.setTextColor(textColor)
    }

    /**
     * Each listed field takes new ?: old, and copy keeps any unlisted fields from old. For
     * example, a response with status 1, payAmount 400 and tips null updates status and payAmount
     * but keeps the earlier tips. A field therefore cannot be cleared back to null this way.
     */
    private fun mergeOrder(old: QrCodeOrderDTO, new: QrCodeOrderDTO): QrCodeOrderDTO =
        old.copy(
            orderId = new.orderId ?: old.orderId,
            orderStatus = new.orderStatus ?: old.orderStatus,
            orderFailType = new.orderFailType ?: old.orderFailType,
            amount = new.amount ?: old.amount,
            payAmount = new.payAmount ?: old.payAmount,
            discountAmount = new.discountAmount ?: old.discountAmount,
            tips = new.tips ?: old.tips,
            driverName = new.driverName ?: old.driverName,
            driverAvatar = new.driverAvatar ?: old.driverAvatar,
        )

    private fun buildPayResultViewEvent(order: QrCodeOrderDTO): ViewEvent {
        var event = ViewEvent("keke_pay_result_popup_show").add("app", TRACK_APP_NATIVE)
        // Optional attributes are added only when present, and empty ids or tips are skipped. add
        // returns the event, so it is reassigned.
        order.orderId?.takeIf { it.isNotEmpty() }?.let { event = event.add("order_id", it) }
        order.orderStatus?.let { event = event.add("result", mapOrderResultStatus(it)) }
        order.amount?.let { event = event.add("payment_amount", it.toString()) }
        order.discountAmount?.let { event = event.add("discount_amount", it.toString()) }
        order.payAmount?.let { event = event.add("pay_amount", it.toString()) }
        order.tips?.takeIf { it.isNotEmpty() }?.let { event = event.add("message", it) }
        return event
    }

    override fun show() {
        // Showing the same instance again passes this check, so only a different visible instance
        // blocks it.
        if (currentShowing != null && currentShowing !== this && currentShowing!!.isShowing) {
            return
        }
        currentShowing = this
        super.show()
    }

    override fun dismiss() {
        // Polling stops and the scope is cancelled before the window closes, so no late poll can
        // render into a dismissed dialog.
        stopOrderPolling()
        dialogScope.cancel()
        // The identity check keeps a non-current instance from clearing the reference to the
        // dialog that is actually showing.
        if (currentShowing === this) {
            currentShowing = null
        }
        super.dismiss()
    }
}
