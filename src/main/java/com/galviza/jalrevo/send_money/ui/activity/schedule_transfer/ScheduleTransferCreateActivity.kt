/*
 * Builds and submits a scheduled transfer to either a member or a bank account; the injected
 * transferType decides which recipient fields, header and pay type are used. setupView injects the
 * intent extras, then wires the views after the first frame. processLogic sends the home and
 * balance-limit queries, and the scheduleData reply fills balanceLimit, which every submit branch
 * requires. On submit, the amount is checked against balanceLimit, a ScheduleTransferCreateReq is
 * built from the recipient and the date state of the current taskType, and a confirm dialog sends
 * it. A verification result carrying a token resends the stored request, and a create result
 * dismisses the dialog.
 */
package com.galviza.jalrevo.send_money.ui.activity.schedule_transfer

import app.date.DateRangeFilter
import app.date.DateUtils2

import app.util.AppCommonUtils
import app.util.CommonUtils

import app.clicklisteners.MonthDayBean
import app.clicklisteners.WeekDayBean

import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds

import app.theme.ColorRes2 as ColorRes

import app.view.gone
import app.view.showContextToast
import app.view.visible

import picker.DatePickerBuilder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import androidx.datastore.preferences.protobuf.UiHelpers

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mikepenz.iconics.view.IconicsCheckBox
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.jalrevo.lib.ui.form.PpFormVertical
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferCreatePaymentAdapter
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferCreateReq
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmScheduleTransferDialog
import com.galviza.jalrevo.send_money.ui.dialog.FrequencyPickerDialog
import com.galviza.jalrevo.send_money.ui.dialog.MonthDayPickerDialog
import com.galviza.jalrevo.send_money.ui.dialog.WeekDayPickerDialog
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferViewModel
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils

import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/sm/schedule_transfer_create")
class ScheduleTransferCreateActivity : BaseMvvmActivity<ScheduleTransferViewModel>(), View.OnClickListener {
    companion object {
        /**
         * onActivityResult handles only this request code, reading a token from the returned data.
         */
        const val REQUEST_CODE_VERIFY = 1000
    }

    /*extra*/
    @JvmField
    var transferType = 2

    /**
     * The injector passes this value with !! as the default for getDoubleExtra, so it must be
     * non-null before inject runs.
     */
    @JvmField
    var amount: Double? = 0.0

    @JvmField
    var note: String? = null

    @JvmField
    var extraData: String? = null

    @JvmField
    var bankAccountNo: String? = null

    @JvmField
    var contactName: String? = null

    /*extra*/
    var balanceLimit: BalanceAndLimitResp.BalanceAndLimitData? = null
    /**
     * Read for the member header and member request fields when transferType is 2, and for the
     * ConfigReq in processLogic.
     */
    var memberDetail: MemberDetailResp? = null
    /**
     * Supplies bank code, name, icon and relationship pictures in the bank branch; when it is null
     * those request fields and header parts stay unset.
     */
    var bankInfo: BankInfo? = null

    /**
     * setupView sets this to 2 when transferType is 2 and to 7 otherwise, and each request copies
     * it.
     */
    var payType: Int? = null
    /**
     * Selects which date state goes into the request: 1 uses onceDate, 2 the daily dates, 3 the
     * weekly plan and range, 4 the monthly ones; setOnceLayoutVisible(true) sets it to 1.
     */
    var taskType: Int? = null
    /**
     * Holds the last request built on submit, so both the confirm listener and the token resend
     * send that same object.
     */
    private var createRequest: ScheduleTransferCreateReq? = null
    /**
     * Created on the first valid submit and reused afterwards; dismissed whenever createData
     * emits.
     */
    private var confirmDialog: ConfirmScheduleTransferDialog? = null

    /**
     * Each view is looked up once, on first access, and lazy caches the result, null included,
     * which is why every use goes through ?.
     */
    private val submitView by lazy {
        findViewById<TextView>(ViewIds.tv_create_order)
    }
    private val headerView by lazy {
        findViewById<ConstraintLayout>(ViewIds.resp_container)
    }
    val noteButton by lazy {
        findViewById<Button>(ViewIds.btn_add_note)
    }

