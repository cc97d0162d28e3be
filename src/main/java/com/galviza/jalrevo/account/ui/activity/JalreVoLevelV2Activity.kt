/*
 * Shows the user's account level screen and drives the tier-3 upgrade flow. processLogic
 * subscribes to the view model's level, upgrade-result and badge LiveData and asks for the upgrade
 * state. onPreCheckResult then either shows a dialog or starts applyTier3, and lays out the
 * upgrade button, review card and corner ad from the pre-check response. initData logs a
 * page-exposure event and can show a dialog passed in through the intent. onPause sets
 * needsRefresh so that the next onResume fetches member info and the upgrade state again.
 */
package com.galviza.jalrevo.account.ui.activity

import ads.DrawableUtils
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import account.callbacks.JalreVoLevelCallback
import account.callbacks.JalreVoLevelV2Callback
import account.callbacks.JalreVoLevelV2ClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckApplyTier3Rsp
import com.galviza.jalrevo.account.databinding.AcActivityJalreVoLevelV2Binding
import com.galviza.jalrevo.account.ui.viewmodel.JalreVoLevelViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import app.callback3.CallbackObserver
import app.resources9.ResourceIds as CoreStringIds
import app.event.EventPoster
import functions.LiveDataObserverFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import account.kyc.CurrentLevelViewHolder
import account.kyc.KycLinkIdViewHolder
import account.kyc.LevelBenefitBinder
import app.listener.SwitchClickListener
import app.account.res.StringIds
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.gone
import app.view.visible

@Route(name = "用户等级页", path = "/account/jalrevoLevel")
class JalreVoLevelV2Activity : BaseMvvmActivity<JalreVoLevelViewModel>() {
    var statsHelper: CurrentLevelViewHolder? = null
    var clickTracker: LevelBenefitBinder? = null
    var exposureTracker: KycLinkIdViewHolder? = null

    /**
     * Latest pre-check response, kept so the branches below and any listener holding it read the
     * same object that onPreCheckResult received.
     */
    var preCheckResult: PreCheckApplyTier3Rsp? = null
    /**
     * Set in onPause and cleared in onResume, so the first resume after creation does not fetch
     * again; only a return to the screen does.
     */
    var needsRefresh = false

    var binding: AcActivityJalreVoLevelV2Binding? = null
    var realNameAuthInfo: RealNameAuthInfoRsp? = null

    /**
     * Lazy, so the Handler exists only once value is read; onPause reads it, which creates it if
     * nothing else has.
     */
    private val handler = lazy { Handler() }


