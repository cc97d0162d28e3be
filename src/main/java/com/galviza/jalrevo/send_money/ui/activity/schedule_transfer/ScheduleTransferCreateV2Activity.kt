/*
 * Builds a scheduled transfer to a member, bank account or digital asset payee and submits it
 * after the user confirms. ARouter fills the payee, amount, note and type fields from the launch
 * extras, and the view model delivers payment types and the create result through the two LiveData
 * observers registered in initData. onClick turns the chosen plan (once, daily, weekly or monthly)
 * into a ScheduleTransferCreateReq and keeps it in a field, so the confirm dialog and a token
 * arriving in onActivityResult both send that same object. Date pickers and plan dialogs write the
 * selection fields first, and the update*Summary methods then read them back into the summary
 * lines.
 */
package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.UiHelpers
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferCreatePaymentAdapter
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.core.base.ResultState
import app.dispatch3.ScheduleTransferV2CreateCallback
import qrpay.DelayInitRunnable
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferCreateReq
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.databinding.SmActivityScheduleTransferCreateV2Binding
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmScheduleTransferDialog
import com.galviza.jalrevo.send_money.ui.dialog.FrequencyPickerDialog
import com.galviza.jalrevo.send_money.ui.dialog.MonthDayPickerDialog
import com.galviza.jalrevo.send_money.ui.dialog.WeekDayPickerDialog
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferViewModel
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import app.date.DateRangeFilter
import app.date.DateUtils2
import app.view.gone
import app.view.showContextToast
import app.view.visible
import picker.DatePickerBuilder
import app.clicklisteners.MonthDayBean
import app.clicklisteners.WeekDayBean
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import util.loadAvatar
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reached through the ARouter path in the annotation. The activity is its own click listener, so
 * every view registered with setOnClickListener(this) is routed by its id in onClick.
 */
