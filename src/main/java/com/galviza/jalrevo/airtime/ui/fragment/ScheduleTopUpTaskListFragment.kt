package com.galviza.jalrevo.airtime.ui.fragment

import airtime.topup.DefaultViewModelFactoryGetter
import airtime.topup.FragmentStoreSupplier
import airtime.topup.TaskListClickListener
import airtime.topup.TaskListResultHandler
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.airtime.AirtimeServiceHolder
import app.credit.callback2.ClickDispatcher
import app.resources2.LayoutRes
import app.resources2.ViewIds
import com.galviza.jalrevo.airtime.ui.adapter.ScheduleTaskListAdapter
import com.galviza.jalrevo.airtime.ui.adapter.ScheduleTopUpFAQAdapter
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpHomeDataViewModel
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.teller.R
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The numbers with a scheduled top-up, each opening its task, with the schedule FAQ below and a
 * button to schedule another number.
 */
class ScheduleTopUpTaskListFragment : BaseMvvmFragment<ScheduleTopUpViewModel>() {

    private val taskListAdapter: ScheduleTaskListAdapter by lazy { ScheduleTaskListAdapter() }
    private val scheduleFaqAdapter: ScheduleTopUpFAQAdapter by lazy { ScheduleTopUpFAQAdapter() }

    // The home page's data, shared by the pages of the schedule top-up activity.
    @Suppress("UNCHECKED_CAST")
    val homeDataViewModel: Lazy<ScheduleTopUpHomeDataViewModel> = ViewModelLazy(
        ScheduleTopUpHomeDataViewModel::class,
        FragmentStoreSupplier(this, 0) as () -> ViewModelStore,
        DefaultViewModelFactoryGetter(this),
        FragmentStoreSupplier(this, 1) as () -> CreationExtras
    )

    private val faqResult = SingleLiveData<Any>()

    fun taskAdapter(): ScheduleTaskListAdapter = taskListAdapter

    fun getTaskAdapter(): ScheduleTaskListAdapter = taskListAdapter

    fun faqAdapter(): ScheduleTopUpFAQAdapter = scheduleFaqAdapter

    override fun getLayoutId(): Int = LayoutRes.qt_fragment_airtime_schedule_manager

    override fun initView(): Int {
        val root = rootView ?: return 0
        root.findViewById<RecyclerView>(R.id.rv_task_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = taskListAdapter
        }
        root.findViewById<RecyclerView>(R.id.ry_faq).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = scheduleFaqAdapter
        }
        val listener = TaskListClickListener(this)
        taskListAdapter.setOnItemClickListener(listener)
        taskListAdapter.setOnItemChildClickListener(listener)
        root.findViewById<View>(ViewIds.tvAddNumbers).setOnClickListener(ClickDispatcher(this, 11))

        viewModel?.let { vm ->
            (vm as ScheduleTopUpViewModel).scheduleStatus.observe(this, Observer {
                TaskListResultHandler(this, 1).invoke(it as ResultState<*>)
            })
        }
        faqResult.observe(this, Observer { TaskListResultHandler(this, 0).invoke(it as ResultState<*>) })
        // The home page may already hold the phones; they show before the list is reloaded.
        homeDataViewModel.value.paymentPhonesData.observe(this, Observer { phones ->
            if (!phones.isNullOrEmpty()) taskListAdapter.setList(phones)
        })
        return 0
    }

    override fun initData() {
        val vm = viewModel ?: return
        vm.viewModelScope.launch {
            faqResult.value = LoadingState
            try {
                faqResult.value = SuccessResult(withContext(Dispatchers.IO) {
                    AirtimeServiceHolder.service.queryScheduleFaqResp()
                })
            } catch (e: Exception) {
                faqResult.value = ErrorResult(CommonUtils.getErrorMessage(e))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModel as ScheduleTopUpViewModel?)?.querySchedules()
    }
}
