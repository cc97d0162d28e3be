/*
 * Runs a screen that shows the user's receiving accounts as horizontal cards, a merchant section
 * or an ad in its place, a cash-back image and a voice notification checkbox. processLogic
 * attaches observers to the view model's LiveData streams and then queries the current voice
 * notification setting. The account, merchant-navigation and voice-toggle observers turn Loading
 * into the loading dialog and Success or Error into view updates. Merchant accounts in the account
 * result start cash-back queries, and the image URL from their replies is loaded into
 * iv_cash_back. The fetched VoiceNotifyResp stays in voiceNotifyResp: it is read to build each
 * toggle request and is flipped locally when a toggle succeeds.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import request.MerchantAccountQuery
import app.sendmoney.recipient.QueryVoiceNotify
import app.sendmoney.recipient.VoiceNotify

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mikepenz.iconics.view.IconicsTextView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.send_money.adapter.PayMeAccountAdapter
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountResp
import com.galviza.jalrevo.send_money.bean.resp.VoiceNotifyResp
import com.galviza.jalrevo.send_money.viewmodel.PayMeViewModel
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils

import ads.DrawableUtils as AdViewBinder

import resource.Resource

import ic.AlertCancelListener

import request.launchRequest

import viewutil.ViewUtils

import pj.BackClickListener
import pj.ChildItemClickListener

import dialog.AlertDialog2

/**
 * Registered with ARouter under this path so other screens can open it by path string, and
 * setupView calls ARouter inject on the instance.
 */
@Route(path = "/send/pay_me")
class PayMeActivity: BaseMvvmActivity<PayMeViewModel>(), View.OnClickListener {