    val notesForm by lazy {
        findViewById<PpFormVertical>(ViewIds.fv_notes)
    }
    val amountEdit by lazy {
        findViewById<PpAmountEditText>(ViewIds.et_amount)
    }
    private val agreeCheckBox by lazy {
        findViewById<IconicsCheckBox>(ViewIds.cb_agree)
    }
    val planTypeGroup by lazy {
        findViewById<RadioGroup>(ViewIds.rg_plan_type)
    }
    val noteCheckBox by lazy {
        findViewById<CheckBox>(ViewIds.cb_note)
    }
    val agreeTermsView by lazy {
        findViewById<TextView>(ViewIds.tv_agree_with_terms)
    }
    val changeRecipientView by lazy {
        findViewById<TextView>(ViewIds.tv_change_recipient)
    }
    val paymentMethodList by lazy {
        findViewById<RecyclerView>(ViewIds.rv_payment_method_select)
    }
    private val noteDetailView by lazy {
        findViewById<TextView>(ViewIds.tv_notes_detail)
    }
    private val notRegisteredView by lazy {
        findViewById<TextView>(ViewIds.tv_payee_not_registered)
    }
    private val recipientNameView by lazy {
        findViewById<TextView>(ViewIds.tv_name)
    }
    private val relationshipIcon by lazy {
        findViewById<ImageView>(ViewIds.iv_relationship_pic)
    }
    private val payeeNameView by lazy {
        findViewById<TextView>(ViewIds.tv_payee_name)
    }
    private val titleView by lazy {
        findViewById<TextView>(ViewIds.tv_title)
    }
    private val avatarView by lazy {
        findViewById<ImageView>(ViewIds.iv_user_icon)
    }
    //weekly
    var weeklyLayout: ConstraintLayout? = null
    var weeklyDayText: TextView? = null
    var weeklyEndText: TextView? = null
    var weeklyTotalText: TextView? = null
    /**
     * Picking a new weekday sets weeklyRange to null, because the end-date options are rebuilt
     * from the weekday.
     */
    var weeklyPlan: WeekDayBean? = WeekDayBean()
    /**
     * Starts as the first option built for weekday value 2, so a weekly submit has a range before
     * the user picks one.
     */
    var weeklyRange: DateRangeFilter? = DateUtils2.buildWeeklyOptions(2)[0]

    //monthly
    var monthlyLayout: ConstraintLayout? = null
    var monthlyDayText: TextView? = null
    var monthlyEndText: TextView? = null
    var monthlyTotalText: TextView? = null
    var monthlyPlan: MonthDayBean? = MonthDayBean()
    /**
     * Starts as the first option built for month day 1; picking a new month day sets it to null.
     */
    var monthlyRange: DateRangeFilter? = DateUtils2.buildMonthlyOptions(1)[0]

    //daily
    var dailyLayout: ConstraintLayout? = null
    var dailyStartText: TextView? = null
    var dailyEndText: TextView? = null
    var dailyTotalText: TextView? = null
    /**
     * Start and end both begin at tomorrow's start time; the start picker pulls the end forward
     * whenever the end would fall before the start.
     */
    var dailyStartDate: Long? = DateUtils2.getTomorrowStartTime()
    var dailyEndDate: Long? = DateUtils2.getTomorrowStartTime()

    //only once
    private var onceLayout: ConstraintLayout? = null
    var onceEndText: TextView? = null
    /**
     * For a one-time transfer this date is sent as both the task start and the task end.
     */
    var onceDate: Long? = DateUtils2.getTomorrowStartTime()


    /**
     * The configData observer calls notifyDataSetChanged on this adapter.
     */
    val paymentAdapter by lazy {
        ScheduleTransferCreatePaymentAdapter()
    }

    override fun getLayoutId(): Int {
        return LayoutIds.sm_activity_schedule_transfer_create
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes.ppColorBackgroundDark.colorInt(this), isDarkMode().not())
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * Subscribes to three view-model streams: config refreshes the payment adapter, schedule data
     * stores the limits and re-evaluates the submit button, and a create result closes the confirm
     * dialog.
     */
    override fun initData() {
        mViewModel.configData?.observe(this) {
            paymentAdapterOf().notifyDataSetChanged()
        }
        // A null reply clears balanceLimit; with it null, every branch of the submit handler is
        // skipped and tapping submit does nothing.
        mViewModel.scheduleData?.observe(this) { value ->
            val resp = value as BalanceAndLimitResp?
            balanceLimit = resp?.data
            refreshSubmitEnabled()
        }
        mViewModel.createData?.observe(this) {
            confirmDialog?.dismiss()
        }
    }

