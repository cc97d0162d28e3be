/*
 * Builds the screen for adding a scheduled airtime top-up: a number is typed or picked, its
 * operator selects a biller, the biller's amounts fill a three-column grid, a week or month day is
 * chosen, and confirming opens the payment password screen. Setup runs in getLayoutId, which reads
 * the arguments, wires the views and listeners and prefills the number; initData then starts the
 * history load and observes the view model's results. The number, the operator list in dataList
 * and selectedBean all feed selectBillerByName, which calls selectNetwork to clear the amount
 * choice and request recommendations and amounts for that operator. When the password screen
 * returns RESULT_OK, onActivityResult sends the task built from the number, the selected amount
 * item, mDateMode and mDateIndex.
 */
package com.galviza.jalrevo.airtime.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemBean
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRemark
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRsp
import com.galviza.jalrevo.airtime.ui.adapter.RechargeGridItemDecoration
import com.galviza.jalrevo.airtime.ui.adapter.ScheduleAmountGridAdapter
import com.galviza.jalrevo.airtime.adapter.ScheduleRecommendListAdapter
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpConfigInfoViewModel
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpHomeDataViewModel
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.airtime.helper.TopUpRouterHelper
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.TopUpHistoryDataResp
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpRecommendResp
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.viewmodel.DataBundleRecordHistoryViewModel
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.utils.getDayIndexOfWeek
import com.galviza.jalrevo.custom_view.utils.toDayOfWeek
import com.galviza.jalrevo.custom_view.utils.toDayOfWeekByIndex
import com.galviza.jalrevo.custom_view.utils.toDayOfMonthByIndex
import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog
import airtime.topup.AddTaskPropertyObserver
import airtime.topup.ScheduleAddTaskDaySelectCallback
import airtime.topup.ScheduleTopUpClickListener
import airtime.topup.ScheduleTopUpFragmentAction
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.databinding.QtFragmentAirtimeScheduleTaskAddBinding
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.R as CustomViewR

class ScheduleTopUpAddTaskFragment : BaseMvvmVBFragment<ScheduleTopUpViewModel, QtFragmentAirtimeScheduleTaskAddBinding>() {

    /**
     * Request code for the payment password screen; onActivityResult compares against it to tell
     * the password result apart from a picked contact.
     */
    val requestCode = 102
    val configInfoViewModel by activityViewModels<ScheduleTopUpConfigInfoViewModel>()
    private val homeDataViewModel by activityViewModels<ScheduleTopUpHomeDataViewModel>()

    /**
     * Read from the "extra_type" argument; when true and no phone argument is given, the number
     * field is left empty instead of being filled with the user's own number.
     */
    private var isExtraType: Boolean? = false

    /**
     * Schedule mode sent as the task's timeType; the amount observer takes the week list when it
     * equals 1 and the month list for any other value.
     */
    var mDateMode: Int by AddTaskPropertyObserver(this, 0)

    /**
     * Day sent as timeValue; getLayoutId sets it to today's index in the week.
     */
    var mDateIndex: Int by AddTaskPropertyObserver(this, 1)

    /**
     * Biller currently selected; selectBillerByName returns early when the requested text equals
     * its network, so repeated results for the same operator don't reset the amount choice.
     */
    var selectedBean: QueryAirtimeV2Rsp.DataBean? = null

    /**
     * Operators from the last airtime items result; it stays empty until that result arrives, and
     * fetchWalletTypeByPhone loads it first while it is empty.
     */
    private var dataList: List<QueryAirtimeV2Rsp.DataBean> = ArrayList()

    private val historyViewModel by viewModels<DataBundleRecordHistoryViewModel>()

    /**
     * Last amount response, which holds separate week and month lists.
     */
    var amountItemRsp: ScheduleTopUpAmountItemRsp? = null

    /**
     * Amount chosen in the grid; null blocks the confirm button, and its fields give the biller,
     * item and price of the task request.
     */
    @JvmField var selectedAmountItem: ScheduleTopUpAmountItemBean? = null

    /**
     * Read once on first use, then sent with the recommendation request and the new task.
     */
    val memberId by lazy {
        BaseApplication.getInstance().user.memberId
    }

