/*
 * Drives a balance account screen that shows a rounded balance card, a balance that is either
 * formatted or masked, a list of this month's statements, and tips for the offline state, frozen
 * funds, cash box auto-save and a KYC upgrade. setupView wires the views, the click routing and
 * the statement list, then paints the balance and the network tips from the current field values.
 * processLogic attaches observers to the view model's live data and starts all the queries without
 * waiting between them. Observers and listeners each receive this activity plus an integer code.
 * The fields balance, frozenAmount and cashBoxPair are read by refreshBalanceDisplay and
 * refreshAccountTips, which show whatever the fields hold when called.
 */
package com.galviza.jalrevo.ui.activity.me

import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.callback.ActivityResultHandler
import account.callbacks.SwitchClickListener as BalanceClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.AccountFlowReq
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.databinding.MainActivityJalrevoBalanceAccountBinding
import com.galviza.jalrevo.ui.adapter.JalreVoStatementAdapter
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.viewmodule.BalanceViewModel
import app.util.formatCurrency
import common.highlightMatches
import common.setFont
import app.view.setRoundedBackground
import app.util4.AppUtils2 as IconUtils
import app.listener2.ActionClickListener as CustomerServiceClickListener
import app.listener2.AdapterItemClickListener as MeBalanceAccountHandler
import icons.jalrevo.IconResources
import app.ui.listeners.MultiTypeListener
import app.common.prefs.AppUtils2
import app.resources12.StringResources
import textstyle.enableLineFiexHeight
import app.theme.ColorRes2
import app.view.setClickListeners
import app.view.setVisibleOrGone
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(name = "\u4f59\u989d\u8d26\u6237\u8be6\u60c5/Balance Account", path = "/main/statement")
class MeBalanceAccountActivity : BaseMvvmActivity<BalanceViewModel>() {
    /**
     * Created in setupView and stays null until then.
     */
    @JvmField
    var statementAdapter: JalreVoStatementAdapter? = null
    /**
     * Formatted by refreshBalanceDisplay and compared against the KYC threshold in
     * refreshAccountTips; it starts at 0, so the first paint shows a zero amount or the mask.
     */
    @JvmField
    var balance: Long = 0
    /**
     * A value above zero shows the frozen area and hides the auto-save tip. Exactly zero is one of
     * the KYC prompt conditions. A negative value hides the frozen area and also blocks the KYC
     * prompt.
     */
    @JvmField
    var frozenAmount: Long = 0
    @JvmField
    var accountNumber: String? = null
    /**
     * Non-null marks that a cash box exists. If second is true the open-cashbox text is chosen;
     * false, null or any other value chooses the turn-on-auto-save text.
     */
    @JvmField
    var cashBoxPair: Pair<*, *>? = null

    /**
     * Set by initViewBinding, and every access goes through a safe call, so view updates made
     * before inflation do nothing.
     */
    @JvmField
    var binding: MainActivityJalrevoBalanceAccountBinding? = null

