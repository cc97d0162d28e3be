/*
 * Shows the CashBox auto-save screen in one of two states: an intro scroll view that offers to
 * turn the feature on, or a panel with the rate, the reserve amount and a turn-off button. The
 * state follows autoTransferConfig, which starts from the arguments built by newInstance and is
 * replaced whenever autoConfigLiveData emits; every change goes through updateViews. New queries
 * come from initData when no config is held, from closeReasonLiveData and from EventBus type 2457
 * events. The EventBus registration made in setupViewModel is undone in onDestroy.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import app.manage.api.InterestRateConfigHolder
import app.theme.ColorRes2 as ThemeColor
import app.util.AppCommonUtils
import com.galviza.jalrevo.util.AppUtils
import app.util.CommonUtils
import app.util.RichTextHelper
import app.util.StatisticsUtil
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.resp.CashBoxBalanceResp
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.drawable.IconDrawableUtils
import icons.jalrevo.IconResources
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CashBoxAutoSaveFragment : BaseMvvmFragment<CashBoxViewModel>() {

    companion object {
        /**
         * config may be null, and then the screen opens in its disabled state until a query
         * returns. columnId is read back later by the turn-on button.
         */
        fun newInstance(
            cashBoxBankAccount: CashBoxBalanceResp,
            config: GetAutoTransferConfigResp?,
            id: String,
        ): CashBoxAutoSaveFragment {
            return CashBoxAutoSaveFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable("auto_transfer_config", config)
                    putParcelable("bank_account", cashBoxBankAccount)
                    //存一columnId
                    putString("columnId", id)
                }
            }
        }
    }

    var autoTransferConfig: GetAutoTransferConfigResp? = null
    /**
     * Set once from the arguments in setupViewModel, and left unchanged when live data replaces
     * autoTransferConfig.
     */
    var hasAutoTransferConfig = false
    /**
     * Each lazy lookup runs once and keeps its result, so the first access must come after the
     * fragment view exists; a null found earlier would be kept.
     */
    private val learnMoreView by lazy { view?.findViewById<TextView>(R.id.tv_learn_more) }
    private val turnOffButton by lazy { view?.findViewById<RoundedTextView>(R.id.tv_turn_off) }
    private val rateTextView by lazy {
        view?.findViewById<TextView>(
            R.id.tv_rate
        )
    }
    private val statusTextView by lazy { view?.findViewById<TextView>(R.id.tv_status) }

    //已开通自动转账
    private val enabledContainer by lazy { view?.findViewById<LinearLayout>(R.id.ll_enabled) }

    // 自动转账协议
    private val agreementTextView by lazy { view?.findViewById<TextView>(R.id.tv_agreement) }

    //立即开通
    private val turnOnButton by lazy { view?.findViewById<RoundedTextView>(R.id.tv_turn_on) }

    // 未开通
    private val disabledContainer by lazy { view?.findViewById<NestedScrollView>(R.id.sv_disabled) }

    private val bannerImageView by lazy { view?.findViewById<ImageView>(R.id.iv_banner) }
    private val earnDailyTextView by lazy { view?.findViewById<TextView>(R.id.tv_earn_daily) }
    private val titleBar by lazy { view?.findViewById<PpTitleBar>(R.id.title_bar) }

    //储备金额
    private val reserveAmountTextView by lazy {
        view?.findViewById<TextView>(
            R.id.tv_reserve_amount
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.mm_cash_box_auto_save_fragment
    }

    override fun setupView(): Int {
        // Every config the view model publishes replaces the held one and redraws the screen.
        viewModel?.autoConfigLiveData?.observe(this) { config ->
            autoTransferConfig = config
            updateViews()
        }
        // Any closeReasonLiveData emission starts a new query, and its result comes back through
        // autoConfigLiveData above.
        viewModel?.closeReasonLiveData?.observe(this) {
            viewModel?.queryAutoConfig()
        }
        return 0
    }

    override fun initData() {
        // A config from the arguments or from an earlier emission suppresses this query.
        if (autoTransferConfig == null) {
            viewModel?.queryAutoConfig()
        }
    }

    override fun setupViewModel(): Int {
        StatisticsUtil.getInstance().trackEvent("Auto_Save_View")

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        autoTransferConfig =
            arguments?.getParcelable("auto_transfer_config")
        hasAutoTransferConfig = autoTransferConfig != null

        titleBar?.let {
            val colorInt = ThemeColor.ppColorTextPrimary.colorInt(context)
            it.rightImageView1?.setImageDrawable(
                IconDrawableUtils.createIconDrawable(it.context, IconResources.pay_Setup, null, colorInt, 24f)
            )
        }

        titleBar?.setRightImageView1ClickListener {
            CashBoxListFragmentAnalytics.trackSettingClick()
        }

        // Draws the state from the arguments config before any query result arrives.
        this.updateViews()

        // Only the analytics event fires when the config or its web URL is null.
        learnMoreView?.setOnClickListener {
            CashBoxAutoSaveFragmentAnalytics.trackLearnMore()
            // 跳转到营销web页面
            autoTransferConfig?.autoTransferWebUrl?.let {
               AppCommonUtils.openUrl(it)
            }
        }
        super.setupViewModel()

        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // 2457: auto transfer config changed
        if (event.eventType == 2457) {
            viewModel?.queryAutoConfig()
        }
    }

    fun updateViews() {
        val config = autoTransferConfig
        // A null config, or any isAutoTransfer value other than 1 such as 0, shows the disabled
        // state. Click listeners are set again on each call and replace the earlier ones.
        if(config == null || config.isAutoTransfer != 1) {
            disabledContainer?.isVisible = true;
            enabledContainer?.isVisible = false;
            // The theme decides between the dark and light intro image URLs. With a null config
            // the URL is null, and mm_bg_intro_banner is passed along with it.
            CommonUtils.loadImage(
                bannerImageView,
                if (AppCommonUtils.isDarkMode()) autoTransferConfig?.darkAutoTransferIntroduceUrl else autoTransferConfig?.autoTransferIntroduceUrl,
                R.drawable.mm_bg_intro_banner
            )
            turnOnButton?.setOnClickListener {
                // The same columnId is passed as both id arguments; if the arguments hold no
                // columnId, the tap does nothing.
                arguments?.getString("columnId")?.let{
                    CashBoxPresenter.startOptionFragment(requireActivity(), it, it)
                }
            }
            agreementTextView?.let {
                // The quoted phrase inside the agreement string is tied to the lambda, which only
                // records an analytics event.
                RichTextHelper.richText(
                    it, getString(R.string.mm_cashbox_auto_save_transfer_agreement), "Automatic Saving Service Agreement"
                ) {
                    CashBoxAutoSaveFragmentAnalytics.trackAgreement()
                }
            }

            earnDailyTextView?.let {
                RichTextHelper.richText(
                    it,
                    "Turn on Auto Save, money in your Acme Wallet Balance will be automatically move to CashBox to Earn Daily", "Earn Daily"
                ) {
                    AppUtils.startRateWebPage(requireContext())
                }
            }

        } else {
            disabledContainer?.isVisible = false;
            enabledContainer?.isVisible = true;
            CommonUtils.setTypeface(rateTextView, "fonts/JalreVoNum-Bold.ttf")
            rateTextView?.let {
                val interestRateConfig =
                    InterestRateConfigHolder.getInstance().interestRateConfig
                // Turns the product rate into a percent string. A productRate of 0.05 times 100
                // gives 5.00, which is trimmed to 5 and shown as 5%. The doubled %% prints one
                // literal percent sign.
                val interestRate = String.format(
                    "%s%%", CommonUtils.trimTrailingZeros(
                        CommonUtils.multiplyAmounts(
                            interestRateConfig?.productRate, "100"
                        ).toString()))
                it.text = interestRate
            }
            // A missing reserve amount counts as 0. The linked amount text appears only when
            // reserveSet is 1 and the amount is positive, so reserveSet 1 with an amount of 0
            // falls back to the fixed sentence.
            val reserveAmount = autoTransferConfig?.reserveAmount ?:0L
            val reserveSet = autoTransferConfig?.reserveSet
            if(reserveSet == 1 && reserveAmount > 0L){
                reserveAmountTextView?.let {
                    RichTextHelper.richText(
                        it,
                        resources.getString(R.string.mm_auto_save_amount, CommonUtils.formatCurrency(reserveAmount, true)),
                        CommonUtils.formatCurrency(reserveAmount, true)
                    ) {
                        CashBoxAutoSaveFragmentAnalytics.trackReserveAmount()
                        AppUtils.startRateWebPage(requireContext())
                    }
                }
            } else {
                reserveAmountTextView?.text = "Money in your Acme Wallet Balance will be automatically credited to your CashBox to Earn Daily for you"
            }
            turnOffButton?.also {
                it.setOnClickListener {
                    CashBoxAutoSaveFragmentAnalytics.trackTurnOff()
                    CashBoxPresenter.startCashBoxCloseFragment(requireActivity(), null, false)
                }
            }
            statusTextView?.also {
                // This branch runs only when isAutoTransfer is 1, so the label reads ON, the color
                // below resolves to ppColorSuccess and the background level to 1.
                it.text = "ON"
            }
            statusTextView?.also {
                it.setTextColor(if (autoTransferConfig?.isAutoTransfer ==1) ContextCompat.getColor(requireContext(), ThemeColor.ppColorSuccess)  else ContextCompat.getColor(requireContext(), ThemeColor.ppColorError)  )
            }
            statusTextView?.also {
               // The cast requires mm_bg_auto_save to be a level-list drawable; the level chooses
               // which of its items is drawn.
               it.background = (ContextCompat.getDrawable(requireContext(), R.drawable.mm_bg_auto_save) as LevelListDrawable).also {
                    it.level = if (autoTransferConfig?.isAutoTransfer == 1) 1 else 0
                }
            }
        }
    }
}
