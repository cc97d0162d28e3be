/*
 * Shows the result screen after a scheduled transfer is created, filling its views once from a
 * ScheduleTransferCreateResp that ARouter injects under the extra_data key. setupView injects
 * first, then wires both buttons to this activity's onClick, and then reads transferResp. The
 * next-order row opens the order-detail route. The complete button and the back press both call
 * closeFlow, which posts a TransactionEvent and unwinds the back stack to the first entry activity
 * in finishTargets that it finds.
 */
package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.growingio.android.debugger.DeferredStartRunnable
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.colorInt
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferCreateResp
import com.galviza.jalrevo.send_money.databinding.SmActivityScheduleTransferCreateResultBinding
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankAccountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoHomeActivity
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import app.date.DateUtils2
import app.util.formatCurrency
import app.util.AppCommonUtils
import app.util.CommonUtils
import util.formatDateMmDdYyyy
import util.lastTenChars
import spans.EventPoster
import icons.jalrevo.IconResources
import org.greenrobot.eventbus.EventBus
import app.resources8.ViewIds

@Route(path = "/sm/schedule_transfer_create_result")
class ScheduleTransferCreateResultActivity :
    BaseMvvmVBActivity<ScheduleTransferViewModel, SmActivityScheduleTransferCreateResultBinding>(),
    View.OnClickListener {

    companion object {

        /**
         * The order sets priority: closeFlow stops at the first class found on the stack, so the
         * bank-account entry wins when both are present.
         */
        @JvmField
        val finishTargets = arrayListOf<Class<out Activity>>(
            TransferToBankAccountActivity::class.java,
            TransferToJalreVoHomeActivity::class.java
        )
    }

    /**
     * Stays null if the extra is absent, in which case the views keep their layout defaults and
     * the next-order tap does nothing.
     */
    @Autowired(name = "extra_data")
    @JvmField
    var transferResp: ScheduleTransferCreateResp? = null

    override fun initStatusBar() {
        initStatusBar(ColorIds.transparent.colorInt(this), !isDarkMode())
    }

    override fun processLogic(bundle: Bundle?) {
        // Posting to the decor view runs the runnable later on the UI thread, not inside
        // processLogic itself.
        window.decorView.post(DeferredStartRunnable(getUIHandler(), 27, this, false))
    }

    override fun setupView() {
        super.setupView()
        // Must come before the transferResp read below, because this injection is what fills
        // transferResp from the extras.
        ARouter.getInstance().inject(this)
        binding?.apply {
            itvNextOrder.setOnClickListener(this@ScheduleTransferCreateResultActivity)
            tvComplete.setOnClickListener(this@ScheduleTransferCreateResultActivity)
        }

        transferResp?.let { resp ->

            binding?.apply {
                EventPoster.setTextWithPrefix("To ", resp.payeeName, tvName)

                // Type 1 shows a phone payee using only the last ten characters of the number. Any
                // other type, including null, shows the bank name and the grouped account number.
                when (resp.type) {
                    1 -> EventPoster.setTextWithPrefix(
                        "JalreVo | ",
                        resp.payeePhone?.lastTenChars(),
                        tvInfo
                    )

                    else -> {
                        tvInfo.text = CommonUtils.truncateText(resp.payeeBankName) +
                            " | " + AppCommonUtils.formatGroupsOfThree(resp.payeeBankNo)
                    }
                }

                tvScheduleTitle.text = SpanUtils()
                    .appendImage(
                        IconicsDrawable(
                            this@ScheduleTransferCreateResultActivity,
                            IconResources.pay_Schedule
                        ).apply {
                            apply {
                                colorInt = ColorIds.color82BF95.colorInt(this@ScheduleTransferCreateResultActivity)
                            }
                        }
                    )
                    .append(" Upcoming Transfer on ")
                    .append(formatDateMmDdYyyy(resp.nextExecuteDate ?: 0L))
                    .create()

                tvAmount.text = (resp.businessAmount ?: 0L).formatCurrency(false)

                // Null becomes 0, so null, 0, 2 and any unknown code all read Daily Transfer. Only
                // 1, 3 and 4 have their own labels.
                tvScheduleName.text = when (resp.taskType ?: 0) {
                    1 -> "Once Transfer"
                    3 -> "Weekly Transfer"
                    4 -> "Monthly Transfer"
                    else -> "Daily Transfer"
                }

                // Uses the start date, not the next execution date shown in the title, with the
                // same null-to-zero defaults.
                tvScheduleType.text = DateUtils2.getRepeatDescription(
                    resp.taskType ?: 0,
                    resp.taskStartDate ?: 0L,
                    true
                )
            }
        }
    }

    override fun inflateBinding(): SmActivityScheduleTransferCreateResultBinding {
        return SmActivityScheduleTransferCreateResultBinding.inflate(layoutInflater)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.tv_complete -> {
                closeFlow()
            }

            ViewIds.itvNextOrder -> {
                // The task number is sent under the orderId key.
                transferResp?.let {
                    ARouter.getInstance().build("/sm/schedule_transfer_order_detail")
                        .withString("orderId", it.taskNo)
                        .navigation()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeFlow()
    }

    /**
     * The event is posted before unwinding, so listeners receive sendAgain false. If no target is
     * on the stack, closeFlow finishes nothing and the screen stays open.
     */
    fun closeFlow() {
        EventBus.getDefault().post(TransactionEvent().apply {
            this.sendAgain = false
        })
        // Return to the first transfer entry page still on the back stack
        for (clazz in finishTargets) {
            if (ActivityUtils.isActivityExistsInStack(clazz)) {
                ActivityUtils.finishToActivity(clazz, false)
                this@ScheduleTransferCreateResultActivity.finish()
                break
            }
        }
    }
}