    override fun isForceNoNightMode(): Boolean = false

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        binding = MainActivityJalrevoBalanceAccountBinding.inflate(
            layoutInflater
        )
        return binding
    }

    /**
     * The layout comes from initViewBinding, so 0 here supplies no layout resource id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    override fun setupView() {
        super.setupView()
        // Paired with the unregister in onDestroy; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)

        val backgroundColor = ColorRes2.ppColorBackgroundLight.colorInt(this)
        val backgroundSelectedColor = ColorRes2.ppColorBackgroundLight.colorInt(this)
        binding?.mapbaTopView?.setRoundedBackground(
            backgroundSelectedColor, getDp(12f).toFloat()
        )
        binding?.mapbaBalanceView?.setRoundedBackground(
            backgroundColor, getDp(12f).toFloat()
        )
        val clickBinding = binding
        // A single listener built with code 2 serves all eight listed views.
        setClickListeners(
            BalanceClickListener(this, 2),
            clickBinding?.tvAll,
            clickBinding?.mapbaViewAll2,
            clickBinding?.mapbaWithdraw,
            clickBinding?.mapbaFund,
            clickBinding?.mapbaEye,
            clickBinding?.mapbaUpgradeKYC,
            clickBinding?.tvCashBoxAutoSave,
            clickBinding?.ivShield
        )

        binding?.titleBar?.setRightImageView1Icon(IconResources.pay_CustomerService)
        binding?.titleBar?.setRightImageView1ClickListener(CustomerServiceClickListener(0))

        statementAdapter = JalreVoStatementAdapter(this)
        binding?.mapbaRecyclerView?.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        binding?.mapbaRecyclerView?.setItemViewCacheSize(4)

        val dividerDecoration = DividerDecoration(
            ContextCompat.getColor(
                this, ColorRes2.ppColorDividerLine
            ), SizeUtils.dp2px(0.5f), SizeUtils.dp2px(15f), SizeUtils.dp2px(15f)
        )
        // No divider is drawn under the final statement row.
        dividerDecoration.drawLastItem = false
        binding?.mapbaRecyclerView?.addItemDecoration(dividerDecoration)
        binding?.mapbaRecyclerView?.setAdapter(statementAdapter)

        // Statement row clicks go to a listener built with code 21.
        statementAdapter?.itemClickListener = MultiTypeListener(this, 21)

        binding?.viewTopMarquee?.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, DrawableIds.cv_notify_icon), null, null, null
        )
        binding?.viewTopMarquee?.compoundDrawablePadding = getDp(12f)
        binding?.viewTopMarquee.enableLineFiexHeight(true)
        binding?.viewAd.enableLineFiexHeight(true)

        binding?.mapbaAvaliableBalance.setFont("fonts/JalreVoNum-Bold.ttf")

        binding?.tvCashBoxAutoSave?.setCompoundDrawables(
            null, null,
            IconUtils.createIconDrawable(
                this, IconResources.pay_ArrowRight, null, ColorRes2.ppColorSuccess.colorInt(this), 12f
            ), null
        )
        // Paints the initial state before any data arrives, so the balance shows as zero, masked
        // or dashes.
        refreshBalanceDisplay()
        refreshNetworkTips()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only event type 409 reloads the balance; every other event is ignored.
        if (event.eventType == 409) {
            viewModel.loadBalance()
        }
    }

    fun refreshBalanceDisplay() {
        // If the preference was never written, the default false keeps the balance masked.
        if (AppUtils2.getBooleanPref("main_sp_show_balance", false)) {
            binding?.mapbaEye?.setImageResource(DrawableIds.cv_icon_eye_opened)
            binding?.mapbaAvaliableBalance?.text = formatCurrency(balance, true)
        } else {
            binding?.mapbaEye?.setImageResource(DrawableIds.cv_icon_eye_closed)
            binding?.mapbaAvaliableBalance?.setText(FOUR_ASTERISKS)
        }
        // Runs after the visibility branch, so while offline "--" replaces both the formatted
        // amount and the mask.
        if (NQEManager.isNetworkOffline()) {
            binding?.mapbaAvaliableBalance?.setText(TWO_DASH)
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Each observer gets this activity and a distinct code (2, 3, 0, 1), which separates the
        // balance, statement, order detail and order list results.
        viewModel.balanceLiveData?.observe(
            this, Observer(MeBalanceAccountHandler(this, 2))
        )

        viewModel.accountFlowLiveData?.observe(
            this, Observer(MeBalanceAccountHandler(this, 3))
        )

        // The live data is held in a local so the instance observed is the same one passed into
        // the handler.
        viewModel.orderLiveData?.let { orderLiveData ->
            orderLiveData.observe(
                this, Observer(ActivityResultHandler(22, orderLiveData, this))
            )
        }

        viewModel.orderDetailLiveData?.observe(
            this, Observer(MeBalanceAccountHandler(this, 0))
        )

        viewModel.orderListLiveData?.observe(
            this, Observer(MeBalanceAccountHandler(this, 1))
        )

        // Fires the balance query, the statement query, loadBalance and guaranteeDetail back to
        // back; results arrive through the observers above.
        viewModel.queryBalance()

        val accountFlowReq = AccountFlowReq()
        accountFlowReq.setPageNum(1)
        accountFlowReq.setPageSize(10)
        // Requests the first page of 10 rows for the signed-in user's balance account.
        accountFlowReq.setAccountId(BaseApplication.getInstance().user.balanceAccountId)
        // Statements of the current month: from its first day to the first day of the next month
        val beginYear = Calendar.getInstance().get(Calendar.YEAR)
        val beginMonth = Calendar.getInstance().get(Calendar.MONTH)
        val beginCalendar = Calendar.getInstance()
        // clear() zeroes the hour, minute, second and millisecond, so the range starts at midnight
        // local time instead of the current time of day.
        beginCalendar.clear()
        beginCalendar.set(beginYear, beginMonth, 1)
        accountFlowReq.setBeginTime(beginCalendar.timeInMillis)
        val endYear = Calendar.getInstance().get(Calendar.YEAR)
        val endMonth = Calendar.getInstance().get(Calendar.MONTH)
        val endCalendar = Calendar.getInstance()
        endCalendar.clear()
        // In December the month index is 11, so 11 + 1 = 12; the lenient Calendar rolls this into
        // month 0 of the next year, giving an end time at the start of next January.
        endCalendar.set(endYear, endMonth + 1, 1)
        accountFlowReq.setEndTime(endCalendar.timeInMillis)
        accountFlowReq.setTotalFlag(1)
        accountFlowReq.setDcType("")
        viewModel.queryBalanceData(accountFlowReq)

        viewModel.loadBalance()
        viewModel.guaranteeDetail()
    }

    fun refreshNetworkTips() {
        // One read of the offline state drives both tip views and the hiding below.
        val isInternetError = NQEManager.isNetworkOffline()
        binding?.tvNetworkTips?.setVisibleOrGone(isInternetError)
        binding?.ivNetworkTips?.setVisibleOrGone(isInternetError)
        // The tip text is written only when empty, so text set on the view beforehand is kept.
        if (isInternetError && TextUtils.isEmpty(binding?.tvNetworkTips?.getText())) {
            binding?.tvNetworkTips?.setText(StringResources.main_not_network_amount_tips)
        }
        // While offline, the frozen area and KYC prompt are hidden whatever refreshAccountTips
        // decided.
        if (isInternetError) {
            binding?.mapbaFrozenArea?.setVisibleOrGone(false)
            binding?.mapbaUpgradeKYC?.setVisibleOrGone(false)
        }
    }

    companion object {
        private const val FOUR_ASTERISKS = "****"
        private const val TWO_DASH = "--"

        @JvmStatic
        fun refreshAccountTips(activity: MeBalanceAccountActivity) {
            val hasCashBox = activity.cashBoxPair != null
            // Shown only when a cash box exists and frozenAmount is zero or below.
            activity.binding?.tvCashBoxAutoSave?.setVisibleOrGone(hasCashBox && activity.frozenAmount <= 0L)
            activity.binding?.mapbaFrozenArea?.setVisibleOrGone(activity.frozenAmount > 0L)
            // All four conditions must hold. For example, balance 20000000 with frozen 0, no cash
            // box and a non-tier-3 user shows the prompt, while a balance of 19999999 hides it.
            val showUpgradeKyc = activity.frozenAmount == 0L
                    && !BaseApplication.getInstance().user.isTier3User()
                    && !hasCashBox
                    && activity.balance >= 20000000L
            activity.binding?.mapbaUpgradeKYC?.setVisibleOrGone(showUpgradeKyc)
            if (showUpgradeKyc) {
                activity.binding?.mapbaUpgradeKYC?.let { upgradeView ->
                    val upgradeText = SpannableString("Upgrade your KYC to increase Maximum Balance")
                    // Styles the phrase "to increase Maximum Balance" inside upgradeText using the
                    // normal text colour and a 12dp value before the text is set.
                    highlightMatches(
                        upgradeText,
                        "to increase Maximum Balance",
                        ColorRes2.ppColorTextNormal.colorInt(activity),
                        getDp(12f),
                        null
                    )
                    upgradeView.text = upgradeText
                }
            }
            activity.cashBoxPair?.let { pair ->
                activity.binding?.tvCashBoxAutoSave?.text = activity.getString(
                    if (pair.second == true) StringResources.main_open_cashbox_tips
                    else StringResources.main_turn_on_auto_save_tips
                )
            }
            // Runs last so that, while offline, its hiding of the frozen area and KYC prompt
            // overrides the choices made above.
            activity.refreshNetworkTips()
        }
    }
}
