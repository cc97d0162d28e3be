package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.betting.callbacks.ActionClickableSpan
import app.resources.LayoutIds
import app.resources.StringIds
import app.util.CommonUtils
import app.util.TextHighlightUtils as RegularUtil
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.bean.CouponRecord
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxCampaignViewModel
import com.jalrevo.lib.ui.titlebar.PpTitleBar

/**
 * The cash box campaign page. The account state from the campaign threshold query picks the layout:
 * no account shows the old-user "save now" area, an opened account with a coupon shows the prize,
 * and an account not yet opened shows the "open now" area. Views come from [CampaignViewProvider].
 */
@Route(path = "/manage_money/cash_box_campaign_activity")
class CashBoxCampaignMainActivity : BaseMvvmActivity<CashBoxCampaignViewModel>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val consentCheckBox = lazy { CampaignViewProvider(this, 1).invoke() as CheckBox }

    val groupViewLazy = lazy(CampaignViewProvider(this, 4))

    val contentLayoutLazy = lazy(CampaignViewProvider(this, 5))

    val accountInfoIconViewLazy = lazy(CampaignViewProvider(this, 15))

    val titleBar: PpTitleBar? by lazy { CampaignViewProvider(this, 14).invoke() as PpTitleBar? }

    private val protocolView by lazy { CampaignViewProvider(this, 0).invoke() as TextView? }

    private val couponAmountView by lazy { CampaignViewProvider(this, 3).invoke() as TextView? }

    private val winPrizeGroup by lazy { CampaignViewProvider(this, 8).invoke() as Group? }

    private val noLotteryGroup by lazy { CampaignViewProvider(this, 9).invoke() as Group? }

    private val openNowView by lazy { CampaignViewProvider(this, 10).invoke() as ConstraintLayout? }

    val animationView by lazy { CampaignViewProvider(this, 11).invoke() as LottieAnimationView }

    private val useCouponView by lazy { CampaignViewProvider(this, 16).invoke() as ConstraintLayout? }

    /**
     * The coupon won or already held; the coupon order is created with its id and the main page is
     * opened with its nominal value.
     */
    var couponRecord: CouponRecord? = null

    override fun getLayoutId(): Int = LayoutIds.mm_cash_box_campaign_main_activity

    override fun setupView() {
        super.setupView()
        protocolView?.let {
            RegularUtil.richText(it, it.text.toString(), getString(StringIds.mm_terms_and_conditions),
                ActionClickableSpan(this, 12))
        }
        // The three action areas share one listener class: 0 opens the account, 1 goes to the
        // deposit screen, 2 uses the coupon.
        openNowView?.setOnClickListener(CashBoxCampaignClickListener(this, 0))
        (contentLayoutLazy.value as ConstraintLayout?)?.setOnClickListener(CashBoxCampaignClickListener(this, 1))
        useCouponView?.setOnClickListener(CashBoxCampaignClickListener(this, 2))
        titleBar?.setRightTextViewClickListener {
            ARouter.getInstance().build("/manage_money/cash_box_main_activity").navigation()
        }
    }

    override fun initData() {
        val model = viewModel
        model.campaignData.observe(this) { CashBoxCampaignResultHandler(this, this, 0)(it) }
        model.openAccountResult.observe(this) { CashBoxCampaignResultHandler(this, this, 1)(it) }
        model.couponOrderResult.observe(this) { CashBoxCampaignResultHandler(this, this, 2)(it) }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.queryCampaignThreshold()
    }

    /**
     * No cash box account yet: the "save now" area that leads to the deposit screen.
     */
    fun showOldUserLayout(layout: ConstraintLayout) {
        noLotteryGroup?.visibility = View.GONE
        winPrizeGroup?.visibility = View.GONE
        layout.visibility = View.VISIBLE
    }

    /**
     * Shows the coupon's nominal value and the area that uses it; a null record shows nothing.
     */
    fun showCouponRecord(record: CouponRecord?) {
        if (record == null) {
            return
        }
        couponAmountView?.text = CommonUtils.formatCurrencyNoDecimals(record.nominalValue, true)
        winPrizeGroup?.visibility = View.VISIBLE
        useCouponView?.visibility = View.VISIBLE
    }

    /**
     * [noLottery] true: the account is not opened yet, the "open now" area shows. False: the
     * account was just opened and a coupon won, the box animation plays over the prize.
     */
    fun showCampaignResult(noLottery: Boolean) {
        noLotteryGroup?.visibility = if (noLottery) View.VISIBLE else View.GONE
        openNowView?.visibility = if (noLottery) View.VISIBLE else View.GONE
        if (!noLottery) {
            winPrizeGroup?.visibility = View.VISIBLE
            animationView.visibility = View.VISIBLE
            animationView.playAnimation()
        }
    }
}
