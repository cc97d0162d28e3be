/*
 * Shows the result of a bank-card binding payment, using the order data passed in by the router.
 * It redraws whenever the view model reports a new pay check. renderResult drives the screen:
 * payStatus 1 means success, 2 means failure, and any other value means processing, which launches
 * another check and lengthens pollDelay. Each render parses the card detail again from the order
 * JSON and rebuilds the detail rows, so it is safe to run repeatedly. Back navigation depends on
 * resultType and entryType and returns to an earlier screen in the stack instead of finishing this
 * one.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import icons.jalrevo.IconResources
import app.callback2.BindBankCardCheckPayCoroutine
import app.orderresult.successIcon
import app.orderresult.failIcon
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.util.HandlerWrapper
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.bean.response.BindBankCardDetail
import com.galviza.jalrevo.cash_in.ui.view.BindBankCardProgressModel
import com.galviza.jalrevo.cash_in.ui.viewmodel.BindBankCardViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.util.OnLineChatUtils
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ScreenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Route(path = "/cash_in_out/bind_bank_card_result")
class BindBankCardResultActivity : BaseMvvmActivity<BindBankCardViewModel>() {

    @JvmField
    @Autowired(
        name = "extra_data"
    )
    /**
     * Filled by ARouter from the "extra_data" extra. renderResult does nothing while this is null,
     * and processLogic replaces it with each successful check result.
     */
    var payByOrderData: PayByOrderResp.DataBean? = null
    @JvmField
    var bankCardDetail: BindBankCardDetail? = null
    private val loadingView by
    lazy { findViewById<View>(R.id.loading_view) }
    private val detailContainer by
    lazy { findViewById<LinearLayout>(R.id.detail_container) }
    private val progressModel by lazy {
        findViewById<BindBankCardProgressModel>(R.id.progress_model)
    }
    private val headerModel by
    lazy { findViewById<TransactionResultHeaderModel>(R.id.transaction_result_header_model) }

    @JvmField
    @Autowired(
        name = "extra_type"
    )
    /**
     * Defaults to DEFAULT_FLAG (0) when no "extra_type" extra is given. Only the value 1 selects
     * the add-card branch in onBackPressed.
     */
    var resultType: Long? = DEFAULT_FLAG.toLong()

    @JvmField
    @Autowired(
        name = "extra_entry_type"
    )
    /**
     * Read only when resultType is 1. The value 2 returns to the add-card screen with the second
     * finishToActivity argument set to true.
     */
    var entryType: Long? = DEFAULT_FLAG.toLong()

    // delay before the next status query while the order is processing
    var pollDelay = 100L

    /**
     * get layout id
     *
     * @return layout id
     */
    override fun getLayoutId(): Int {
        return R.layout.ci_activity_bind_bank_card_result
    }

    override fun initData() {
        renderResult()
    }

    /**
     * process logic
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.bindResult?.observe(this@BindBankCardResultActivity) {
            // A failed check, or a value that is not a SuccessResult, leaves payByOrderData
            // unchanged. The screen is still redrawn with the old data, and for a processing order
            // that launches another check.
            val result = (it as? SuccessResult<*>)?.data as CheckPayResp?
            if (result?.isSuccess == true) {
                payByOrderData = result.data
            }
            renderResult()
        }
    }

    fun renderResult() {
        payByOrderData?.also { data ->
            loadingView.setVisibleOrGone(data.payStatus != 1 && data.payStatus != 2)
            bankCardDetail =
                HandlerWrapper.getInstance().fromJson(data.orderData, BindBankCardDetail::class.java) as BindBankCardDetail?
            if (data.payStatus == 1) {
                // 成功
                headerModel.setOrderStatusText(getString(R.string.core_successful))
                headerModel.setResultIcon(TransactionResultHeaderModel.successIcon(this))
            } else if (data.payStatus == 2) {
                // 失败
                headerModel.setOrderStatusText(getString(R.string.core_failed))
                headerModel.setResultIcon(TransactionResultHeaderModel.failIcon(this))
            } else {
                // 处理中
                headerModel.setOrderStatusText(getString(R.string.core_processing))
                headerModel.setResultIcon(TransactionResultHeaderModel.processingIcon(this))
                // Each render that sees a status that is not final starts one more check on the IO
                // dispatcher in the view model's scope. That scope is cancelled when the view
                // model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    BindBankCardCheckPayCoroutine(this@BindBankCardResultActivity)
                }
                // Grows the delay in 1500 ms steps while it is below 5000: 100, 1600, 3100, 4600,
                // then 6100. After that it no longer changes.
                if (pollDelay < 5000L) {
                    pollDelay += 1500L
                }
            }
            bankCardDetail?.apply {
                val bankProgress = orderStatusInfo
                // The progress view appears only when the detail asks for it and supplies at least
                // one tip. The current pay status is passed in, or 0 when it is absent.
                if (bankProgress?.showProcessBar == true) {
                    bankProgress.tips?.takeIf { it.size > 0 }?.also {
                        progressModel.visible()
                        progressModel.setProgressData(
                            payByOrderData?.payStatus ?: 0,
                            it
                        )
                    }
                }
                // Cleared first because renderResult runs again after every check. Without this,
                // the card-number row and the link would be added once per render.
                detailContainer.removeAllViews()
                OrderResultItemModel(
                    this@BindBankCardResultActivity, 1002, getString(R.string.core_card_number),
                    bankCardNo,
                ).apply {
                    minimumHeight = 0
                    setPadding(
                        ScreenUtils.dip2px(16F), ScreenUtils.dip2px(12F),
                        ScreenUtils.dip2px(16F), ScreenUtils.dip2px(12F)
                    )
                }.also {
                    detailContainer.addView(it)
                }
                detailContainer.addView(TextView(this@BindBankCardResultActivity).apply {
                    text =
                        ScreenHelpers.newSpan("View Detail")
                            .appendImage(com.galviza.jalrevo.custom_view.R.drawable.cv_purple_arrow_right_bold)
                            .create()
                    gravity = Gravity.CENTER
                    setTextColor(
                        ContextCompat.getColor(this@BindBankCardResultActivity, R.color.ppColorPrimary)
                    )
                    textSize = 12F
                    layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenUtils.dip2px(42F)
                        )
                    setOnClickListener {
                        // Opens the receipt screen for this order number with transType "28", the
                        // value CashInReceiptActivity treats as a bind-card detail.
                        ARouter.getInstance().build("/cash_in_out/trans_receipt")
                            .withString("orderId", data.orderNo)
                            .withString("transType", "28")
                            .navigation()
                    }
                })
            }
            // Falls back to 0 when the card detail could not be parsed.
            headerModel.setResultAmount(AmountFormatter.formatCurrency(bankCardDetail?.payAmount ?: 0L, true))
        }
    }

    /**
     * initialize data, setup listeners
     */
    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this@BindBankCardResultActivity)
        findViewById<PpTitleBar>(R.id.title_bar).run {
            // The back arrow is hidden, so leaving goes through onBackPressed or the home button
            // below.
            backImageView.gone()
            setRightImageView1Icon(IconResources.pay_CustomerService)
            setRightImageView1ClickListener {
                OnLineChatUtils.startLine("CICO")
            }
        }

        // The safe call means that if the layout has no such button, no listener is attached.
        findViewById<View>(R.id.result_right_btn)?.apply {
            setOnClickListener {
                AppCommonUtils.gotoHome(null)
            }
        }
    }

    override fun initStatusBar() {
        initStatusBar(R.color.ppColorBackgroundLight.colorInt(this))
    }

    override fun onBackPressed() {
        val type = resultType
        // Any resultType other than 1, null included, posts event 282. It then returns to the
        // bank-card list if that screen is in the stack, and otherwise goes home.
        if (type == null || type != 1L) {
            EventBus.getDefault().post(MessageEvent(282))
            val bankcardOrAccountActivityFlag =
                ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.bankcard.BankCardAndAccountActivity")
            if (bankcardOrAccountActivityFlag != null) {
                ActivityUtils.finishToActivity(bankcardOrAccountActivityFlag, false)
            } else {
                // 其他情况返回首页
                AppCommonUtils.gotoHome(null)
            }
        } else {
            if (entryType != null &&
                entryType == 2L) {
                val shortcutActivityFlag =
                    ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.core.ui.activity.AddBankCardAccountActivity")
                // If the add-card screen is not in the stack, nothing happens. This screen stays
                // open because the default back handling is not called.
                shortcutActivityFlag?.run {
                    ActivityUtils.finishToActivity(shortcutActivityFlag, true)
                }
            } else {
                // 如果支付成功，发送一个event
                if (payByOrderData?.payStatus == 1) {
                    // In this branch resultType is 1, so the posted text is "1".
                    EventBus.getDefault().post(
                        MessageEvent(
                            275,
                            resultType.toString()
                        )
                    )
                }
                val shortcutActivityFlag =
                    ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.core.ui.activity.AddBankCardAccountActivity")
                shortcutActivityFlag?.run {
                    ActivityUtils.finishToActivity(shortcutActivityFlag, false)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
