/*
 * Runs the Pay Me home screen, which has three jobs. It lists the user's poster accounts in a
 * horizontal row, and tapping an item opens the merchant page with that account. The screen also
 * shows a voice-notification checkbox: it queries the current status at start and sends the
 * opposite status on tap. The local status flips only after the server reports success.
 * voiceNotifyResp is the state shared between the query observer, the toggle request and the
 * success observer. The transaction-history entry opens the history screen with fixed filters.
 */
package com.galviza.jalrevo.send_money.ui.activity.pay_me

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.mikepenz.iconics.view.IconicsTextView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.PayMeAccountAdapter
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean
import com.galviza.jalrevo.send_money.bean.resp.VoiceNotifyResp
import com.galviza.jalrevo.send_money.viewmodel.PayMeViewModel
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils

import app.dialog3.DialogBuilder
import app.dialog3.MessageDialog
import app.sendmoney.recipient.QueryVoiceNotify
import app.sendmoney.recipient.VoiceNotify
import app.view.setVisibleOrGone

/**
 * PayMe首页
 */
@Route(path = "/send/pay_me", name = "Pay Me 首页")
class PayMeActivity : BaseMvvmActivity<PayMeViewModel>(), View.OnClickListener {

    companion object {
        // 存储权限
        @JvmField
        val STORAGE_PERMISSIONS = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
        )

        // 图片读取权限
        @JvmField
        val MEDIA_PERMISSIONS = arrayOf("android.permission.READ_MEDIA_IMAGES")
    }

    /*** 广告位 */
    val adView by lazy { findViewById<SingleAdView>(R.id.ad_view) }
    private val voiceNotifyIcon by lazy { findViewById<ImageView>(R.id.iv_voice_notify) }
    private val voiceNotifyLayout by lazy { findViewById<LinearLayout>(R.id.ll_voice_notify) }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_title) }
    val cardView by lazy { findViewById<LinearLayout>(R.id.ll_card_view) }
    private val transactionHistoryView by lazy { findViewById<IconicsTextView>(R.id.tv_transaction_history) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.rv_account) }
    /**
     * Holds the last voice-notification status from the query. It stays null until a query
     * succeeds, and toggling does nothing while it is null.
     */
    var voiceNotifyResp: VoiceNotifyResp? = null
    val accountAdapter: PayMeAccountAdapter by lazy { PayMeAccountAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_pay_me
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        transactionHistoryView.setOnClickListener(this)
        voiceNotifyLayout.setOnClickListener(this)
        adView.adListener = object : CommonAdListener() {}
        // Lays the account cards out side by side in a horizontally scrolling row.
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = accountAdapter
        // The transparent colour makes this divider a plain 16dp gap between cards rather than a
        // visible line.
        val decoration = DividerDecoration(
            ContextCompat.getColor(this, com.galviza.jalrevo.custom_view.R.color.transparent),
            DensityUtil.dp2px(16F),
            0, 0
        )
        decoration.drawLastItem = true
        recyclerView.addItemDecoration(decoration)
        // The tapped item is passed to the merchant page as "extra_data"; the as? cast sends null
        // if the item is not a PosterAccountBean.
        accountAdapter.setOnItemChildClickListener { adapter, _, position ->
            ARouter.getInstance().build("/send/pay_me_merchant")
                .withSerializable("extra_data", adapter.getItem(position) as? PosterAccountBean)
                .navigation()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // onResume reloads the poster accounts, so this list refreshes each time the screen
        // returns to the foreground.
        viewModel.posterAccountLiveData?.observe(this) { accounts ->
            accountAdapter.setList(accounts)
        }
        viewModel.payMeToastEvent?.observe(this) { message ->
            ToastUtils.showLong(message)
        }
        // A response that is not a SuccessResult sets voiceNotifyResp to null.
        // updateVoiceNotifyView then skips, so the layout keeps whatever it showed before.
        viewModel.payMeQrLiveData?.observe(this) { resp ->
            voiceNotifyResp = (resp as? SuccessResult)?.data?.data
            updateVoiceNotifyView()
        }
        viewModel.payMeErrorLiveData?.observe(this) { message ->
            ToastUtils.showShort(message)
        }
        // This LiveData carries the toggle result. The local status is flipped only when the
        // server reports success, so the checkbox never changes on a failed request. For example,
        // status 1 becomes 0 and the icon switches to unselected.
        viewModel.payMeLoadingLiveData?.observe(this) { success ->
            if ((success as? SuccessResult)?.data?.isSuccess == true) {
                // 1表示打开，0表示关闭
                voiceNotifyResp?.status = when (voiceNotifyResp?.status) {
                    1 -> 0
                    else -> 1
                }
                updateVoiceNotifyView()
            }
        }
        // 查询语音通知状态
        val model = viewModel
        // Starts the status query once per processLogic call; its result arrives in the
        // payMeQrLiveData observer above.
        model.runRequest(QueryVoiceNotify(1, null), model.payMeQrLiveData)
    }

    override fun onClick(v: View) {
        when (v.id) {
            //交易历史
            R.id.tv_transaction_history -> {
                // Opens the history screen with fixed filters, which
                // MoneyTransferRecordListActivity forwards unchanged to its fragment.
                ARouter.getInstance().build("/sm/money_transfer_history_activity")
                    // 金额进出
                    .withInt("core_bill_in_out", 1)
                    .withInt("core_bill_status", 2)
                    .withString("core_bill_type", "03,60,s7").navigation()
            }
            R.id.ll_voice_notify -> {
                // 是否展示提示
                if (SPUtils.getInstance().getBoolean("voice_notification_dialog_show", true)) {
                    SPUtils.getInstance().put("voice_notification_dialog_show", false)
                    DialogBuilder(this@PayMeActivity).apply {
                        title = MessageDialog.trimText("Voice Notification")
                        message = "Every time you receive a payment, a voice notification will be sent to both you and the sender."
                        negativeText = "Don‘t ask again"
                        negativeListener = View.OnClickListener {
                            SPUtils.getInstance().put("voice_notification_dialog_show", false)
                        }
                        positiveText = "confirm"
                        positiveListener = View.OnClickListener {
                            // Confirming sends the toggle request; the negative button only writes
                            // the flag that is already false.
                            toggleVoiceNotify()
                        }
                    }.show()
                } else {
                    toggleVoiceNotify()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        viewModel.loadPosterAccount()
    }

    /**
     * Requests the opposite of the current status: 1 sends 0, and 0 or null sends 1.
     * voiceNotifyResp itself is not changed here; the payMeLoadingLiveData observer flips it after
     * success.
     */
    fun toggleVoiceNotify() {
        voiceNotifyResp?.apply {
            val model = viewModel
            model.runRequest(
                VoiceNotify(
                    when (status) {
                        1 -> 0
                        else -> 1
                    },
                    null
                ),
                model.payMeLoadingLiveData
            )
        }
    }

    /**
     * The layout is made visible only once a status response exists. Status 1 shows the selected
     * checkbox and any other value shows the unselected one.
     */
    fun updateVoiceNotifyView() {
        voiceNotifyResp?.let {
            voiceNotifyLayout.setVisibleOrGone(true)
            voiceNotifyIcon.setImageResource(
                when (it.status) {
                    1 -> R.drawable.sm_checkbox_selected
                    else -> R.drawable.sm_checkbox_unselect
                }
            )
        }
    }

    override fun isForceNoNightMode(): Boolean {
        // 强制不使用夜间模式配置
        return false
    }
}