    val amountAdapter by lazy {
        ScheduleAmountGridAdapter()
    }

    val recommendAdapter by lazy {
        ScheduleRecommendListAdapter()
    }

    var tagName: String? = null

    private var phoneNumber: String? = null

    val contactPickerLauncher by lazy {
        // Reads the same extras as the contact branch of onActivityResult; a null result or intent
        // changes nothing.
        ActivityResultCallback { result: ActivityResult? ->
            if (result != null && result.data != null) {
                val intent = result.data
                val phoneNumber = intent!!.getStringExtra("PHONE_NUMBER")
                val name = intent.getStringExtra("contact_name")
                binding?.modelPhoneNumber?.phoneNumber = AppCommonUtils.normalizePhoneNumber(phoneNumber)
                tagName = name
            }
        }
    }

    override fun getLayoutId(): Int {
        // Arguments are read first so the prefill step further down sees phoneNumber and
        // isExtraType.
        arguments?.run {
            isExtraType = getBoolean("extra_type", false)
            phoneNumber = getString("key_phone", "")
        }
        // The newest history record's target name selects a biller; an empty or failed result
        // leaves the selection alone.
        historyViewModel.recordListLiveData.observe(this) { state ->
            val historyBeans = (resultData(state) as? TopUpHistoryDataResp)?.data
            if (!historyBeans.isNullOrEmpty()) {
                selectBillerByName(historyBeans[0].transactionInfoBean?.targetName)
            }
        }
        // Each entered number looks up its wallet type, whose operator result selects the biller
        // in initData.
        binding?.modelPhoneNumber?.setOnNumberInputListener {
            fetchWalletTypeByPhone(it)
        }
        // The contact list opens for a result (ScheduleTopUpClickListener kind 0, request 1812);
        // onActivityResult takes any code other than the password's as the picked contact.
        binding?.modelPhoneNumber?.contactIv?.setOnClickListener(ScheduleTopUpClickListener(this, 0))
        loadAirtimeItems()
        // Reward texts from the home data are matched onto the current amount items each time they
        // change.
        homeDataViewModel.homeStatus.observe(this) {
            applyRewardsRate(it as List<ScheduleTopUpAmountItemRemark>?)
        }
        //the amount list
        binding?.ryAmount?.layoutManager = GridLayoutManager(context, 3)
        binding?.ryAmount?.addItemDecoration(RechargeGridItemDecoration())
        binding?.ryAmount?.adapter = amountAdapter
        amountAdapter.setEmptyView(ModelEmptyView(context).apply {
            iconIv.setImageResource(CustomViewR.drawable.cv_empty_no_transaction_history)
            messageTv.setText(R.string.qt_no_data)
            messageTv.setTextColor(ContextCompat.getColor(context, R.color.ppColorTextPrimary))
            setBackgroundColor(ContextCompat.getColor(context, R.color.ppColorBackgroundLight))
        })
        // Tapping the selected item again clears the choice with position -1 and null; any other
        // tap selects that item. Items are compared with equals.
        amountAdapter.setOnItemClickListener { _, _, position ->
            if (selectedAmountItem == amountAdapter.getItem(position)) {
                amountAdapter.setSelectedPosition(-1)
                selectedAmountItem = null
                return@setOnItemClickListener
            }
            amountAdapter.setSelectedPosition(position)
            selectedAmountItem = amountAdapter.getItem(position)
        }
        //the recommend list
        binding?.ryRecommend?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.ryRecommend?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // spacing between recommended items
                outRect.right = (8 * view.resources.displayMetrics.density).toInt()
            }
        })
        binding?.ryRecommend?.adapter = recommendAdapter
        // A recommended entry selects the biller named by its billerName.
        recommendAdapter.setOnItemClickListener { _, _, position ->
            val item = recommendAdapter.getItem(position)
            selectBillerByName(item.billerName)
        }
        // The label starts at today's week day, so a task confirmed without opening the picker
        // uses today's index with the initial mDateMode.
        binding?.tvDate?.text = System.currentTimeMillis().toDayOfWeek()
        mDateIndex = System.currentTimeMillis().getDayIndexOfWeek()
        binding?.tvDate?.setOnClickListener(ScheduleTopUpClickListener(this, 1))
        binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvAgreement?.apply {
            text = ScreenHelpers.colorLastAndAppend(
                requireContext(),
                R.color.ppColorTextPrimary,
                ScreenHelpers.newSpan("I confirm and accept "),
                "Schedule top up airtime agreement",
            )
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }
                })
                .create()
        }
        // Confirm goes on only with a valid number, a chosen amount and the ticked agreement;
        // validatePhoneNumber also shows the error text. The task itself is sent from
        // onActivityResult once the password screen returns.
        binding?.tvConfirm?.setOnClickListener {
            if (!validatePhoneNumber() || selectedAmountItem == null) return@setOnClickListener
            if (binding?.cbAgreement?.isChecked != true) return@setOnClickListener
            TopUpRouterHelper.launchPaymentPassword(this, requestCode)
        }
        // A phone argument wins and is shown without its country prefix; without one, the user's
        // own number fills the field unless isExtraType is true.
        if (!phoneNumber.isNullOrEmpty()) {
            val phone = AppCommonUtils.removeCountryPrefix(phoneNumber)

            binding?.modelPhoneNumber?.phoneNumber = phone
            fetchWalletTypeByPhone(phone)
            binding?.modelPhoneNumber?.showContactIv(true, true)
        } else {
            if (isExtraType != true) {
                val phone = CommonUtils.normalizePhoneNumber(
                    BaseApplication.getInstance().user.phoneNumber
                )

                binding?.modelPhoneNumber?.phoneNumber = phone
                fetchWalletTypeByPhone(phone)
                binding?.modelPhoneNumber?.showContactIv(true, true)
            }
        }
        // The current config value is shown at once, then each later change updates the tip.
        configInfoViewModel.configInfo.value?.let {
            binding?.tvAutoTopUpTips?.text = it.remark
        }
        configInfoViewModel.configInfo.observe(this) {
            binding?.tvAutoTopUpTips?.text = it?.remark
        }
        return 0
    }

    override fun initData() {
        // Its result reaches the history observer set up in getLayoutId.
        historyViewModel.loadLastRecords()

        viewModel?.scheduleListResult?.observe(this) {
        }

        // The operator name from the wallet-type lookup selects the biller; a null name falls back
        // to the first operator when dataList is not empty.
        viewModel?.phoneOperatorResult?.observe(this) {
            selectBillerByName((resultData(it) as? QueryMobileWalletTypeByPhoneRsp)?.operatorName)
        }
        // The add-task result goes to ScheduleTopUpFragmentAction kind 0, and the task detail
        // observer is given a callback that finishes the activity.
        CommonHelpers.observeLiveData(this, viewModel?.addTaskResult, this, ScheduleTopUpFragmentAction(this, 0), { }, false, null, 240)
        CommonHelpers.observeLiveData(this, viewModel?.taskDetail, this, { activity?.finish() }, { }, false, null, 240)
        // Amounts for the selected operator; mDateMode 1 takes the week list, any other value the
        // month list, and a null or failed result empties the grid.
        viewModel?.scheduleAmounts?.observe(this) {
            amountItemRsp = resultData(it) as? ScheduleTopUpAmountItemRsp
            updateAmountList(amountItemRsp?.let { if (mDateMode == 1) it.week else it.month })
        }
        // Carries the recommended numbers (the amount items reach the page on scheduleAmounts).
        viewModel?.operatorItems?.observe(this) {
            when (val data = resultData(it)) {
                is ScheduleTopUpRecommendResp -> recommendAdapter.setList(data.phones)
            }
        }
        // Null or empty lists are ignored, so a failed load keeps the old operators. With a biller
        // already selected its own network is passed and selectBillerByName returns at once;
        // otherwise the first item's network is passed, and with no name matching it the first
        // operator is still chosen.
        viewModel?.airtimeItems?.observe(this) { items ->
            if (items.isNullOrEmpty()) return@observe
            dataList = items
            selectBillerByName(selectedBean?.network ?: items[0].network)
        }
    }

    /** A live data's value as its request left it: a SuccessResult's data, then a bean answer's data. */
    private fun resultData(value: Any?): Any? {
        // Example: a SuccessResult wrapping a CommonBeanResult wrapping a list yields the list; a
        // value of neither type is returned unchanged.
        val data = (value as? SuccessResult<*>)?.data ?: value
        return (data as? CommonBeanResult<*>)?.data ?: data
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The password screen's code sends the task; any other request code is handled as a picked
        // contact.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel?.addScheduleTopUpTask(AddScheduleTopUpTaskReq().apply {
                    memberId = this@ScheduleTopUpAddTaskFragment.memberId
                    // The field's number goes through getValidMobileNumber for the country locale
                    // and then prependUserPhonePrefix; when that yields null, phone keeps the
                    // request's default.
                    CommonUtils.prependUserPhonePrefix(
                        PhoneBaseNumberUtils.getValidMobileNumber(
                            binding?.modelPhoneNumber?.phoneNumber,
                            BaseApplication.getCountryLocale()
                        )
                    )?.let { phone = it }
                    tagName = this@ScheduleTopUpAddTaskFragment.tagName
                    billerId = selectedAmountItem?.billerId
                    billerName = selectedAmountItem?.billerName
                    billerLogo = selectedAmountItem?.billerLogo
                    itemId = selectedAmountItem?.itemId
                    timeType = mDateMode
                    timeValue = mDateIndex
                    // A missing item or price sends 0.
                    rechargeAmount = selectedAmountItem?.price ?: 0L
                    verifyNetwork = false
                })
            }
        } else {
            // A picker closed without data changes nothing.
            if (data == null) return
            val phoneNumber = data.getStringExtra("PHONE_NUMBER")
            val name: String? = data.getStringExtra("contact_name")

            val number = AppCommonUtils.normalizePhoneNumber(phoneNumber)
            binding?.modelPhoneNumber?.phoneNumber = number

            // The contact name becomes the task's tagName.
            tagName = name
        }
    }

    fun selectBillerByName(text: String?) {
        val bean: QueryAirtimeV2Rsp.DataBean? = selectedBean
        // Asking for the network already selected does nothing, which keeps the chosen amount.
        if (bean != null && text.equals(bean.network, ignoreCase = true)) {
            return
        }

        // Name matching ignores case, so "ABC" matches an item named "abc"; an empty text or no
        // match falls back to the first operator, and an empty dataList selects nothing.
        var billerBean: QueryAirtimeV2Rsp.DataBean? = null
        if (dataList.isNotEmpty()) {
            if (!TextUtils.isEmpty(text)) {
                billerBean = dataList.firstOrNull { itemBean ->
                    itemBean.name.equals(text, ignoreCase = true)
                }?.apply {
                    // Only a matched item gets indexInList set; the fallback to item 0 leaves it
                    // as it was.
                    indexInList = dataList.indexOf(this)
                }
                if (billerBean == null) {
                    billerBean = dataList[0]
                }
            } else {
                billerBean = dataList[0]
            }
        }

        // The phone view shows the biller before selectNetwork resets the amounts.
        billerBean?.let {
            binding?.modelPhoneNumber?.updateSelectItem(it)
            selectNetwork(it)
        }
    }

    /**
     * Selects the biller and reloads the amounts for its network.
     *
     * @param network the selected biller
     */
    fun selectNetwork(network: QueryAirtimeV2Rsp.DataBean) {
        // The amount choice is cleared first so an item of the old biller can't be sent with the
        // new one; a null network stops before the requests.
        selectedBean = network
        selectedAmountItem = null
        amountAdapter.setSelectedPosition(-1)
        val operatorName = network.network ?: return
        // Recommendations and amounts are both requested with the network value as the operator.
        viewModel?.reloadScheduleRecommendIdAction(memberId = memberId, billerId = operatorName)
        viewModel?.queryScheduleItemByOperator(operatorName)
    }

    fun queryWalletType(phone: String?) {
        // No lookup without a view model or with an empty number.
        if (viewModel == null || TextUtils.isEmpty(phone)) {
            return
        }
        viewModel?.queryMobileWalletTypeByPhone(phone)
    }

    fun fetchWalletTypeByPhone(phone: String?) {
        // The operator result is matched against dataList, so while it is empty the items load
        // first and the lookup runs in the callback.
        if (dataList.isEmpty()) {
            loadAirtimeItems { queryWalletType(phone) }
        } else {
            queryWalletType(phone)
        }
    }

    /**
     * Each item gets the text of the remark with the same billerId and itemId, or an empty string
     * when none matches or remarks is null; the whole grid is then redrawn.
     */
    fun applyRewardsRate(remarks: List<ScheduleTopUpAmountItemRemark>?) {
        amountAdapter.run {
            data.forEachIndexed { _, item ->
                item.rewardsRateText = remarks?.firstOrNull {
                    it.billerId == item.billerId && it.itemId == item.itemId
                }.let { remark -> if (remark != null) remark.rewardsRateText else "" }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * A non-empty list preselects its first item, so a changed operator or mode has an amount
     * chosen; an empty or null list clears the grid with no position selected.
     */
    fun updateAmountList(list: List<ScheduleTopUpAmountItemBean>?) {
        amountAdapter.run {
            if (!list.isNullOrEmpty()) {
                setList(list)
                // Remarks may have arrived before these items, so they are applied again here.
                applyRewardsRate(homeDataViewModel.homeStatus.value as List<ScheduleTopUpAmountItemRemark>?)
                setSelectedPosition(0)
                selectedAmountItem = getItem(0)
            } else {
                setSelectedPosition(-1)
                setList(null)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): QtFragmentAirtimeScheduleTaskAddBinding {
        return QtFragmentAirtimeScheduleTaskAddBinding.inflate(inflater, parent, false)
    }

    /** The top-up date picker: the picked week day or month day becomes the task's date. */
    fun showDateSelectDialog() {
        WeekAndDaySelectDialog(requireContext()).apply {
            callBack = object : WeekAndDaySelectDialog.Callback {
                override fun onDataSelected(model: Int, data: Int) {
                    // The pick goes to ScheduleAddTaskDaySelectCallback, then the label shows a
                    // week day for MODEL_WEEK and a month day for any other mode.
                    ScheduleAddTaskDaySelectCallback(this@ScheduleTopUpAddTaskFragment).onDataSelected(model, data)
                    this@ScheduleTopUpAddTaskFragment.binding?.tvDate?.text =
                        if (model == WeekAndDaySelectDialog.MODEL_WEEK) data.toDayOfWeekByIndex() else data.toDayOfMonthByIndex()
                }
            }
            show()
        }
    }

    fun validatePhoneNumber(): Boolean {
        // A missing field counts as an empty number.
        val phoneNumber = binding?.modelPhoneNumber?.phoneNumber ?: ""

        val isValid = PhoneBaseNumberUtils.isValidMobileNumber(phoneNumber, BaseApplication.getCountryLocale(), true)
        if (isValid) {
            // Numbers written with the country code are rejected
            if (phoneNumber.startsWith("0234") || phoneNumber.startsWith("234")) {
                binding?.modelPhoneNumber?.setError(getString(CoreR.string.core_check_number))
                return false
            }
            // An empty error clears an earlier message.
            binding?.modelPhoneNumber?.setError("")
        } else {
            binding?.modelPhoneNumber?.setError(getString(CoreR.string.core_please_enter_11_digit_phone_number))
        }
        return isValid
    }

    /** The operators of the last airtime query (ResultHandler kind 28 stores them). */
    var operatorList: List<QueryAirtimeV2Rsp.DataBean>? = null

    /** An operator picked for an empty number: select it and reload its amounts. */
    fun onOperatorSelected(bean: QueryAirtimeV2Rsp.DataBean) {
        selectNetwork(bean)
    }

    /** A typed number: look up its wallet type, whose operator result selects the biller. */
    fun onPhoneNumberChanged(phone: String?) {
        fetchWalletTypeByPhone(phone)
    }

    private fun loadAirtimeItems(invoke: (() -> Unit)? = null) {
        // Without a callback an empty lambda is passed, so the view model always gets one.
        viewModel?.queryAirtimeItemV4(invoke ?: {})
    }

    companion object
}
