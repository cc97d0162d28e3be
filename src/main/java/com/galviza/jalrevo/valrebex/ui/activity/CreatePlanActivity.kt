package com.galviza.jalrevo.valrebex.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.callback.ResultCallback2
import app.cashbox.getBeforeOrder
import app.cashbox.getInterestSwitch
import app.cashbox.getTrialIncomeTax
import app.common.prefs.AppUtils2 as PreferenceUtils
import app.resources.ColorRes2
import app.theme.ColorRes2 as ThemeColors
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ResultState
import app.util.CommonUtils
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.databinding.MmCreatePlanActivityBinding
import com.galviza.jalrevo.valrebex.ui.dialog.PickDateDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CreatePlanViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

@Route(path = "/manage_money/create_plan_activity")
class CreatePlanActivity : BaseMvvmActivity<CreatePlanViewModel>() {

    lateinit var binding: MmCreatePlanActivityBinding

    var beforeOrder: GetBeforeOrderResp.BeforeOrderBean? = null
    var stateInfo: GetBeforeOrderResp.StateInfo? = null

    var autoRenewalState = 0
    var autoRenewalDateMillis = 0L

    /** Maturity total from the last trial, shown in the auto-renewal text. */
    var renewalDays = 0L

    var endDate = 0L
    var buyMaxLimit = 0L
    var availableBalance = 0L

    val minBalance: Long
        get() = beforeOrder?.buyMinLimit ?: 0L

    val durationViews = ArrayList<TextView>()
    var selectedDuration = 0

    /** Changing the duration asks for a new trial, since the estimate depends on it. */
    var durationDays = 0L
        set(value) {
            field = value
            onInputChanged()
        }

    private val extraDurationDay by lazy { CreatePlanExtraProvider(this, 0).invoke() as Long }
    private val extraPlanGoal by lazy { CreatePlanExtraProvider(this, 1).invoke() as String? }
    private val extraPlanName by lazy { CreatePlanExtraProvider(this, 3).invoke() as String? }
    private val extraProductId by lazy { CreatePlanExtraProvider(this, 4).invoke() as Long }