    /**
     * Injection runs before the posted block, so transferType, contactName and bankAccountNo
     * already hold their extras when the headers are filled.
     */
    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        val handler = getUIHandler()
        // set the views up once the first frame has been laid out
        window.decorView.post {
            handler.post {
                headerView?.visible()
                titleView?.text = "Make transfer to"
                submitView?.setOnClickListener(this)
                noteButton?.setOnClickListener(this)
                // Both listeners rerun refreshSubmitEnabled, so the button follows the amount and
                // the agree box as they change.
                amountEdit?.amountEditText?.doAfterTextChanged { refreshSubmitEnabled() }
                agreeCheckBox?.setOnCheckedChangeListener { _, _ -> refreshSubmitEnabled() }
                // For transferType 2 the agree box is pre-checked and hidden, so only the amount
                // gates submit; for any other value it starts unchecked and the user must tick it.
                when (transferType) {
                    2 -> {
                        payType = 2
                        agreeCheckBox?.isChecked = true
                        agreeCheckBox?.gone()
                        noteDetailView?.visibility = View.INVISIBLE
                        refreshMemberHeader()
                    }
                    else -> {
                        payType = 7
                        agreeCheckBox?.isChecked = false
                        noteDetailView?.visible()
                        refreshBankHeader()
                    }
                }
                // Besides showing the layout, this sets taskType to 1.
                setOnceLayoutVisible(true)
            }
        }
    }

    /**
     * Starts the home query with argument 1 and the balance-limit query; for transferType 2 the
     * ConfigReq gets account type 1 plus phone and member id only when memberDetail exists, and
     * every other type gets account type 6.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        mViewModel.queryScheduleTransferHome(1)

        val req = ConfigReq()
        when (transferType) {
            2 -> {
                if (memberDetail != null) {
                    req.payeeAccountType = 1
                    req.phone = memberDetail?.phone
                    req.recipientMemberId = memberDetail?.memberId
                }
            }
            else -> {
                req.payeeAccountType = 6
            }
        }
        mViewModel.getBalanceLimit(req)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requires the verify request code, an OK result and non-null data before reading the
        // token.
        if (requestCode == REQUEST_CODE_VERIFY && resultCode == Activity.RESULT_OK && data != null) {
            // the verification returns a token, the create request is sent again with it
            val token = data.getStringExtra("extra_token")
            // TextUtils.isEmpty also rejects null, so an empty or missing token leaves the stored
            // request unsent.
            if (token != null && !TextUtils.isEmpty(token)) {
                // Only the token changes, so the resent request keeps the amount, recipient and
                // dates built at submit.
                createRequest?.token = token
                mViewModel.createScheduleTransfer(createRequest)
            }
        }
    }

    /**
     * Dispatches taps by view id; the weekly, monthly and daily ids arrive through listeners set
     * on their inflated views.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.tv_create_order -> {
                // A missing amount or limit counts as 0; for example, with minAmount 100 and
                // longAmount 50 the user sees the formatted minimum and nothing is built.
                if (balanceLimit != null &&
                    ((amountEdit?.longAmount ?: 0L) < (balanceLimit?.minAmount ?: 0L))
                ) {
                    val minAmount = balanceLimit?.minAmount ?: 0L
                    val limitTxt = getString(
                        StringResources.sm_amount_must_be_above_,
                        CommonUtils.formatCurrency(
                            minAmount,
                            false
                        )
                    )
                    ToastUtils.showLong(limitTxt)
                } else if (balanceLimit != null &&
                    ((amountEdit?.longAmount ?: 0L) > (balanceLimit?.maxAmount
                        ?: 0L))
                ) {
                    val maxAmount = balanceLimit?.maxAmount ?: 0L
                    val limitTxt = getString(
                        StringResources.sm_amount_must_be_below_,
                        CommonUtils.formatCurrency(
                            maxAmount,
                            false
                        )
                    )
                    ToastUtils.showLong(limitTxt)
                } else if (balanceLimit != null) {
                    //filter taskType
                    when (taskType) {
                        // The daily branch needs an end date above 0, while the weekly and monthly
                        // branches need a range, which is cleared each time the day is picked
                        // again.
                        2 -> {
                            if ((dailyEndDate ?: 0L) <= 0L) {
                                showContextToast(
                                    this@ScheduleTransferCreateActivity,
                                    "Please select End Date"
                                )
                                return
                            }
                        }
                        3 -> {
                            if (weeklyRange == null) {
                                showContextToast(
                                    this@ScheduleTransferCreateActivity,
                                    "Please select End Date"
                                )
                                return
                            }
                        }
                        4 -> {
                            if (monthlyRange == null) {
                                showContextToast(
                                    this@ScheduleTransferCreateActivity,
                                    "Please select End Date"
                                )
                                return
                            }
                        }
                    }
                    // A fresh request is built on every valid submit; for example, an amount of
                    // 12.345 becomes 1234.5 and Math.round gives 1235.
                    val req = ScheduleTransferCreateReq()
                    req.payType = payType
                    // Converts to minor units by multiplying by 100 and rounding to the nearest
                    // whole minor unit.
                    req.businessAmount = Math.round((amountEdit?.doubleAmount ?: 0.0) * 100)
                    when (transferType) {
                        2 -> {
                            req.type = 1
                            // When the member has a non-empty ppAccountNo it is sent as the payee
                            // phone; otherwise the plain phone is used.
                            req.payeePhone =
                                if (TextUtils.isEmpty(memberDetail?.ppAccountNo)) {
                                    memberDetail?.phone
                                } else memberDetail?.ppAccountNo
                            req.payeeMemberId = memberDetail?.memberId
                            req.payeeName = memberDetail?.memberName
                            req.payeeIcon = memberDetail?.headPortrait
                        }
                        else -> {
                            // Bank payees send the injected contact name and account number; bank
                            // code, name and icon are added only when bankInfo is present.
                            req.payeeName = contactName
                            req.payeeBankNo = bankAccountNo
                            bankInfo?.let {
                                req.payeeBankCode = it.bankCode
                                req.payeeBankName = it.bankName
                                req.payeeIcon = it.bankUrl
                            }
                            // Inside the non-member branch, transferType 9 maps to request type 3
                            // and every other value to 2.
                            when (transferType) {
                                9 -> {
                                    req.type = 3
                                }
                                else -> {
                                    req.type = 2
                                }
                            }
                        }
                    }
                    req.scheduleTransferNotes = notesForm?.getEditContent()
                    req.taskType = taskType
                    //date time begin
                    when (req.taskType) {
                        1 -> {
                            // A one-time task counts as one transfer, with the same date on both
                            // ends.
                            req.transferNum = 1
                            req.taskStartDate = onceDate
                            req.taskEndDate = onceDate
                            req.taskStartTime = formatDateAsInt(req.taskStartDate ?: 0L)
                            req.taskEndTime = formatDateAsInt(req.taskEndDate ?: 0L)
                        }
                        2 -> {
                            // Uses the same getDaysBetween call as refreshDailyRangeViews, so the
                            // count sent matches the one shown to the user.
                            req.transferNum =
                                DateUtils2.getDaysBetween(dailyStartDate, dailyEndDate)
                            req.taskStartDate = dailyStartDate
                            req.taskEndDate = dailyEndDate
                            req.taskStartTime = formatDateAsInt(req.taskStartDate ?: 0L)
                            req.taskEndTime = formatDateAsInt(req.taskEndDate ?: 0L)
                        }
                        // transferTime carries the weekday int; a range type above 0 is the
                        // transfer count and also sets end fields, while a type of 0 or less means
                        // no end and sends transferNum -1 with no end date.
                        3 -> {
                            req.transferTime = weeklyPlan?.weekDayInt
                            req.taskStartDate = weeklyRange?.endDate?.time
                            req.taskStartTime = formatDateAsInt(req.taskStartDate ?: 0L)
                            if ((weeklyRange?.type ?: 0) > 0) {
                                req.transferNum = weeklyRange?.type
                                req.taskEndDate = weeklyRange?.startDate?.time
                                req.taskEndTime = formatDateAsInt(req.taskEndDate ?: 0L)
                            } else {
                                req.transferNum = -1
                            }
                        }
                        // Follows the weekly rules, with the month-day int as transferTime.
                        4 -> {
                            req.transferTime = monthlyPlan?.monthDayInt
                            req.taskStartDate = monthlyRange?.endDate?.time
                            req.taskStartTime = formatDateAsInt(req.taskStartDate ?: 0L)
                            if ((monthlyRange?.type ?: 0) > 0) {
                                req.transferNum = monthlyRange?.type
                                req.taskEndDate = monthlyRange?.startDate?.time
                                req.taskEndTime = formatDateAsInt(req.taskEndDate ?: 0L)
                            } else {
                                req.transferNum = -1
                            }
                        }
                    }
                    //date time end
                    createRequest = req
                    // The dialog instance is kept and reused across submits.
                    if (confirmDialog == null) {
                        confirmDialog = ConfirmScheduleTransferDialog(this@ScheduleTransferCreateActivity)
                    }
                    // createRequest was already replaced above, and the confirm listener reads the
                    // field when it fires, so a repeated tap while the dialog shows changes what
                    // gets sent.
                    if (confirmDialog?.isShowing == true) {
                        return
                    }
                    confirmDialog?.show()
                    confirmDialog?.setData(createRequest)
                    confirmDialog?.setOnConfirmTransferInfoListener {
                        mViewModel.createScheduleTransfer(createRequest)
                    }
                }
            }
            // Swaps the add-note button for the notes form; the form's content is read on every
            // submit.
            ViewIds.btn_add_note -> {
                noteButton?.gone()
                notesForm?.visible()
            }
            //weekly
            ViewIds.tv_weekly_day -> {
                // A new weekday empties the end text, hides the total and nulls the range, so
                // submit blocks until an end is picked again.
                val dialog = WeekDayPickerDialog(this)
                dialog.setCurrentWeekDay(weeklyPlan)
                dialog.setOnWeekDaySelectedListener { plan ->
                    weeklyPlan = plan
                    weeklyRange = null
                    refreshWeeklyViews()
                }
                dialog.show()
            }
            ViewIds.tv_weekly_end_time -> {
                // End options are rebuilt for the current weekday, falling back to 1 when no plan
                // is set.
                val weekDate = DateUtils2.buildWeeklyOptions(weeklyPlan?.weekDayInt ?: 1)
                val dialog = FrequencyPickerDialog(this)
                dialog.setDate(weekDate)
                    .setCurrentDate(weeklyRange)
                    .setOnFrequencySelectedListener { range ->
                        weeklyRange = range
                        refreshWeeklyRangeViews()
                    }
                    .show()
            }
            //monthly
            ViewIds.tv_monthly_day -> {
                // Picking a month day clears the monthly range and resets its end views, the same
                // way as for weekdays.
                val dialog = MonthDayPickerDialog(this)
                dialog.setCurrentMonthDay(monthlyPlan)
                dialog.setOnMonthDaySelectedListener { plan ->
                    monthlyPlan = plan
                    monthlyRange = null
                    refreshMonthlyDayViews()
                }
                dialog.show()

            }
            ViewIds.tv_monthly_end_time -> {
                // Monthly end options are rebuilt for the current month day, falling back to 1
                // when no plan is set.
                val monthDate = DateUtils2.buildMonthlyOptions(monthlyPlan?.monthDayInt ?: 1)
                val dialog = FrequencyPickerDialog(this)
                dialog.setDate(monthDate)
                    .setCurrentDate(monthlyRange)
                    .setOnFrequencySelectedListener { range ->
                        monthlyRange = range
                        refreshMonthlyRangeViews()
                    }
                    .show()
            }
            //daily
            ViewIds.tv_daily_start_time -> {
                // The start can range from tomorrow to a year after it; if the old end is now
                // before the new start, the end is moved to the start so the range never inverts.
                val datePickerBuilder = DatePickerBuilder(this).apply {
                    type = 1
                    title = "Start Date"
                    selectedDate = dailyStartDate
                    val tomorrow = DateUtils2.getTomorrowStartTime()
                    minDate = tomorrow
                    // 365 days
                    maxDate = tomorrow + 31536000000L
                    listener = { date ->
                        dailyStartDate = date
                        if ((dailyEndDate ?: 0L) < (dailyStartDate ?: 0L)) {
                            dailyEndDate = dailyStartDate
                        }
                        dailyStartText?.text = DateUtils2.formatDate(date)
                        refreshDailyRangeViews()
                    }
                }
                datePickerBuilder.build().show()
            }
            ViewIds.tv_daily_end_time -> {
                // The earliest allowed end is the current start date; with no start, the latest
                // allowed end is counted from 0.
                val datePickerBuilder = DatePickerBuilder(this).apply {
                    type = 1
                    title = "End Date"
                    selectedDate = dailyStartDate
                    minDate = dailyStartDate
                    // 365 days
                    maxDate = (dailyStartDate ?: 0L) + 31536000000L
                    listener = { date ->
                        dailyEndDate = date
                        refreshDailyRangeViews()
                    }
                }
                datePickerBuilder.build().show()
            }
            //only once
            ViewIds.tv_only_once_end_time -> {
                // The allowed window runs from tomorrow's start time; a pick updates onceDate and
                // its label together.
                val datePickerBuilder = DatePickerBuilder(this).apply {
                    type = 1
                    title = "Transfer Date"
                    selectedDate = onceDate
                    listener = { date ->
                        onceDate = date
                        onceEndText?.text = DateUtils2.formatDate(date)
                    }
                    val tomorrow = DateUtils2.getTomorrowStartTime()
                    minDate = tomorrow
                    // 365 days
                    maxDate = tomorrow + 31536000000L
                }
                datePickerBuilder.build().show()
            }

        }
    }

    /**
     *
     * refresh views begin
     *
     */
    private fun paymentAdapterOf(): ScheduleTransferCreatePaymentAdapter {
        return paymentAdapter
    }


    /**
     * The button is enabled only when the amount is above 0 and the agree box is checked; for
     * example, 0.5 with the box ticked enables it, and 0 never does.
     */
    fun refreshSubmitEnabled() {
        submitView?.isEnabled =
            (amountEdit?.doubleAmount ?: 0.0) > 0 && agreeCheckBox?.isChecked == true
    }

    /**
     * The payee line shows the injected contact name; when bankInfo exists, the second line is the
     * truncated bank name followed by the account number, grouped by formatGroupsOfThree, in
     * parentheses.
     */
    fun refreshBankHeader() {
        payeeNameView?.text = contactName
        bankInfo?.let { info ->
            recipientNameView?.text = CommonUtils.truncateText(
                info.bankName ?: ""
            ) + "(" +
                    AppCommonUtils.formatGroupsOfThree(
                        bankAccountNo
                    ) + ")"
            UiHelpers.loadImage(
                avatarView, info.bankUrl
            )
            CommonUtils.loadImageWithFallback(
                relationshipIcon,
                info.relationshipPic,
                info.relationshipDarkPic
            )
        }
    }

    /**
     * A member with a non-empty memberId gets the full name, relationship icon and the last ten
     * characters of the account number or phone; otherwise the header shows "Not registered", the
     * phone tail and an icon notice.
     */
    fun refreshMemberHeader() {
        memberDetail?.let { resp ->
            CommonUtils.loadAvatar(
                avatarView,
                resp.headPortrait
            )
            if (!TextUtils.isEmpty(resp.memberId)) {
                if (!TextUtils.isEmpty(resp.fullName)) {
                    payeeNameView?.text = resp.fullName
                    payeeNameView?.visible()
                }
                CommonUtils.loadImageWithFallback(
                    relationshipIcon,
                    resp.relationshipPic,
                    resp.relationshipDarkPic
                )
                recipientNameView?.text =
                    if (TextUtils.isEmpty(resp.ppAccountNo)) {
                        resp.phone?.let { CommonUtils.lastTenChars(it) }
                    } else {
                        resp.ppAccountNo?.let { CommonUtils.lastTenChars(it) }
                    }

            } else {
                payeeNameView?.visible()
                payeeNameView?.text = "Not registered"
                if (!TextUtils.isEmpty(resp.phone)) {
                    recipientNameView?.text = resp.phone?.let { CommonUtils.lastTenChars(it) }
                }
                notRegisteredView?.visible()
                notRegisteredView?.text = SpanUtils().appendImage(DrawableIds.sm_ic_none_verified)
                    .append(" ")
                    .append("This number is not a Nimbus member")
                    .create()
            }
        }
    }

    /**
     * The ViewStub is inflated only on the first show, since onceLayout is then set; that pass
     * caches the date view, wires its tap and shows onceDate. Hiding leaves taskType unchanged.
     */
    fun setOnceLayoutVisible(show: Boolean) {
        if (show) {
            if (onceLayout == null) {
                val vst: ViewStub? = findViewById(ViewIds.vst_once)
                val temp = vst?.inflate()
                onceLayout = temp?.findViewById(ViewIds.cl_only_once)
                onceEndText = temp?.findViewById(ViewIds.tv_only_once_end_time)
                onceEndText?.let { v ->
                    v.setOnClickListener(this@ScheduleTransferCreateActivity)
                    v.setText(DateUtils2.formatDate(onceDate))
                }
            }
            onceLayout?.visible()
            taskType = 1
        } else {
            onceLayout?.gone()
        }
    }

    /**
     * Shows the count of days between the daily start and end, using the same count the request
     * sends, plus the formatted end date.
     */
    fun refreshDailyRangeViews() {
        val endDateText = DateUtils2.formatDate(dailyEndDate)
        val diff = DateUtils2.getDaysBetween(dailyStartDate, dailyEndDate)
        dailyTotalText?.visible()
        dailyTotalText?.text = "Total Number of Transfer: ${diff}"
        dailyEndText?.text = endDateText
    }

    /**
     * After a weekday change the old end and total no longer apply, so they are cleared until a
     * new range is picked.
     */
    fun refreshWeeklyViews() {
        weeklyDayText?.text = "Every ${weeklyPlan?.weekDayStr}"
        weeklyEndText?.text = ""
        weeklyTotalText?.gone()
    }

    fun refreshMonthlyDayViews() {
        monthlyDayText?.text = "${monthlyPlan?.monthDayStr} of Every Month"
        monthlyEndText?.text = ""
        monthlyTotalText?.gone()
    }

    /**
     * The first-transfer text comes from the range's endDate; a type above 0 shows an end date and
     * "Total Number of Transfer: <type>", and any other type shows "No End".
     */
    fun refreshWeeklyRangeViews() {
        weeklyRange?.let { dateRange ->
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            val first = TimeUtils.date2String(dateRange.endDate, dateFormat)
            if (dateRange.type > 0) {
                val endDate = TimeUtils.date2String(dateRange.startDate, dateFormat)
                weeklyEndText?.text = endDate
                weeklyTotalText?.visible()
                weeklyTotalText?.text =
                    "Total Number of Transfer: ${dateRange.type}\nTime of the first transfer: $first"
            } else {
                weeklyEndText?.text = "No End"
                weeklyTotalText?.visible()
                weeklyTotalText?.text = "Time of the first transfer: $first"
            }
        }
    }

    /**
     * Uses the same display rules as the weekly version, applied to monthlyRange.
     */
    fun refreshMonthlyRangeViews() {
        monthlyRange?.let { dateRange ->
            val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            val first = TimeUtils.date2String(dateRange.endDate, dateFormat)
            if (dateRange.type > 0) {
                val endDate = TimeUtils.date2String(dateRange.startDate, dateFormat)
                monthlyEndText?.text = endDate
                monthlyTotalText?.visible()
                monthlyTotalText?.text =
                    "Total Number of Transfer: ${dateRange.type}\nTime of the first transfer: $first"
            } else {
                monthlyEndText?.text = "No End"
                monthlyTotalText?.visible()
                monthlyTotalText?.text = "Time of the first transfer: $first"
            }
        }
    }

    /**
     *
     * refresh views end
     *
     */

    private fun formatDateAsInt(date: Long): Int {
        // Formats in the default locale and zone as eight digits for year, month and day, then
        // parses them, so a later day gives a larger int.
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return dateFormat.format(date).toInt()
    }
}
