/*
 * Builds the add-money screen: a header with the user's display account and a tier prompt, a list
 * of funding methods, an ad banner, a marquee and a guidance row. setupView registers for EventBus
 * and creates the header holder; initData fills that header and sets up the funding list.
 * processLogic attaches observers to five view-model LiveData, and onResume fires the queries that
 * post into those LiveData again on every resume. Push events can refresh the account text or
 * close the screen, and onDestroy undoes the EventBus registration.
 */
package com.galviza.jalrevo.cash_in.ui.activity.instruction

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionClickListener2
import app.callback.AdListenerDispatcher
import app.valrebex.dialog.ClickHandler
import app.network.requests.QueryCashBoxTrialCash
import app.network.requests.QueryCashInGuidanceConfig
import app.network.requests.QueryFundActivityIcon
import app.network.requests.QueryFundMethodList
import app.network.requests.QueryMeTabTotalAssetInfo
import app.resources4.DrawableRes2
import app.resources4.LayoutRes
import app.resources4.StringRes2
import app.resources4.ViewIdRes
import app.teller.ClickDispatcher
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.binding.AddMoneyHeaderHolder
import app.view.binding.AddMoneyHomeViewFinder
import app.view.binding.AddMoneyResultHandler
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velvera.ad.AdViewListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.jalrevo.cash_in.bean.response.FundViewBean
import com.galviza.jalrevo.cash_in.ui.viewmodel.AddMoneyViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.ui.widget.CashBoxTrialCashEntryLayout
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.blankj.utilcode.util.BarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/cashin_out/add_money")
class AddMoneyHomeActivity : BaseMvvmActivity<AddMoneyViewModel>() {

    /**
     * Stays null until setupView creates it; initData and the push handler skip header work while
     * it is null.
     */
    var binding: AddMoneyHeaderHolder? = null
    var trialCashEntryLayout: CashBoxTrialCashEntryLayout? = null
    /**
     * Each lookup runs once on first access and its result is cached, so first access must come
     * after the layout from getLayoutId is inflated.
     */
    private val adBannerView by lazy { findViewById<BannerAdView>(ViewIdRes.adBannerView) }
    private val fundingList by lazy { findViewById<RecyclerView>(ViewIdRes.recyclerView) }
    val cashBoxTrialEntry by lazy { findViewById<CashBoxTrialCashEntryLayout>(ViewIdRes.cash_box_trial_cash_entry) }
    val marqueeView by lazy { findViewById<MarqueeView<*>>(ViewIdRes.marquee_view) }
    private val titleBar by lazy { findViewById<PpTitleBar>(ViewIdRes.title_bar) }
    val fundingAdapter by lazy { FundingAdapter() }
    val scene by lazy(AddMoneyHomeViewFinder(this, 3))
    /** The recharge guidance row (llSourceView: ivLogo icon, tvContent text) the guidance config fills. */
    val guidanceLayout = lazy { findViewById<LinearLayout>(ViewIdRes.llSourceView) }
    /**
     * Unlike the fields above, these three are Lazy holders rather than delegated properties, so
     * callers reach the view through .value.
     */
    val guidanceIcon = lazy { findViewById<ImageView>(ViewIdRes.ivLogo) }
    val guidanceText = lazy { findViewById<TextView>(ViewIdRes.tvContent) }
    override fun getLayoutId(): Int = LayoutRes.ci_activity_add_money_home

    /**
     * Renders each FundViewBean as a row from ci_layout_add_money_item_v; the list starts empty
     * (null data) and is filled later.
     */
    class FundingAdapter : BaseQuickAdapter<FundViewBean, BaseViewHolder>(LayoutRes.ci_layout_add_money_item_v, null) {

