/*
 * Lets the user edit one scheduled top-up task. The task id comes from the fragment arguments and
 * is passed to the view model query, and only a successful result is kept in task. A three-column
 * amount grid shows reward-rate text, which is matched to each item from the activity-shared home
 * data. A tap on the grid records the chosen item, and the picker dialog records the date mode and
 * index. When an activity result comes back with RESULT_OK, the fragment deletes the task or sends
 * an edit built from the loaded task, the chosen amount and the picked date.
 */
package com.galviza.jalrevo.airtime.ui.fragment

import airtime.topup.ItemClickListener
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.observeLoadingState1
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.airtime.bean.req.EditScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemBean
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRemark
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRsp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.ui.adapter.RechargeGridItemDecoration
import com.galviza.jalrevo.airtime.ui.adapter.ScheduleAmountGridAdapter
import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpConfigInfoViewModel
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpHomeDataViewModel
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.custom_view.utils.getDayIndexOfWeek
import com.galviza.jalrevo.custom_view.utils.toDayOfMonthByIndex
import com.galviza.jalrevo.custom_view.utils.toDayOfWeek
import com.galviza.jalrevo.custom_view.utils.toDayOfWeekByIndex
import com.galviza.jalrevo.teller.databinding.QtFragmentAirtimeScheduleTaskEditBinding
import kotlin.properties.Delegates