    override fun initData() {

        // The exposure event carries the signed-in user's current mobile-money tier under the key
        // level.
        StatisticsUtil.getInstance().trackViewEvent(
            ViewEvent("kyc_level_page_exposure").add(
                "level", BaseApplication.get().user.mobileMoneyAccountTier
            )
        )

        binding?.tvUpgrade?.setOnClickListener(
            JalreVoLevelV2ClickListener(this, 0)
        )
        // bottom ad view
        val bottomAd = binding?.bottomAd
        DrawableUtils.prepareView(bottomAd)

        // dialog
        intent?.let {
            val title = it.getStringExtra("_dialog_title")
            val content = it.getStringExtra("_dialog_message")
            // The dialog appears only when a message extra is present; a missing title is passed
            // on as null.
            if (!TextUtils.isEmpty(content)) {

                common.AppUtils2.createDialog(
                    this@JalreVoLevelV2Activity, 0, null, title, null, null, null, content,
                    StringIds.ac_confirm, null, null, null, null, null, null, false, 0
                )
            }
        }
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes.ppColorBackgroundDark, this))
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding =
        AcActivityJalreVoLevelV2Binding.inflate(layoutInflater).also { binding = it }

    /**
     * Branches on isExistApply and the last order. When isExistApply is true, no dialog or apply
     * call happens and the method goes straight to the event and layout. When it is false, no last
     * order or a failed one leads to the error dialog or applyTier3, while a pending order shows
     * the review dialog and returns before any layout change. For example, isExistApply=false with
     * a non-failed last order shows the review dialog and leaves tvUpgrade untouched.
     */
    fun onPreCheckResult(isExistApply: Boolean, preCheck: PreCheckApplyTier3Rsp) {
        preCheckResult = preCheck
        if (!isExistApply) {
            val lastApplyOrder = preCheck.lastApplyOrder
            if (lastApplyOrder == null || preCheck.isApplyFailed()) {
                // preCheckResult is the same object as preCheck here; the error dialog needs both
                // canApply false and a non-empty errorMsg, otherwise applyTier3 is tried.
                if (preCheckResult?.canApply == false && !TextUtils.isEmpty(preCheckResult?.errorMsg)) {
                    common.AppUtils2.createDialog(
                        this@JalreVoLevelV2Activity, 0, null, null, null, null, null, preCheckResult?.errorMsg,
                        CoreStringIds.core_got_it, null, null, null, null, null, null, false, 0
                    )
                } else {

                    preCheckResult?.apply {
                        // realNameAuthInfo is passed as it stands and may be null if nothing has
                        // assigned it.
                        this.applyTier3(realNameAuthInfo)
                    }
                }
            } else {
                // 已发起升级，当前结果为审核中，弹窗提示
                common.AppUtils2.createDialog(
                    this@JalreVoLevelV2Activity, 0, null, "Upgrade under review", null, null, null,
                    "Your upgrade application is currently under review. Please be patient and wait for review.",
                    CoreStringIds.core_got_it, null, JalreVoLevelV2ClickListener(this, 1), null, null, null, null,
                    false, 0
                )
                // This early return skips the success event and every view update below.
                return
            }
        }
        EventPoster.postEvent(
            "JalreVo_T3UpdateResults",
            "Result",
            "success",
            StatisticsUtil.getInstance()
        )
        // Enabled first so that a pending order below can disable it again; a failed or absent
        // order leaves it enabled.
        binding?.tvUpgrade?.isEnabled = true
        // With no last order the review card is hidden; otherwise it is shown and styled by
        // failure state.
        if (preCheck.lastApplyOrder == null) {
            binding?.tvUpgrade?.visible()
            refreshAdViews()
            binding?.layoutTier3Review?.gone()
        } else {
            binding?.layoutTier3Review?.visible()
            binding?.tvUpgrade?.visible()
            refreshAdViews()

            if (preCheck.lastApplyOrder != null) {
                // A failed order gets the error background and tvT3Info; a pending order gets the
                // light background, tvT3PendingInfo and a disabled upgrade button.
                if (preCheck.isApplyFailed()) {
                    binding?.tvT3Info?.visible()
                    binding?.tvT3PendingInfo?.gone()
                    binding?.layoutTier3Review?.setCardBackgroundColor(
                        colorInt(ColorRes.ppColorErrorBackground, this)
                    )
                } else {
                    binding?.layoutTier3Review?.setCardBackgroundColor(
                        colorInt(ColorRes.ppColorBackgroundLight, this)
                    )
                    binding?.tvT3Info?.gone()
                    binding?.tvUpgrade?.isEnabled = false
                    binding?.tvT3PendingInfo?.visible()
                }
                binding?.layoutTier3Review?.setOnClickListener(
                    SwitchClickListener(8, preCheck, this)
                )
            }
        }
        // Preloads each non-empty image URL; a null or empty list does nothing.
        preCheck.imgUrlList?.run {
            takeIf { it.isNotEmpty() }?.let { urls ->
                urls.forEach { url ->
                    if (!TextUtils.isEmpty(url)) {
                        CommonUtils.preloadImage(this@JalreVoLevelV2Activity, url)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        needsRefresh = true
        // Drops all callbacks and messages posted to this handler while the screen is not in
        // front.
        handler.value.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            // Member info is fetched on the io scheduler and delivered to CallbackObserver on the
            // main thread, and the upgrade state is requested again alongside it.
            BaseApplication.get().userDataSource
                .fetchMemberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackObserver(this, 7))
            viewModel.requestLevelUpgrade(false)
            needsRefresh = false
        }
    }

    fun refreshAdViews() {
        binding?.cornerAd?.setSlotId(
            string(
                StringIds.ac_ad_jalrevo_level_corner_slot_id,
                binding?.root?.context
            )
        )

        // The slot id is set before the view is hidden and passed to DrawableUtils.prepareView.
        binding?.cornerAd?.gone()
        DrawableUtils.prepareView(binding?.cornerAd)
    }

    override fun processLogic(savedInstanceState: Bundle?) {

        // Observers for levelInfo and upgradeResult are registered around the upgrade request;
        // they differ in the boolean flag, true for levelInfo and false for upgradeResult.
        CommonHelpers.observeLiveData(
            this, viewModel.levelInfo, this, JalreVoLevelCallback(this, 0),
            JalreVoLevelV2Callback(this, 0), true, null, 224
        )

        viewModel.requestLevelUpgrade(false)
        CommonHelpers.observeLiveData(
            this, viewModel.upgradeResult, this, JalreVoLevelCallback(this, 1),
            JalreVoLevelV2Callback(this, 1), false, null, 224
        )
        // badgeInfo is nullable; when it is null, no badge observer is registered.
        viewModel.badgeInfo?.observe(this, Observer(LiveDataObserverFunction(20, this, this)))
    }
}
