/*
 * Lets the user pick filters for a transaction history download: the transaction type, the money
 * in or out direction and a date range. It then passes them on as a request. Tapping an option
 * updates a state field and re-highlights the matching child of that option group's layout, so the
 * child order must match the index values. Date presets recompute startTime and endTime from the
 * current time, while the type comes back from a separate picker activity through
 * onActivityResult. On confirm, the values are packed into a TransHistroyDownReq and sent by
 * ARouter to the download screen, together with the state of the address switch.
 */
package com.galviza.jalrevo.ui.activity

import logging.Logger2
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.callback.DismissDispatcher
import app.callback.ResultCallback2
import app.clicks.SwitchClickListener
import app.home.fetch.MemberAddressRequest
import icons.jalrevo.IconResources
import app.resources12.StringResources
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.MemberAddressBean
import com.galviza.jalrevo.core.bean.bill.TransHistroyDownReq
import com.galviza.jalrevo.core.dialog.DayPickDialog
import com.galviza.jalrevo.main.databinding.MainActivityTransactionDownloadFilterBinding
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.TransactionHistoryViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import teller.coupon.NavigationClickListener

class TransactionHistoryDownloadFilterActivity :
    BaseMvvmActivity<TransactionHistoryViewModel>(), View.OnClickListener {
    /**
     * Set in initViewBinding; every other use goes through safe calls, so UI updates silently do
     * nothing while it is null.
     */
    var binding: MainActivityTransactionDownloadFilterBinding? = null
    /**
     * Both are epoch milliseconds; endTime is reset to now each time a date range option is
     * applied.
     */
    var startTime: Long = 0
    var endTime: Long = 0

    // 0 = type picked from the list, 1 = all types
    private var typeIndex = defaultIndex
    /**
     * Sent as transType in the request; it takes the picker's "value" extra, or an empty string
     * when the all-types option is tapped.
     */
    private var transType: String? = null

    // 0 = last month, 1 = last 3 months, 2 = custom
    var dateRangeIndex = defaultIndex

    // 0,1,2 全部，收入，支出
    private var inOutFlag = defaultIndex

    // 0=start, 1=end
    var pickingTarget = defaultIndex
    var datePickDialog: DayPickDialog? = null
    /**
     * Day preselected in the date dialog, together with pickMonth and pickYear; set to today in
     * setupView and overwritten from the tapped date's text when that text parses.
     */
    private var pickMonth = defaultIndex
    private var pickYear = defaultIndex
    private var pickDay = defaultIndex
    var selectedAddress: MemberAddressBean? = null
    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark), true)
    }

    override fun initData() {
        val observableMember = viewModel?.memberAddressData
        // Observes the member address LiveData that onResume and processLogic fill by running
        // MemberAddressRequest.
        observableMember?.observe(this, Observer { ResultCallback2(this, 14).invoke(it) })
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        binding = MainActivityTransactionDownloadFilterBinding.inflate(layoutInflater)
        // The non-null assertion cannot fail, because binding was assigned on the line above.
        return binding!!
    }

    /**
     * Sets endTime to now and, for the two presets, derives startTime by subtracting whole
     * calendar months; for the custom option startTime keeps whatever value it already held.
     * Calendar clamps the day, so on the 31st of a month the last-month preset starts on the last
     * day of a shorter previous month.
     */
    private fun updateDateRangeText() {
        val calendar = Calendar.getInstance()
        endTime = calendar.timeInMillis
        if (dateRangeIndex == 0) {
            val chooseMonth = calendar.time
            val instance = Calendar.getInstance()
            instance.time = chooseMonth
            instance.add(Calendar.MONTH, -1)
            startTime = instance.timeInMillis
        } else if (dateRangeIndex == 1) {
            val chooseMonth = calendar.time
            val instance = Calendar.getInstance()
            instance.time = chooseMonth
            instance.add(Calendar.MONTH, -3)
            startTime = instance.timeInMillis
        }
        binding?.tvEndDate?.text = CommonUtils.formatDateMmDdYyyy(endTime)
        binding?.tvStartDate?.text = CommonUtils.formatDateMmDdYyyy(startTime)
    }

    /**
     * Only on RESULT_OK, the "key" extra becomes the label and "value" becomes transType, and
     * typeIndex returns to 0 so the picked-type option is highlighted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            val key = data?.getStringExtra("key")
            val value = data?.getStringExtra("value")
            Logger2.log("selectValue", 3, "selectValue $value")
            typeIndex = defaultIndex
            binding?.tvType?.text = key
            transType = value
            updateTypeSelection()
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == ViewIds.tvType) {
            val data = Bundle()
            data.putString("key", "${binding?.tvType?.text}")
            data.putString("value", transType)
            // Sends the current label and transType under the same "key" and "value" names that
            // onActivityResult reads back.
            TransactionHistoryDownloadFilterTypeActivity.startAct(this, 0x6f, data)
        } else if (id == ViewIds.tvTypeCustomize) {
            typeIndex = 1
            transType = ""
            binding?.tvType?.text = resources.getText(StringResources.main_all)
            updateTypeSelection()
        } else if (id == ViewIds.tvIO) {
            inOutFlag = defaultIndex
            updateInOutSelection()
        } else if (id == ViewIds.tvMoneyIn) {
            inOutFlag = 1
            updateInOutSelection()
        } else if (id == ViewIds.tvMoneyOut) {
            inOutFlag = 2
            updateInOutSelection()
        } else if (id == ViewIds.tvLastMonth) {
            dateRangeIndex = defaultIndex
            updateDateRangeSelection()
            updateDateRangeText()
        } else if (id == ViewIds.tv3Month) {
            dateRangeIndex = 1
            updateDateRangeSelection()
            updateDateRangeText()
        } else if (id == ViewIds.tvMonthCustomize) {
            dateRangeIndex = 2
            updateDateRangeSelection()
            updateDateRangeText()
        } else if (id == ViewIds.tvConfirm) {
            StatisticsUtil.getInstance().trackClickElement(
                    "TranscationHistoryDownload",
                    "TXNHistoryDL_Continue",
                    ""
            )
            // A range whose start falls after its end is refused with a toast, and no request is
            // built.
            if (startTime > endTime) {
                ToastUtils.showShort(
                        resources
                                .getString(
                                        StringResources.main_duration_check
                                )
                )
                return
            }
            val downReq = TransHistroyDownReq()
            downReq.beginTime = startTime
            downReq.endTime = endTime
            downReq.inOutFlag = inOutFlag
            downReq.transType = transType
            val isAsset = binding?.checkAddress?.isChecked
            // A null binding and an unchecked switch both give 0; only a checked switch gives 1.
            val includeAddress = if (isAsset == true) 1 else 0
            // Opens the download route, passing the request as a Parcelable under "extra_data" and
            // the address flag under "includeAddress".
            ARouter.getInstance().build(
                    "/main/trans_history_down_load"
            ).withParcelable(
                    "extra_data", downReq
            ).withInt(
                    "includeAddress",
                    includeAddress
            ).navigation()
        } else if (id == ViewIds.tvStartDate) {
            // Records which date the dialog is editing, then opens it seeded from that field's
            // current text.
            pickingTarget = 0
            showDatePicker("${binding?.tvStartDate?.text}")
        } else if (id == ViewIds.tvEndDate) {
            pickingTarget = 1
            showDatePicker("${binding?.tvEndDate?.text}")
        }
    }



    override fun onResume() {
        super.onResume()
        // Reloads member addresses each time the screen resumes; processLogic runs the same
        // request.
        viewModel?.let { model ->
            AppToolkit.runRequest(model, MemberAddressRequest(1, null), model.memberAddressData, 0L, false, false, 28)
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel?.let { model ->
            AppToolkit.runRequest(model, MemberAddressRequest(1, null), model.memberAddressData, 0L, false, false, 28)
        }
    }
    private fun updateTypeSelection() {
        val layout = binding?.llBillType ?: return
        // Only the child whose position equals typeIndex is selected; for example, typeIndex 1
        // selects the second child and clears the others.
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).isSelected = i == typeIndex
        }
    }

    fun updateDateRangeSelection() {
        val layout = binding?.viewDate ?: return
        // Same position-to-index match as updateTypeSelection, applied to the date range options.
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).isSelected = i == dateRangeIndex
        }
    }

    private fun updateInOutSelection() {
        val layout = binding?.viewIO ?: return
        // With inOutFlag 2, only the third child of viewIO is selected.
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).isSelected = i == inOutFlag
        }
    }

    /**
     * Parses the shown text as an English "MMM dd, yyyy" date. Any parse failure is swallowed,
     * which leaves the pick fields at their previous values, so the dialog falls back to the last
     * successful parse or to today.
     */
    private fun showDatePicker(dateStr: String?) {
        try {
            val sdf = SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
            val date = sdf.parse(dateStr)
            val tempTime = date.time
            pickMonth = CommonUtils.getMonthNumber(tempTime)
            pickYear = CommonUtils.getYear(tempTime)
            pickDay = CommonUtils.getDayOfMonth(tempTime)
        } catch (ignored: Exception) {
        }
        // Does nothing if setupView has not created the dialog yet.
        datePickDialog?.run {
            show()
            setCanceledOnTouchOutside(true)
            setNowPickDate(pickYear, pickMonth, pickDay)
        }
    }

    override fun setupView() {
        super.setupView()
        // 处理刘海屏
        fillDisplayCutOutEdge()

        binding?.titleBar?.run {
            setRightImageView1Icon(IconResources.pay_CustomerService)
            setRightImageView1ClickListener(NavigationClickListener(14))
        }


        // Seeds the pick fields with today before the dialog exists, so the first open has a
        // default even when the shown text fails to parse.
        val now = System.currentTimeMillis()
        pickMonth = CommonUtils.getMonthNumber(now)
        pickYear = CommonUtils.getYear(now)
        pickDay = CommonUtils.getDayOfMonth(now)
        // One dialog is created here and reused for both the start date and the end date.
        datePickDialog = DayPickDialog(this).apply {
            setShowConfirmBtn(true)
            setOnDismissListener(
                DismissDispatcher(
                    this@TransactionHistoryDownloadFilterActivity,
                    5
                )
            )
        }
        binding?.tvType?.setOnClickListener(this)
        binding?.tvTypeCustomize?.setOnClickListener(this)

        binding?.tvIO?.setOnClickListener(this)
        binding?.tvMoneyIn?.setOnClickListener(this)
        binding?.tvMoneyOut?.setOnClickListener(this)
        binding?.tvLastMonth?.setOnClickListener(this)
        binding?.tv3Month?.setOnClickListener(this)
        binding?.tvMonthCustomize?.setOnClickListener(this)
        binding?.tvStartDate?.setOnClickListener(this)

        binding?.tvEndDate?.setOnClickListener(this)
        binding?.tvConfirm?.setOnClickListener(this)
        binding?.checkAddress?.setOnClickListener(SwitchClickListener(this, 22))

        // Applies the initial state: every index starts at 0, so the first option in each group is
        // highlighted and the last-month range is shown.
        updateTypeSelection()
        updateInOutSelection()
        updateDateRangeSelection()
        updateDateRangeText()
    }


    override fun getLayoutId(): Int {
       return 0
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {
        /**
         * Starting value of every index field, and the value set again by the first option of each
         * group.
         */
        const val defaultIndex = 0

    }
}