@Route(path = "/sm/schedule_transfer_create_v2")
class ScheduleTransferCreateV2Activity :
    BaseMvvmVBActivity<ScheduleTransferViewModel, SmActivityScheduleTransferCreateV2Binding>(), View.OnClickListener {

    //self params
    // 1 once, 2 daily, 3 weekly, 4 monthly
    @JvmField
    var taskType: Int? = null
    /**
     * Holds the request built by the last create tap and stays null until the first tap. The
     * confirm listener and onActivityResult both send this object.
     */
    private var request: ScheduleTransferCreateReq? = null
    /**
     * No code in this class assigns these plan views. Every use goes through a safe call, so while
     * a view is null its text or visibility update is skipped.
     */
    var monthlyLayout: ConstraintLayout? = null
    var monthlyDayText: TextView? = null
    var monthlyEndDateText: TextView? = null
    var monthlyEndTipsText: TextView? = null
    var weeklyLayout: ConstraintLayout? = null
    var weeklyDayText: TextView? = null
    var weeklyEndDateText: TextView? = null
    var weeklyEndTipsText: TextView? = null
    var dailyLayout: ConstraintLayout? = null
    var dailyStartText: TextView? = null
    var dailyEndDateText: TextView? = null
    var dailyEndTipsText: TextView? = null
    /**
     * Assigned once, when toggleOnceSection first inflates the once stub. They stay null until the
     * once option is first chosen.
     */
    private var onceLayout: ConstraintLayout? = null
    private var onceEndTimeText: TextView? = null
    private var onceTipsText: TextView? = null
    /**
     * Created on the first create tap and reused after that. It is dismissed whenever createData
     * emits.
     */
    private var confirmDialog: ConfirmScheduleTransferDialog? = null

    @JvmField
    @Autowired(name = "extra_note")
    var notes: String? = null

    @JvmField
    @Autowired(name = "extra_data")
    var extraData: String? = null

    /**
     * Bank account number and contact name come from the extras. updateBankInfo shows them, and
     * onClick copies them into the request for any payee that is not a member.
     */
    @JvmField
    @Autowired(name = "BANK_ACCOUNT_NUMBER")
    var payeeBankNo: String? = null

    @JvmField
    @Autowired(name = "contact_name")
    var payeeName: String? = null

    /**
     * Member details are used when transferType is 2 and bank details otherwise. While one of them
     * is null, updateMemberInfo, updateBankInfo and onClick skip the fields that would come from
     * it.
     */
    var payeeMember: MemberDetailResp? = null
    var payeeBankInfo: BankInfo? = null

    //payment
    val paymentAdapter by lazy { ScheduleTransferCreatePaymentAdapter() }

    //params
    // 2 is a transfer to a member, 9 a digital asset transfer, anything else a bank transfer
    @JvmField
    @Autowired(name = "extra_type")
    var transferType: Int = 2

    /**
     * Amount in major units, kept at 0.0 unless the extra sets it. Any value at or below zero
     * keeps the create button disabled.
     */
    @JvmField
    @Autowired(name = "extra_amount")
    var amount: Double? = 0.0

    /**
     * Copied unchanged into each request; this class never assigns it.
     */
    var payType: Int? = null

    //date
    var weekDayOption: WeekDayBean? = WeekDayBean()
    /**
     * The plans start as the first weekly option built for weekday value 2 and the first monthly
     * option built for day 1, so both begin non-null. Picking a new day sets the matching plan to
     * null until an end option is chosen again.
     */
    var weeklyPlan: DateRangeFilter? = DateUtils2.buildWeeklyOptions(2)[0]
    var monthDayOption: MonthDayBean? = MonthDayBean()
    var monthlyPlan: DateRangeFilter? = DateUtils2.buildMonthlyOptions(1)[0]
    /**
     * The daily range and the one-time date all start at the beginning of tomorrow. A daily plan
     * therefore defaults to a range whose start equals its end.
     */
    var dailyStartDate: Long? = DateUtils2.getTomorrowStartTime()
    var dailyEndDate: Long? = DateUtils2.getTomorrowStartTime()
    var onceDate: Long? = DateUtils2.getTomorrowStartTime()

    companion object {
        // onActivityResult takes a token only when it arrives with this request code.
        const val REQUEST_CODE_TOKEN = 1000
    }

    /**
     * Runs on agreement toggles, after each config update and at the end of setup. For example,
     * amount 12.5 with the box checked enables the button, while a null amount counts as 0.0 and
     * keeps it disabled.
     */
    fun updateCreateButtonState() {
        binding?.tvCreateOrder?.isEnabled =
            (amount ?: 0.0) > 0.0 && binding?.cbAgreement?.isChecked == true
    }

    fun updateBankInfo() {
        // The name is set from the extra even when no bank info exists. With bank info, the info
        // line reads the truncated bank name followed by the grouped account number in
        // parentheses.
        binding?.tvName?.text = payeeName
        payeeBankInfo?.also { bank ->
            binding?.tvInfo?.text = CommonUtils.truncateText(bank.bankName ?: "") + "(" + AppCommonUtils.formatGroupsOfThree(payeeBankNo) + ")"
            UiHelpers.loadImage(binding?.ivAvatar, bank.bankUrl)
            CommonUtils.loadImageWithFallback(binding?.ivRelationship, bank.relationshipPic, bank.relationshipDarkPic)
        }
    }

    fun updateMemberInfo() {
        payeeMember?.also { member ->
            loadAvatar(binding?.ivAvatar, member.headPortrait)
            // A non-empty memberId marks a registered member. Otherwise the payee is shown as not
            // registered, with its phone and a notice that carries an icon.
            if (!TextUtils.isEmpty(member.memberId)) {
                if (!TextUtils.isEmpty(member.fullName)) {
                    binding?.tvName?.text = member.fullName
                    binding?.tvName?.visible()
                }
                CommonUtils.loadImageWithFallback(binding?.ivRelationship, member.relationshipPic, member.relationshipDarkPic)
                // A non-empty account number wins over the phone, and either one passes through
                // CommonUtils.lastTenChars. If the account number is empty and the phone is null,
                // the info text becomes null.
                binding?.tvInfo?.text = if (TextUtils.isEmpty(member.ppAccountNo)) {
                    member.phone?.let { CommonUtils.lastTenChars(it) }
                } else {
                    member.ppAccountNo?.let { CommonUtils.lastTenChars(it) }
                }
            } else {
                binding?.tvName?.visible()
                binding?.tvName?.text = "Not registered"
                if (!TextUtils.isEmpty(member.phone)) {
                    binding?.tvInfo?.text = member.phone?.let { CommonUtils.lastTenChars(it) }
                }
                binding?.tvNontVerified?.visible()
                binding?.tvNontVerified?.text = SpanUtils()
                    .appendImage(R.drawable.sm_ic_none_verified)
                    .append(" ")
                    .append("This number is not a Norvex member")
                    .create()
            }
        }
    }

    /**
     * Asks for the payer's balance and limits: a member payee (type 2) sends account type 1 with
     * its phone and member id, any other payee account type 6, as on the first create page.
     */
    fun viewBalanceAndLimit() {
        val req = ConfigReq()
        if (transferType == 2) {
            // When no member is set, the request goes out with none of the payee fields filled,
            // not even the account type.
            payeeMember?.let {
                req.payeeAccountType = 1
                req.phone = it.phone
                req.recipientMemberId = it.memberId
            }
        } else {
            req.payeeAccountType = 6
        }
        viewModel.getBalanceLimit(req)
    }

    // Date as a yyyyMMdd number
    private fun formatDateAsInt(time: Long): Int {
        // Uses the device's default time zone and locale. The yyyy, MM and dd digits run together,
        // so year Y, month M and day D give Y*10000 + M*100 + D.
        return SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(time).toInt()
    }

    override fun initData() {
        // Both observers are tied to this activity's lifecycle. The casts expect every emission to
        // be a ResultState.
        viewModel.configData?.observe(this) {
            // The payment types (ScheduleTransferV2CreateCallback kind 0) fill the payment list.
            ScheduleTransferV2CreateCallback(this, this, 0).invoke(it as ResultState<*>)
            // The create button is rechecked after every config update.
            updateCreateButtonState()
        }
        viewModel.createData?.observe(this) {
            // A createData update closes the confirm dialog; the created plan opens its result.
            confirmDialog?.dismiss()
            ScheduleTransferV2CreateCallback(this, this, 1).invoke(it as ResultState<*>)
        }
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundDark, this), !isDarkMode())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass. A missing or empty token returns before anything is sent.
        if (requestCode == REQUEST_CODE_TOKEN && resultCode == Activity.RESULT_OK && data != null) {
            val token = data.getStringExtra("extra_token")
                ?.run { if (isNotEmpty()) this else null } ?: return
            // The token is set on the request from the last create tap, and that same object is
            // sent.
            request?.token = token
            viewModel.createScheduleTransfer(request)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_create_order -> {
                // Only the recurring types need an end choice: weekly and monthly need a plan, and
                // daily needs a positive end time. Once and unset types go straight through.
                when (taskType) {
                    3 -> {
                        if (weeklyPlan == null) {
                            showContextToast(this, "Please select End Date")
                            return
                        }
                    }
                    4 -> {
                        if (monthlyPlan == null) {
                            showContextToast(this, "Please select End Date")
                            return
                        }
                    }
                    2 -> {
                        if ((dailyEndDate ?: 0L) <= 0L) {
                            showContextToast(this, "Please select End Date")
                            return
                        }
                    }
                    else -> {}
                }
                // Amounts go out in hundredths, so 12.5 becomes 1250. The conversion rounds to the
                // nearest hundredth.
                val tmpReq = ScheduleTransferCreateReq()
                tmpReq.payType = payType
                //amount
                tmpReq.businessAmount = Math.round((amount ?: 0.0) * 100)
                //transfer type
                when (transferType) {
                    2 -> {
                        tmpReq.type = 1
                        tmpReq.payeePhone = if (TextUtils.isEmpty(payeeMember?.ppAccountNo))
                            payeeMember?.phone else payeeMember?.ppAccountNo
                        tmpReq.payeeMemberId = payeeMember?.memberId
                        tmpReq.payeeName = payeeMember?.memberName
                        tmpReq.payeeIcon = payeeMember?.headPortrait
                    }
                    else -> {
                        tmpReq.payeeName = payeeName
                        tmpReq.payeeBankNo = payeeBankNo
                        payeeBankInfo?.apply {
                            tmpReq.payeeBankCode = bankCode
                            tmpReq.payeeBankName = bankName
                            tmpReq.payeeIcon = bankUrl
                        }
                        if (transferType == 9) {
                            tmpReq.type = 3
                        } else {
                            tmpReq.type = 2
                        }
                    }
                }
                tmpReq.scheduleTransferNotes = notes
                //task type
                tmpReq.taskType = taskType
                // Each branch fills the count, start and end, and the *Time fields repeat those
                // dates as yyyyMMdd numbers. When taskType matches no branch, no date fields are
                // set.
                when (tmpReq.taskType) {
                    2 -> {
                        //number
                        tmpReq.transferNum =
                            DateUtils2.getDaysBetween(dailyStartDate, dailyEndDate)
                        //start date
                        tmpReq.taskStartDate = dailyStartDate
                        //end date
                        tmpReq.taskEndDate = dailyEndDate
                        // A null date falls back to 0, the epoch, before it is formatted.
                        tmpReq.taskStartTime = formatDateAsInt(tmpReq.taskStartDate ?: 0L)
                        tmpReq.taskEndTime = formatDateAsInt(tmpReq.taskEndDate ?: 0L)
                    }
                    // The start comes from the plan's endDate and the end from its startDate, the
                    // same fields the weekly summary prints after "from" and "to". A plan type
                    // above 0 is the transfer count; for example, type 4 sends transferNum 4 with
                    // an end date. Otherwise transferNum is -1 and no end date is sent.
                    3 -> {
                        //transfer time : week Day
                        tmpReq.transferTime = weekDayOption?.weekDayInt
                        //start date
                        tmpReq.taskStartDate = weeklyPlan?.endDate?.time
                        tmpReq.taskStartTime = formatDateAsInt(tmpReq.taskStartDate ?: 0L)
                        //end date setting
                        if ((weeklyPlan?.type ?: 0) > 0) {
                            tmpReq.transferNum = weeklyPlan?.type
                            tmpReq.taskEndDate = weeklyPlan?.startDate?.time
                            tmpReq.taskEndTime = formatDateAsInt(tmpReq.taskEndDate ?: 0L)
                        } else {
                            tmpReq.transferNum = -1
                        }
                    }
                    // Follows the weekly rules, using the month day and the monthly plan instead.
                    4 -> {
                        //transfer time : month day
                        tmpReq.transferTime = monthDayOption?.monthDayInt
                        //start date
                        tmpReq.taskStartDate = monthlyPlan?.endDate?.time
                        tmpReq.taskStartTime = formatDateAsInt(tmpReq.taskStartDate ?: 0L)
                        //end date setting
                        if ((monthlyPlan?.type ?: 0) > 0) {
                            tmpReq.transferNum = monthlyPlan?.type
                            tmpReq.taskEndDate = monthlyPlan?.startDate?.time
                            tmpReq.taskEndTime = formatDateAsInt(tmpReq.taskEndDate ?: 0)
                        } else {
                            tmpReq.transferNum = -1
                        }
                    }
                    // A one-time plan is a single transfer whose start and end are both onceDate.
                    1 -> {
                        //number
                        tmpReq.transferNum = 1
                        //start date
                        tmpReq.taskStartDate = onceDate
                        tmpReq.taskEndDate = onceDate
                        tmpReq.taskStartTime = formatDateAsInt(tmpReq.taskStartDate ?: 0L)
                        tmpReq.taskEndTime = formatDateAsInt(tmpReq.taskEndDate ?: 0L)
                    }
                }
                // Stored before the dialog is shown so that a later token result can send the same
                // request.
                request = tmpReq
                // The dialog is built only once. A tap while it is showing returns without showing
                // it again, but request has already been replaced by then.
                if (this.confirmDialog == null) {
                    this.confirmDialog = ConfirmScheduleTransferDialog(this)
                }
                if (this.confirmDialog?.isShowing == true) {
                    return
                }
                this.confirmDialog?.show()
                this.confirmDialog?.setData(request)
                // The listener reads the request field at confirm time, so it sends whichever
                // request was built last. It is set again on every tap.
                this.confirmDialog?.setOnConfirmTransferInfoListener {
                    viewModel.createScheduleTransfer(request)
                }
            }

            R.id.tv_weekly_day -> {
                WeekDayPickerDialog(this)
                    .setCurrentWeekDay(weekDayOption)
                    .setOnWeekDaySelectedListener {
                        weekDayOption = it
                        // A new weekday clears the plan because the end options are built from the
                        // weekday. The create check then asks for an end date until one is picked.
                        weeklyPlan = null
                        updateWeeklyOption()
                    }
                    .show()
            }

            R.id.tv_weekly_end_time -> {
                // The options are rebuilt from the current weekday, falling back to 1 when none is
                // set. The current plan is passed in as the preselected option.
                FrequencyPickerDialog(this)
                    .setDate(DateUtils2.buildWeeklyOptions(weekDayOption?.weekDayInt ?: 1))
                    .setCurrentDate(weeklyPlan)
                    .setOnFrequencySelectedListener {
                        weeklyPlan = it
                        updateWeeklySummary()
                    }
                    .show()

            }

            R.id.tv_monthly_day -> {
                MonthDayPickerDialog(this)
                    .setCurrentMonthDay(monthDayOption)
                    .setOnMonthDaySelectedListener {
                        monthDayOption = it
                        // Cleared for the same reason as the weekly plan: the monthly options
                        // depend on the chosen day.
                        monthlyPlan = null
                        updateMonthlyOption()
                    }
                    .show()
            }

            R.id.tv_monthly_end_time -> {
                // The monthly options are built from the selected day, with 1 as the fallback.
                FrequencyPickerDialog(this)
                    .setDate(DateUtils2.buildMonthlyOptions(monthDayOption?.monthDayInt ?: 1))
                    .setCurrentDate(monthlyPlan)
                    .setOnFrequencySelectedListener {
                        monthlyPlan = it
                        updateMonthlySummary()
                    }
                    .show()

            }

            R.id.tv_daily_start_time -> {
                val dateDialog = DatePickerBuilder(this).apply {
                    type = 1
                    title = "Start Date"
                    selectedDate = dailyStartDate
                    // When the new start passes the end, the end moves up to match it. For
                    // example, an end of tomorrow and a start three days later leave both on that
                    // later day, a one-day range.
                    listener = { time ->
                        dailyStartDate = time
                        if ((dailyEndDate ?: 0L) < (dailyStartDate ?: 0L)) {
                            dailyEndDate = dailyStartDate
                        }
                        dailyStartText?.text = DateUtils2.formatDate(dailyStartDate)
                        updateDailySummary()
                    }
                    // The start can be picked from tomorrow up to 365 days after tomorrow.
                    val tomorrow = DateUtils2.getTomorrowStartTime()
                    minDate = tomorrow
                    // one year of 365 days
                    maxDate = tomorrow + 31536000000L
                }.build()
                dateDialog.show()
            }

            R.id.tv_daily_end_time -> {

                val dateDialog = DatePickerBuilder(this).apply {
                    type = 1
                    title = "End Date"
                    // The end picker opens at the start date and allows dates from the start up to
                    // 365 days after it, so the end can never be earlier than the start.
                    selectedDate = dailyStartDate
                    minDate = dailyStartDate
                    maxDate = (dailyStartDate ?: 0L) + 31536000000L
                    listener = { time ->
                        dailyEndDate = time
                        updateDailySummary()
                    }
                }.build()
                dateDialog.show()
            }

            R.id.tv_only_once_end_time -> {
                //end date
                val dateDialog = DatePickerBuilder(this).apply {
                    type = 1
                    title = "Transfer Date"
                    selectedDate = onceDate
                    listener = { time ->
                        onceDate = time
                        updateOnceSummary()
                    }
                    // Uses the same window as the daily start, from tomorrow up to 365 days later.
                    val tomorrow = DateUtils2.getTomorrowStartTime()
                    minDate = tomorrow
                    maxDate = tomorrow + 31536000000L
                }.build()
                dateDialog.show()
            }
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun inflateBinding(): SmActivityScheduleTransferCreateV2Binding {
        return SmActivityScheduleTransferCreateV2Binding.inflate(layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.queryScheduleTransferHome(1)
    }

    override fun setupView() {
        super.setupView()
        //ARouter: dependency injection
        ARouter.getInstance().inject(this)
        val handler: Handler = getUIHandler()
        // The work waits until the decor view has been posted to. The two handler posts then run
        // in order, so the delayed setup finishes before the listeners are bound and the payee
        // header is drawn.
        window.decorView.post {
            // The payee from the extras, the plan-type and note listeners and the balance lookup
            // (DelayInitRunnable kind 11) come first.
            handler.post(DelayInitRunnable(this, 11))
            handler.post {
                binding?.tvCreateOrder?.setOnClickListener(this)
                binding?.cbAgreement?.setOnCheckedChangeListener { _, _ -> updateCreateButtonState() }
                binding?.rvPaymentMethod?.adapter = paymentAdapter
                binding?.rgPeriod?.setOnCheckedChangeListener { _, checkedId ->
                    toggleOnceSection(checkedId == R.id.rb_only_once)
                }
                // Member payees get the member header; every other type gets the bank header.
                if (transferType == 2) {
                    updateMemberInfo()
                } else {
                    updateBankInfo()
                }
                updateCreateButtonState()
            }
        }
    }

    /**
     * The safe calls skip the whole update until the once stub has been inflated.
     */
    fun updateOnceSummary() {
        onceEndTimeText?.also {
            it.text = DateUtils2.formatDate(onceDate)
        }
        onceTipsText?.also {
            it.visible()
        }
        onceTipsText?.also {
            // Each setForegroundColor colors the piece appended just before it, so the amount, the
            // date and the closing words are green. The amount prints through Double's toString,
            // so 12.5 reads "₦12.5" and 100.0 reads "₦100.0".
            it.text = SpanUtils()
                .append("You are sending ")
                .append("₦$amount ")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .append("to ${binding?.tvName?.text} ")
                .append("on ${DateUtils2.formatDate(onceDate)}, ")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .append("for a one-time transfer.")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .create()
        }
    }

    fun updateDailySummary() {
        // The count comes from DateUtils2.getDaysBetween, the same call onClick uses for
        // transferNum, so the summary and the request agree.
        val totalNum = DateUtils2.getDaysBetween(dailyStartDate, dailyEndDate)
        val endDate = DateUtils2.formatDate(dailyEndDate)
        val startDate = DateUtils2.formatDate(dailyStartDate)
        dailyEndDateText?.also {
            it.text = endDate
        }
        dailyEndTipsText?.also {
            it.visible()
        }
        dailyEndTipsText?.also {
            it.text = SpanUtils()
                .append("You are sending ")
                .append("₦$amount ")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .append("to ${binding?.tvName?.text} ")
                .append("every day ")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .append("from $startDate to $endDate, ")
                .append("totaling $totalNum transfers")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .create()
        }
    }

    /**
     * Runs right after monthlyPlan is cleared. It shows the chosen day and blanks the end date and
     * the tips until a new end option is picked.
     */
    fun updateMonthlyOption() {
        monthlyDayText?.also {
            it.text = "${monthDayOption?.monthDayStr} of Every Month"
        }
        monthlyEndDateText?.also {
            it.text = ""
        }
        monthlyEndTipsText?.also {
            it.gone()
        }
    }

    /**
     * The plan's endDate is printed after "from" and its startDate after "to", in English "MMM
     * dd,yyyy" form. A type above 0 appends the transfer count; any other type shows "No End".
     * Nothing changes while the plan is null.
     */
    fun updateMonthlySummary() {
        monthlyPlan?.also {
            val date = TimeUtils.date2String(
                it.endDate,
                SimpleDateFormat("MMM dd,yyyy", Locale.ENGLISH)
            )
            val message = SpanUtils()
                .append("You are sending ")
                .append("₦$amount ")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .append("to ${binding?.tvName?.text} ")
                .append("every ${monthDayOption?.monthDayStr} ")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .append("from $date ")
            // Both branches append to the same builder, so the shared opening text always comes
            // before the tail that describes the end.
            if (it.type > 0) {
                val date2 = TimeUtils.date2String(
                    it.startDate,
                    SimpleDateFormat("MMM dd,yyyy", Locale.ENGLISH)
                )
                monthlyEndDateText?.also { t ->
                    t.text = date2
                }
                monthlyEndTipsText?.also { t ->
                    t.visible()
                }
                monthlyEndTipsText?.also { t ->
                    t.text = message
                        .append("to $date2, ")
                        .append("totaling ${it.type} transfers")
                        .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                        .create()
                }
            } else {
                monthlyEndDateText?.also { t ->
                    t.text = "No End"
                }
                monthlyEndTipsText?.also { t ->
                    t.visible()
                }
                monthlyEndTipsText?.also { t ->
                    t.text = message
                        .append(",")
                        .append("with no end date.")
                        .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                        .create()
                }
            }
        }
    }

    /**
     * Mirrors updateMonthlyOption for the weekday: it runs after weeklyPlan is cleared and resets
     * the end views.
     */
    fun updateWeeklyOption() {
        weeklyDayText?.also {
            it.text = "Every ${weekDayOption?.weekDayStr}"
        }
        weeklyEndDateText?.also {
            it.text = ""
        }
        weeklyEndTipsText?.also {
            it.gone()
        }
    }

    /**
     * Works like updateMonthlySummary, but with the weekday text and "yyyy/MM/dd" dates. The
     * endDate is printed as the start and the startDate as the end.
     */
    fun updateWeeklySummary() {
        weeklyPlan?.also {
            val date = TimeUtils.date2String(
                it.endDate,
                SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            )
            val message = SpanUtils()
                .append("You are sending ")
                .append("₦$amount ")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .append("to ${binding?.tvName?.text} ")
                .append("every ${weekDayOption?.weekDayStr} ")
                .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                .append("from $date ")
            if (it.type > 0) {
                val date2 = TimeUtils.date2String(
                    it.startDate,
                    SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
                )
                weeklyEndDateText?.also { t ->
                    t.text = date2
                }
                weeklyEndTipsText?.also { t ->
                    t.visible()
                }
                weeklyEndTipsText?.also { t ->
                    t.text = message
                        .append("to $date2, ")
                        .append("totaling ${it.type} transfers")
                        .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                        .create()
                }
            } else {
                weeklyEndDateText?.also { t ->
                    t.text = "No End"
                }
                weeklyEndTipsText?.also { t ->
                    t.visible()
                }
                weeklyEndTipsText?.also { t ->
                    t.text = message
                        .append(",")
                        .append("with no end date.")
                        .setForegroundColor(colorInt(ColorRes2.ppColorSuccess, this))
                        .create()
                }
            }
        }
    }

    /**
     * The once stub is inflated only on the first show. An inflated stub leaves the view
     * hierarchy, and the onceLayout null check keeps the code from looking it up again. Showing
     * the section sets taskType to 1; hiding it leaves taskType unchanged.
     */
    fun toggleOnceSection(show: Boolean) {
        if (show) {
            if (onceLayout == null) {
                val stub: ViewStub? = findViewById(R.id.vst_once)
                val view = stub?.inflate()
                onceLayout = view?.findViewById(R.id.cl_only_once)
                onceEndTimeText = view?.findViewById(R.id.tv_only_once_end_time)
                onceTipsText = view?.findViewById(R.id.tv_once_tips)
                onceEndTimeText?.setOnClickListener(this)
                // The summary is filled right after inflation, so the section opens showing the
                // current onceDate.
                updateOnceSummary()
            }
            onceLayout?.visible()
            taskType = 1
        } else {
            onceLayout?.gone()
        }
    }

}