        /**
         * Loads icon with a default drawable as placeholder and the corner mark from iconUrl, sets
         * name and content, then attaches a click dispatcher that carries this bean.
         */
        override fun convert(holder: BaseViewHolder, bean: FundViewBean) {
            CommonUtils.loadImageWithPlaceholder(holder.getView<ImageView>(ViewIdRes.iv_icon), bean.icon, DrawableRes2.ci_default)
            CommonUtils.loadRemoteImage(holder.getView<ImageView>(ViewIdRes.ivCornerMark), bean.iconUrl)
            holder.setText(ViewIdRes.tv_title, bean.name)
                .setText(ViewIdRes.tv_tip, bean.content)
                .itemView.setOnClickListener(ClickDispatcher(4, this, bean))
        }

        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    override fun initStatusBar() {
        initStatusBar(true)
        // Light status-bar mode (dark icons) is used only when the app is not in dark mode.
        BarUtils.setStatusBarLightMode(this, !isDarkMode())
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initData() {
        val headerHolder = binding

        val accountNumber = BaseApplication.getInstance().user.displayAccountNumber
        val phoneNumber = BaseApplication.getInstance().user.phoneNumber
        // The account number wins only if it is non-empty, differs from the phone number and the
        // feature flag is on; otherwise a phone number longer than five characters is used, else
        // an empty string.
        val userDisplayAccount = if (!TextUtils.isEmpty(accountNumber) && accountNumber != phoneNumber && AppConfig.isAccountNumberEnabled()) {
            formatAccountNumber(accountNumber!!)
        } else if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length > 5) {
            // Drops the first five characters before formatting, e.g. a 15-character phone number
            // leaves 10 characters, split 3-3-4.
            formatAccountNumber(phoneNumber.substring(5))
        } else {
            ""
        }

        if (headerHolder != null) {
            val onAccountClick = ClickHandler(this, 17)
            headerHolder.iconView.setImageResource(DrawableIds.cv_bank_transfer)
            headerHolder.titleView.setText(StringRes2.ci_fund_with_bank)
            headerHolder.messageView.setText(StringRes2.ci_msg_fund_with_bank)
            val user = BaseApplication.get().user
            val tierView = headerHolder.tierView
            // The tier label and its arrow share one rule: both hidden when userLevel is empty.
            tierView.setVisibleOrGone(!TextUtils.isEmpty(user.userLevel))
            headerHolder.tierArrowView.setVisibleOrGone(!TextUtils.isEmpty(user.userLevel))
            // 按用户等级提示下一步认证
            if (user.isTier3User()) {
                // Tier 3 users see their level text as-is, since there is no higher tier to prompt
                // for.
                tierView.text = user.userLevel
            } else if (user.isTier2User()) {
                tierView.text = "Upgrade Tier 3"
            } else if (user.isTier0User()) {
                tierView.text = "Verify Your Identity"
            } else {
                // Reached by every user that is not tier 3, 2 or 0.
                tierView.text = "Upgrade Tier 2"
            }
            headerHolder.accountNoView.text = userDisplayAccount
            headerHolder.accountCopyView.setOnClickListener(onAccountClick)
            val infoView = headerHolder.infoView
            infoView.setOnClickListener(ActionClickListener2(21))
            // The info entry is shown under the same flag that lets the account number, rather
            // than the phone, appear in the header.
            infoView.setVisibleOrGone(AppConfig.isAccountNumberEnabled())
            headerHolder.tierEntryView.setOnClickListener(ClickHandler(headerHolder, 18))
            headerHolder.accountActionView.setOnClickListener(ClickDispatcher(6, headerHolder.activity, headerHolder))
        }

        val linearLayoutManager = LinearLayoutManager(this)
        fundingList.layoutManager = linearLayoutManager
        // Transparent 12dp dividers act as spacing between rows only; the vertical divider is
        // turned off.
        fundingList.addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(this, ColorIds.transparent),
                DensityUtil.dp2px(12f),
            ).also { it.showVerticalDivider = false })
        fundingList.adapter = fundingAdapter
        // TAG is passed along with the banner view to the ad listener.
        adBannerView.adListener = AdViewListener(adBannerView, TAG)
    }

    override fun setupView() {
        super.setupView()
        //添加EventBus 事件监听
        EventBus.getDefault().register(this)
        val headerView = findViewById<View>(ViewIdRes.layoutInterBank)
        // Created here so initData can populate it; the header is the layoutInterBank view.
        binding = AddMoneyHeaderHolder(this, headerView)
        StatisticsUtil.getInstance().trackView("View_Fund")
        titleBar.setRightImageView1ClickListener(ActionClickListener2(20))
        marqueeView.setAdListener(AdListenerDispatcher(this, 6))
    }

    companion object {
        const val DEFAULT_INT = 0


        /**
         * 11位账号按 3-4-余下 分段，10位或9位按 3-3-余下 分段，段间用两个空格分隔
         */
        @JvmStatic
        fun formatAccountNumber(accountNumberStr: String): String {
            // Example: "01234567890" (11) becomes "012  3456  7890"; "0123456789" (10) becomes
            // "012  345  6789"; "012345678" (9) becomes "012  345  678".
            return if (TextUtils.isEmpty(accountNumberStr)) accountNumberStr else if (accountNumberStr.length == 11) {
                "${accountNumberStr.substring(0, 3)}  ${accountNumberStr.substring(3, 3 + 4)}  ${
                    accountNumberStr.substring(3 + 4)
                }"
            } else if (accountNumberStr.length == 10 || accountNumberStr.length == 9) {
                "${accountNumberStr.substring(0, 3)}  ${accountNumberStr.substring(3, 3 + 3)}  ${
                    accountNumberStr.substring(3 + 3)
                }"
            } else {
                // Any other length, and an empty string, is returned unchanged.
                accountNumberStr
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register in setupView; without it EventBus would keep delivering to, and
        // holding, a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(messageEvent: MessageEvent?) {
        if (messageEvent == null) {
            return
        }
        val eventType: Int = messageEvent.eventType
        if (eventType == 4) {
            // Event 4 replaces the header text with the user's formatAccountNumber value, without
            // the choice between account and phone made in initData.
            binding?.accountNoView?.text = BaseApplication.getInstance().user.formatAccountNumber
        } else if (eventType == 7) {
            // Event 7 closes the screen; every other event type is ignored.
            finish()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Each LiveData gets its own result handler, indexed 0 to 4, so the observers are attached
        // once here, while the data is refreshed on each resume.
        viewModel.submitResult?.observe(this, Observer(AddMoneyResultHandler(this, 0)))
        viewModel.loadingState?.observe(this, Observer(AddMoneyResultHandler(this, 1)))
        viewModel.successEvent?.observe(this, Observer(AddMoneyResultHandler(this, 2)))
        viewModel.errorMessage?.observe(this, Observer(AddMoneyResultHandler(this, 3)))
        viewModel.balanceData?.observe(this, Observer(AddMoneyResultHandler(this, 4)))
    }

    /**
     * 请求ViewModel数据
     */
    override fun onResume() {
        super.onResume()
        val model = viewModel
        // Each query posts into one LiveData observed in processLogic (icon → submitResult, method
        // list → loadingState, trial cash → errorMessage, asset info → successEvent); the guidance
        // config query runs only when scene gives a non-empty string and feeds balanceData.
        AppToolkit.runRequest(model, QueryFundActivityIcon(1, null), model.submitResult, 0L, false, false, 28)
        val model1 = viewModel
        AppToolkit.runRequest(model1, QueryFundMethodList(1, null), model1.loadingState, 0L, false, false, 28)
        val model2 = viewModel
        AppToolkit.runRequest(model2, QueryCashBoxTrialCash(1, null), model2.errorMessage, 0L, false, false, 28)
        val model3 = viewModel
        AppToolkit.runRequest(model3, QueryMeTabTotalAssetInfo(1, null), model3.successEvent, 0L, false, false, 28)
        (scene as String?)?.takeUnless { TextUtils.isEmpty(scene as String?) }
            ?.let { value ->
                viewModel?.let { model4 ->
                    AppToolkit.runRequest(model4, QueryCashInGuidanceConfig(value, null), model4.balanceData, 0L, false, false, 28)
                }
            }
    }
}