class ScheduleTopUpEditTaskFragment :
    BaseMvvmVBFragment<ScheduleTopUpViewModel, QtFragmentAirtimeScheduleTaskEditBinding>() {

    /**
     * Set only by a successful query answer and null until then, so an edit sent before that sends
     * an empty id.
     */
    var task: ScheduleTopUpTaskBean? = null
    var amountItemRsp: ScheduleTopUpAmountItemRsp? = null
    /**
     * Stays null until a grid item is tapped, and an edit sent then carries no item id and an
     * amount of 0.
     */
    @JvmField var selectedAmountItem: ScheduleTopUpAmountItemBean? = null
    var amountItem: ScheduleTopUpAmountItemBean? = null
    private var taskId: String? = null
    /**
     * These two codes are the only request codes that onActivityResult acts on. Any other code is
     * ignored.
     */
    val requestCodeRemove = 100
    val requestCodeEdit = 101

    private val configInfoViewModel by activityViewModels<ScheduleTopUpConfigInfoViewModel>()

    private val homeDataViewModel by activityViewModels<ScheduleTopUpHomeDataViewModel>()

    /**
     * The observable handler does nothing, so this works as a plain variable. It starts at 1 and
     * is replaced by the mode the date dialog reports.
     */
    var mDateMode: Int by Delegates.observable(1) { _, _, _ -> }

    // Defaults to today's day of the week
    var mDateIndex: Int by Delegates.observable(System.currentTimeMillis().getDayIndexOfWeek()) { _, _, _ -> }

    /**
     * All view and observer wiring happens here rather than in a layout id, and the method returns
     * 0.
     */
    override fun getLayoutId(): Int {
        arguments?.let {
            taskId = it.getString("extra_data_1")
        }
        // The query runs only when an id was passed, so with a missing or empty id the task stays
        // null.
        if (!TextUtils.isEmpty(taskId)) {
            viewModel?.queryTaskByIdAction(taskId ?: "")
        }

        // Casts are checked, so a loading or failed state leaves the task as it was.
        viewModel?.taskLoadingState?.observe(this) {
            // The query posts its result state; only a successful answer sets the task.
            val rsp = (it as? SuccessResult<*>)?.data as? CommonBeanResult<*>
            if (rsp != null && rsp.isSuccess) {
                task = rsp.data as ScheduleTopUpTaskBean?
            }
        }

        // Reward rates are applied again each time the shared home status changes, even if the
        // grid was not reloaded.
        homeDataViewModel.homeStatus.observe(this) {
            updateRewardsRates(it as List<ScheduleTopUpAmountItemRemark>?)
        }
        binding?.ryAmount?.layoutManager = GridLayoutManager(context, 3)
        binding?.ryAmount?.addItemDecoration(RechargeGridItemDecoration())
        binding?.ryAmount?.adapter = amountAdapter
        // The item object is stored rather than its position, so the edit request reads
        // billerLogo, itemId and price from it directly.
        amountAdapter.setOnItemClickListener { _, _, position ->
            selectedAmountItem = amountAdapter.getItem(position)
        }

        // The label starts as today's weekday, which matches the default of mDateIndex.
        binding?.tvDate?.text = System.currentTimeMillis().toDayOfWeek()
        binding?.tvDate?.setOnClickListener(ItemClickListener(this, 3))
        binding?.tvTurnOff?.setOnClickListener(ItemClickListener(this, 2))

        viewModel?.taskErrorState?.observe(this) {
        }

        binding?.tvConfirm?.setOnClickListener(ItemClickListener(this, 4))
        // Any config that is already loaded fills the tips at once. The observer below then keeps
        // the text in step with later changes.
        configInfoViewModel.configInfo.value?.let {
            binding?.tvAmountTips?.text = it.notes
        }
        configInfoViewModel.configInfo.observe(this) {
            binding?.tvAmountTips?.text = it?.notes
        }
        return 0
    }

    val amountAdapter: ScheduleAmountGridAdapter by lazy { ScheduleAmountGridAdapter() }

    /** The top-up date picker: the picked week day or month day becomes the task's new date. */
    val helperLazy: Lazy<WeekAndDaySelectDialog> = lazy {
        WeekAndDaySelectDialog(requireContext()).apply {
            callBack = object : WeekAndDaySelectDialog.Callback {
                // Both values are stored for the edit request. A week pick shows a weekday name,
                // and any other mode shows a day of the month.
                override fun onDataSelected(model: Int, data: Int) {
                    this@ScheduleTopUpEditTaskFragment.mDateMode = model
                    this@ScheduleTopUpEditTaskFragment.mDateIndex = data
                    this@ScheduleTopUpEditTaskFragment.binding?.tvDate?.text =
                        if (model == WeekAndDaySelectDialog.MODEL_WEEK) data.toDayOfWeekByIndex() else data.toDayOfMonthByIndex()
                }
            }
        }
    }

    /**
     * A non-empty list replaces the grid and applies the current home rates at once, so new items
     * do not wait for the next status change. A null or empty list clears the grid.
     */
    fun bindAmountList(list: MutableList<ScheduleTopUpAmountItemBean>?) {
        if (!list.isNullOrEmpty()) {
            amountAdapter.setList(list)

            updateRewardsRates(homeDataViewModel.homeStatus.value as List<ScheduleTopUpAmountItemRemark>?)
        } else {
            amountAdapter.setList(null)
        }
    }

    /**
     * Each grid item takes the text of the first remark with the same billerId and itemId, or ""
     * when none matches. For example, an item (A, 5) with a remark (A, 5, "2%") gets "2%", while
     * an item (A, 6) gets "", so old text does not linger. A null list clears every item.
     */
    fun updateRewardsRates(homeStatus: List<ScheduleTopUpAmountItemRemark>?) {
        amountAdapter.data.forEach {
            val find = homeStatus?.find { r ->
                r.billerId == it.billerId && r.itemId == it.itemId
            }
            if (find != null) {
                it.rewardsRateText = find.rewardsRateText
            } else {
                it.rewardsRateText = ""
            }
        }
        // The whole grid is refreshed because any item's text may have changed.
        amountAdapter.notifyDataSetChanged()
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            requestCodeRemove -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Deletion uses the id from the arguments, or "" if none was passed.
                    viewModel?.deleteScheduleTopUpTask(taskId ?: "")
                }
            }

            requestCodeEdit -> {
                if (resultCode == Activity.RESULT_OK) {
                    val req = EditScheduleTopUpTaskReq()
                    req.id = task?.id ?: ""
                    req.memberId = BaseApplication.get().user.memberId
                    // The operator code is used when the task has no billerId or an empty one.
                    req.billerId = task?.billerId.takeIf { !it.isNullOrEmpty() } ?: task?.operatorCode
                    req.billerName = task?.billerName
                    // The logo, item and amount come from the chosen grid item, while the biller
                    // name comes from the loaded task.
                    req.billerLogo = selectedAmountItem?.billerLogo
                    req.itemId = selectedAmountItem?.itemId
                    req.timeType = mDateMode
                    req.timeValue = mDateIndex
                    // The amount is 0 when no grid item has been chosen.
                    req.rechargeAmount = selectedAmountItem?.price ?: 0L
                    viewModel?.editScheduleTopUpTask(req) {
                    }
                    observeLoadingState1(viewModel?.editTaskResult, this, {
                    })
                }
            }

            else -> {}
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): QtFragmentAirtimeScheduleTaskEditBinding {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root.
        return QtFragmentAirtimeScheduleTaskEditBinding.inflate(layoutInflater, container, false)
    }

}