    companion object {
        val STORAGE_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val MEDIA_PERMISSIONS = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * Holds the last voice notification setting received. It stays null until the first query
     * succeeds, and while it is null a tap on ll_voice_notify sends no toggle request. A status of
     * 1 shows the checkbox selected and any other value shows it unselected.
     */
    var voiceNotifyResp: VoiceNotifyResp? = null
    /**
     * Created on first access in setupView. The same instance is attached to rv_account and
     * refilled by the account result observer.
     */
    val accountAdapter by lazy { PayMeAccountAdapter() }

    override fun getLayoutId(): Int {
        return app.resources8.LayoutIds.sm_activity_pay_me
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Handles the account result. A reply with isSuccess false shows respMsg through
        // showErrorMessage, while a Resource.Error only toasts its message.
        mViewModel.posterAccountResult.observe(this) {
            when (it) {
                is Resource.Loading<*> -> showLoadingDialog(true)
                is Resource.Success<*> -> {
                    showLoadingDialog(false)
                    val resp = it.data as PosterAccountResp
                    if (resp.isSuccess) {
                        val data = resp.data
                        if (data != null) {
                            // isMerchant is compared with true, so a null flag counts as
                            // non-merchant: the merchant section is hidden and ad_merchant is
                            // shown instead.
                            if (data.isMerchant == true) {
                                ViewUtils.setVisible(findViewById<ConstraintLayout>(app.resources8.ViewIds.cl_merchant_service), true)
                                // Each account flagged as merchant launches its own
                                // MerchantAccountQuery into cashBackLiveData. With two merchant
                                // accounts, two replies arrive and each successful one reloads
                                // iv_cash_back, so the image from the last reply stays.
                                data.accountDetailList?.forEach { info ->
                                    if (info.isMerchant) {
                                        mViewModel.launchRequest(
                                            MerchantAccountQuery(info.mappingAccountNo, null),
                                            mViewModel.cashBackLiveData
                                        )
                                    }
                                }
                                ViewUtils.setVisible(findViewById<SingleAdView>(app.resources8.ViewIds.ad_merchant), false)
                            } else {
                                ViewUtils.setVisible(findViewById<ConstraintLayout>(app.resources8.ViewIds.cl_merchant_service), false)
                                ViewUtils.setVisible(findViewById<SingleAdView>(app.resources8.ViewIds.ad_merchant), true)
                            }

                            // A null or empty list skips setList, so the adapter keeps whatever
                            // items it already shows.
                            if (!data.accountDetailList.isNullOrEmpty()) {
                                // a single account gets an empty placeholder item next to it
                                if ((data.accountDetailList?.size ?: 0) <= 1) {
                                    // Example: a list holding one account becomes [account, empty
                                    // PosterAccountBean], so the adapter shows two cards. The list
                                    // from the response is mutated in place before it is handed to
                                    // the adapter.
                                    data.accountDetailList?.add(PosterAccountBean())
                                }
                                accountAdapter.setList(data.accountDetailList)
                            }

                        }
                    } else {
                        ViewUtils.showErrorMessage(this@PayMeActivity, resp.respMsg)
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(it.message)
                }
            }
        }
        // Loading and Error are ignored here, so a failed cash-back query leaves iv_cash_back as
        // it was, with no message shown.
        mViewModel.cashBackLiveData?.observe(this) {
            when (it) {
                is Resource.Loading<*> -> {}
                is Resource.Success<*> -> {
                    // Both branches take data from a CommonBeanResult as a nullable String. A
                    // failed result shows respMsg, and a null URL returns from the observer, so
                    // imgUrl is never null by the time it reaches ImageLoader.
                    val imgUrl: String = when (val data = it.data) {
                        is CommonResult -> {
                            if (data.isSuccess) {
                                (data as CommonBeanResult<*>).run {
                                    if (this.isSuccess) {
                                        this.data as String?
                                    } else {
                                        ViewUtils.showErrorMessage(this@PayMeActivity, this.respMsg)
                                        return@observe
                                    }
                                } ?: return@observe
                            } else {
                                return@observe
                            }
                        }
                        else -> {
                            (data as CommonBeanResult<*>).run {
                                if (this.isSuccess) {
                                    this.data as String?
                                } else {
                                    ViewUtils.showErrorMessage(this@PayMeActivity, this.respMsg)
                                    return@observe
                                }
                            } ?: return@observe
                        }
                    }
                    ImageLoader.load(findViewById<ImageView>(app.resources8.ViewIds.iv_cash_back), imgUrl)
                }
                is Resource.Error<*> -> {}
            }
        }

        // Receives the setting requested at the end of processLogic. Loading and Error are
        // ignored, so ll_voice_notify keeps its layout visibility if the query fails.
        mViewModel.voiceNotifyLiveData?.observe(this) {
            when (it) {
                is Resource.Loading<*> -> {}
                is Resource.Success<*> -> {
                    when (val data = it.data) {
                        is CommonResult -> {
                            if (data.isSuccess) {
                                val result = data as CommonBeanResult<*>
                                // A failed result shows respMsg, and a null body returns early, so
                                // voiceNotifyResp is only overwritten with a non-null value.
                                voiceNotifyResp = when (result.isSuccess) {
                                    true -> result.data as VoiceNotifyResp?
                                    else -> {
                                        ViewUtils.showErrorMessage(this@PayMeActivity, result.respMsg)
                                        return@observe
                                    }
                                } ?: return@observe
                            } else {
                                return@observe
                            }
                        }
                        else -> {
                            val result = data as CommonBeanResult<*>
                            voiceNotifyResp =
                                when (result.isSuccess) {
                                    true -> result.data as VoiceNotifyResp?
                                    else -> {
                                        ViewUtils.showErrorMessage(this@PayMeActivity, result.respMsg)
                                        return@observe
                                    }
                                } ?: return@observe
                        }
                    }
                    // ll_voice_notify is made visible only here and in the toggle observer, and
                    // both happen only once a setting is held.
                    voiceNotifyResp?.let {
                        ViewUtils.setVisible(findViewById<LinearLayout>(app.resources8.ViewIds.ll_voice_notify), true)
                        findViewById<ImageView>(app.resources8.ViewIds.iv_check).setImageResource(
                            if (it.status == 1) app.resources8.DrawableIds.sm_checkbox_selected else app.resources8.DrawableIds.sm_checkbox_unselect)
                    }
                }
                is Resource.Error<*> -> {}
            }
        }

        // On success with a non-null PosterAccountBean, this opens /send/pay_me_merchant with the
        // bean under extra_data. refresh runs on every successful result, including when the bean
        // is null.
        mViewModel.merchantNavigateLiveData?.observe(this) {
            when (it) {
                is Resource.Loading<*> -> showLoadingDialog(true)
                is Resource.Success<*> -> {
                    showLoadingDialog(false)
                    val resp = it.data as CommonBeanResult<*>
                    if (resp.isSuccess) {
                        val data = resp.data as PosterAccountBean?
                        if (data != null) {
                            ARouter.getInstance().build("/send/pay_me_merchant")
                                .withSerializable("extra_data", data)
                                .navigation()
                        }
                        mViewModel.refresh()
                    } else {
                        ViewUtils.showErrorMessage(this@PayMeActivity, resp.respMsg)
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(it.message)
                }
            }
        }

        mViewModel.voiceToggleLiveData?.observe(this) {
            when (it) {
                is Resource.Loading<*> -> showLoadingDialog(true)
                is Resource.Success<*> -> {
                    showLoadingDialog(false)
                    // The toggle reply is read as a plain CommonResult, because only its success
                    // flag and message are used.
                    val resp = it.data as CommonResult
                    if (resp.isSuccess) {
                        // The server accepted the opposite of the held status, so the local copy
                        // is flipped to match without a new query. For example, status 1 becomes 0
                        // and the checkbox is redrawn unselected. If voiceNotifyResp were null,
                        // nothing would change.
                        voiceNotifyResp?.let { resp -> resp.status = if (resp.status == 1) 0 else 1 }
                        voiceNotifyResp?.let {
                            ViewUtils.setVisible(findViewById<LinearLayout>(app.resources8.ViewIds.ll_voice_notify), true)
                            findViewById<ImageView>(app.resources8.ViewIds.iv_check).setImageResource(
                                if (it.status == 1) app.resources8.DrawableIds.sm_checkbox_selected else app.resources8.DrawableIds.sm_checkbox_unselect)
                        }
                    } else {
                        ViewUtils.showErrorMessage(this@PayMeActivity, resp.respMsg)
                    }

                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(it.message)
                }
            }
        }
        // The initial voice setting query runs after every observer in this method has been
        // attached.
        mViewModel.launchRequest(QueryVoiceNotify(1, null), mViewModel.voiceNotifyLiveData)
    }

    /**
     * Wires the click handlers, the ad listener and the horizontal account list. The adapter
     * attached here is the one the account observer fills.
     */
    override fun setupView() {
        super.setupView()

        ARouter.getInstance().inject(this)

        initStatusBar(ContextCompat.getColor(this, app.res.ids2.ColorResources.ppColorBackgroundLight))
        findViewById<IconicsTextView>(app.resources8.ViewIds.tv_transaction_history).setOnClickListener(this)
        findViewById<ConstraintLayout>(app.resources8.ViewIds.cl_merchant_service).setOnClickListener(this)
        findViewById<LinearLayout>(app.resources8.ViewIds.ll_voice_notify).setOnClickListener(this)
        findViewById<SingleAdView>(app.resources8.ViewIds.ad_merchant).setAdListener(MerchantAdListener())
        // A horizontal, non-reversed layout lays the account cards side by side.
        findViewById<RecyclerView>(app.resources8.ViewIds.rv_account).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(app.resources8.ViewIds.rv_account).adapter = accountAdapter
        // The 16dp divider is transparent, so it acts as spacing only. drawLastItem adds the
        // same gap after the last card in the horizontal list.
        findViewById<RecyclerView>(app.resources8.ViewIds.rv_account).addItemDecoration(DividerDecoration(ContextCompat.getColor(this, ColorRes.transparent), DensityUtil.dp2px(16f), 0, 0).apply { drawLastItem = true })
        // Child-view clicks inside the account cards are passed to a ChildItemClickListener built
        // with this activity.
        accountAdapter.setOnItemChildClickListener(ChildItemClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // The view model's refresh runs every time the screen comes to the foreground, including
        // the first start after processLogic.
        mViewModel.refresh()
    }

    /**
     * Requests the opposite of the held status: 1 sends 0, and any other value sends 1. The reply
     * goes to voiceToggleLiveData, whose observer flips the local value. Nothing is sent while
     * voiceNotifyResp is null.
     */
    fun updateVoiceNotifyStatus() {
        voiceNotifyResp?.let {
            mViewModel.launchRequest(
                VoiceNotify(if (it.status == 1) 0 else 1, null),
                mViewModel.voiceToggleLiveData)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            app.resources8.ViewIds.tv_transaction_history -> {
                // Opens the transfer history screen with fixed filter extras for direction, status
                // and bill type.
                ARouter.getInstance().build("/sm/money_transfer_history_activity")
                    .withInt("core_bill_in_out", 1)
                    .withInt("core_bill_status", 2)
                    .withString("core_bill_type", "03,60,s7")
                    .navigation()
            }
            app.resources8.ViewIds.cl_merchant_service -> {
                // The merchant section opens a fixed store path through AccountNoFormatter instead
                // of an ARouter route.
                AccountNoFormatter.openPath("/pay-with-transfer/store/?t=1")
            }
            app.resources8.ViewIds.ll_voice_notify -> {
                // the explanation dialog is shown only on the first tap
                if (SPUtils.getInstance().getBoolean("voice_notification_dialog_show", true)) {
                    // The flag defaults to true and is cleared before the dialog appears, so the
                    // dialog counts as shown whichever button is pressed. That first tap does not
                    // call updateVoiceNotifyStatus itself.
                    SPUtils.getInstance().put("voice_notification_dialog_show", false)
                    AlertDialog2.AlertBuilder(this).run {
                        title = "Voice Notification"
                        message = "Every time you receive a payment, a voice notification will be sent to both you and the sender."
                        negativeText = "Don‘t ask again"
                        negativeListener = AlertCancelListener
                        positiveText = "confirm"
                        positiveListener = BackClickListener(this@PayMeActivity)
                        show()
                    }
                } else {
                    // After the first tap, each tap sends a toggle request straight away, as long
                    // as a setting has been received.
                    updateVoiceNotifyStatus()
                }
            }
        }
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity. It forwards the
     * clicked ad entity, which may be null, to AdViewBinder.handleAdClick.
     */
    class MerchantAdListener: CommonAdListener() {
        override fun onClick(data: AdEntity?) {
            AdViewBinder.handleAdClick(data)
        }
    }
}