    override fun getLayoutId() = 0

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        binding = MmCreatePlanActivityBinding.inflate(LayoutInflater.from(this))
        return binding
    }

    override fun setupView() {
        super.setupView()
        extraPlanName?.let { binding.etPlanName.setText(it) }
        extraPlanGoal?.let { binding.etGoalName.setText(it) }
        binding.btnNext.isEnabled = false
        binding.llEstimatedIncome.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.etAmount.addTextChangedListener(CreatePlanTextWatcher(this, 0))
        binding.etGoalName.addTextChangedListener(CreatePlanTextWatcher(this, 1))
        binding.etAmount.onFocusChangeListener = CreatePlanFocusListener(this, 0)
        binding.etGoalName.onFocusChangeListener = CreatePlanFocusListener(this, 1)
        binding.tvDuration.setOnClickListener(
            CreatePlanActionListener(this, CreatePlanActionListener.ACTION_TYPE_PICK_DATE)
        )
        binding.tvAll.setOnClickListener(
            CreatePlanActionListener(this, CreatePlanActionListener.ACTION_TYPE_AMOUNT)
        )
        binding.layoutAutoRenewal.setOnClickListener(
            CreatePlanActionListener(this, CreatePlanActionListener.ACTION_TYPE_ENABLE_AUTO_RENEWAL)
        )
        binding.ivAutoRenewalInfo.setOnClickListener(
            CreatePlanActionListener(this, CreatePlanActionListener.ACTION_TYPE_SHOW_AUTO_RENEWAL_DETAIL)
        )
        binding.layoutInterestSwitch.setOnClickListener(
            CreatePlanActionListener(this, ACTION_INTEREST_SWITCH)
        )
        binding.btnNext.setOnClickListener {
            // With interest turned off the user is asked first; the switch update resumes creation.
            if (PreferenceUtils.getIntPref(0, "invest_interest_disable") == 1) {
                CreatePlanActionListener(this, ACTION_INTEREST_SWITCH).onClick(it)
            } else {
                submitCreatePlan()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        val vm = viewModel
        val beforeOrderCallback = ResultCallback2(this, this, 23)
        vm.planLiveData.observe(this) { beforeOrderCallback.invoke(it) }
        val switchCallback = CreatePlanResultCallback(this, this, CreatePlanResultCallback.ACTION_TAG_GET_INTEREST_SWITCH)
        vm.ruleLiveData.observe(this) { switchCallback.invoke(it as ResultState<Any>) }
        val updateCallback = CreatePlanResultCallback(this, this, CreatePlanResultCallback.ACTION_TAG_UPDATE_INTEREST_SWITCH)
        vm.interestSwitchResult.observe(this) { updateCallback.invoke(it as ResultState<Any>) }
        val orderCallback = CreatePlanResultCallback(this, this, CreatePlanResultCallback.ACTION_TAG_ORDER_PREVIEW)
        vm.createOrderLiveData.observe(this) { orderCallback.invoke(it as ResultState<Any>) }
        val trialCallback = CreatePlanResultCallback(this, this, ACTION_TAG_TRIAL)
        vm.amountLiveData.observe(this) { trialCallback.invoke(it as ResultState<Any>) }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        if (extraDurationDay > 0) {
            durationDays = extraDurationDay
        }
        val vm = viewModel
        val productId = extraProductId
        vm.runRequest({ getBeforeOrder(productId) }, vm.planLiveData)
        vm.runRequest({ getInterestSwitch() }, vm.ruleLiveData)
    }

    /** Checks the entered amount against the product limits and the balance in use. */
    fun checkBuyLimit(bean: GetBeforeOrderResp.BeforeOrderBean): Boolean {
        val amount = binding.etAmount.long
        val error = when {
            amount < bean.buyMinLimit ->
                "Minimum amount is ${CommonUtils.formatAmountText(bean.buyMinLimit)}"
            bean.buyMaxLimit > 0 && amount > bean.buyMaxLimit ->
                "Maximum amount is ${CommonUtils.formatAmountText(bean.buyMaxLimit)}"
            bean.memberDailyMaxBalance > 0 && bean.todayUsedBalance + amount > bean.memberDailyMaxBalance ->
                "Daily limit is ${CommonUtils.formatAmountText(bean.memberDailyMaxBalance)}"
            amount > availableBalance -> "Insufficient balance"
            else -> null
        }
        showInputError(error)
        return error == null
    }

    /** Runs the limit check and, when it passes, creates the order. */
    fun submitCreatePlan() {
        CreatePlanActionListener(this, CreatePlanActionListener.ACTION_TYPE_PRODUCT_DETAIL).onClick(binding.btnNext)
    }

    /** Asks for a new maturity estimate for the current product, amount, state and duration. */
    fun onInputChanged() {
        if (!::binding.isInitialized) return
        val bean = beforeOrder ?: return
        val amount = binding.etAmount.long
        if (amount <= 0L || durationDays <= 0L) {
            binding.llEstimatedIncome.visibility = View.GONE
            return
        }
        val vm = viewModel
        val productId = bean.productId
        val stateCode = stateInfo?.stateCode
        val days = durationDays
        vm.runRequest({ getTrialIncomeTax(productId, amount, stateCode, days) }, vm.amountLiveData, 500L)
    }

    fun showInputError(message: String?) {
        binding.tvAmountError.text = message ?: ""
        binding.tvAmountError.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.groupError.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setAutoRenewalSwitch(state: Int) {
        binding.switchAutoRenewal.isChecked = state == 1
    }

    fun updateAutoRenewalText() {
        val maturity = if (autoRenewalDateMillis > 0L) autoRenewalDateMillis
        else System.currentTimeMillis() + TimeUnit.DAYS.toMillis(durationDays)
        val date = formatMaturityDuration(maturity)
        val total = CommonUtils.toCurrencyString(renewalDays, true)
        binding.tvAutoRenewalTips.text = if (autoRenewalState == 1) {
            "On $date, $total will be saved again for another $durationDays days."
        } else {
            "On $date, $total will be paid to your balance."
        }
    }

    /** Stores the interest-disable flag (1 turns interest off) and shows it on the switch. */
    fun setInterestSwitch(status: Int) {
        PreferenceUtils.putIntPref(status, "invest_interest_disable")
        binding.switchInterest.isChecked = status != 1
    }

    fun updateInterestRate(status: Int) {
        val ratio = beforeOrder?.annualizedIncomeRatio ?: 0f
        binding.tvInterestRate.text = String.format(Locale.ENGLISH, "%.2f%% p.a.", ratio)
        binding.tvInterestRate.paintFlags = if (status == 1) {
            binding.tvInterestRate.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.tvInterestRate.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
        onInputChanged()
    }

    fun refreshDateView() {
        binding.tvMaturityDate.text = formatMaturityDuration(endDate)
        autoRenewalDateMillis = endDate
    }

    /** Marks the tab at [position] as the chosen one. */
    fun selectTab(position: Int) {
        selectedDuration = position
        autoRenewalDateMillis = 0L
        durationViews.forEachIndexed { index, view -> view.isSelected = index == position }
    }

    /** Re-applies a tab choice after the tabs were rebuilt, falling back to the first tab. */
    fun selectDuration(position: Int) {
        (durationViews.getOrNull(position) ?: durationViews.firstOrNull())?.performClick()
    }

    fun showPickDate() {
        val bean = beforeOrder ?: return
        val now = System.currentTimeMillis()
        val fragment = PickDateDialogFragment()
        fragment.mStartDate = Date(now + TimeUnit.DAYS.toMillis(bean.durationDay))
        fragment.mEndDate = Date(now + TimeUnit.DAYS.toMillis(bean.maxDurationDay))
        fragment.listener = PickedDateListener(this, bean.maxDurationDay)
        fragment.show(supportFragmentManager, "PickDateDialogFragment")
    }

    /** Whole calendar days from [start] to [end], ignoring the time of day. */
    fun daysBetween(start: Date, end: Date): Long {
        return Math.round((startOfDay(end) - startOfDay(start)).toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    fun formatMaturityDuration(millis: Long): String =
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(Date(millis))

    fun formatSavingsDuration(startMillis: Long, endMillis: Long): String =
        "${formatMaturityDuration(startMillis)} - ${formatMaturityDuration(endMillis)}"

    fun formatDateRange(startMillis: Long, endMillis: Long): String =
        formatSavingsDuration(startMillis, endMillis)

    private fun startOfDay(date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    companion object {
        const val DEFAULT_STATE = 0
        private const val ACTION_INTEREST_SWITCH = 6
        private const val ACTION_TAG_TRIAL = 3

        /** State 1 marks a focused input's divider in the primary colour. */
        @JvmStatic
        fun updateDividerState(state: Int, divider: View) {
            divider.setBackgroundColor(
                ContextCompat.getColor(
                    divider.context,
                    if (state == 1) ThemeColors.ppColorPrimary else ColorRes2.mm_color_e2e8eb
                )
            )
        }

        @JvmStatic
        fun applyInterestDisable(activity: CreatePlanActivity, disable: Int) {
            activity.setInterestSwitch(disable)
            activity.updateInterestRate(disable)
        }
    }
}
