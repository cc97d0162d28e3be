package com.galviza.jalrevo.airtime.viewmodel

import airtime.topup.api.QueryScheduleFaqAction
import airtime.topup.api.QueryScheduleTaskByIdAction
import airtime.topup.api.deleteScheduleTopUpTask as requestDeleteScheduleTopUpTask
import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRsp
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.facebook.imagepipeline.nativecode.AppToolkit
import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.airtime.api.AirtimeApi
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.airtime.bean.ScheduleTopUpFAQBean
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.req.EditScheduleTopUpTaskReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.requestFromCacheFirst
import com.galviza.jalrevo.util.ToastUtils
import app.event.EventPoster
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import teller.api.TellerApiHolder

class ScheduleTopUpViewModel(application: Application) : BaseViewModel(application) {

    val scheduleListResult = SingleLiveData<Any>()
    val scheduleDetail = SingleLiveData<Any>()
    val scheduleItemsResult = SingleLiveData<List<ScheduleTopUpFAQBean>?>()
    val scheduleStatus = SingleLiveData<Any>()
    val scheduleCancel = SingleLiveData<Any>()
    val scheduleEdit = SingleLiveData<Any>()
    val scheduleAmounts = SingleLiveData<Any>()
    val operatorItems = SingleLiveData<Any>()

    /**
     * The operator's amount items arrive on [operatorItems] (the edit page reads them there); each
     * such answer is posted to [scheduleAmounts] as well, where the add page reads its amounts.
     */
    private val amountRelay = Observer<Any?> { value ->
        val data = (value as? SuccessResult<*>)?.data ?: value
        val answer = (data as? CommonBeanResult<*>)?.data ?: data
        if (answer is ScheduleTopUpAmountItemRsp) {
            scheduleAmounts.value = value
        }
    }

    init {
        operatorItems.observeForever(amountRelay)
    }

    override fun onCleared() {
        operatorItems.removeObserver(amountRelay)
        super.onCleared()
    }
    val phoneOperatorResult = SingleLiveData<Any>()
    val addTaskResult = SingleLiveData<Any>()
    val editTaskResult = SingleLiveData<Any>()
    val taskErrorState = SingleLiveData<Any>()
    val taskLoadingState = SingleLiveData<Any>()
    val taskDetail = SingleLiveData<Any>()
    val taskList = SingleLiveData<Any>()
    val taskSelected = SingleLiveData<Any>()
    val taskSubmit = SingleLiveData<Any>()

    /** Airtime billers (networks) the add-task screen picks from; see [queryAirtimeItemV4]. */
    val airtimeItems = SingleLiveData<List<QueryAirtimeV2Rsp.DataBean>?>()

    var scheduleJob: Job? = null

    private var operatorItemsJob: Job? = null

    /**
     * 加载定时列表
     */
    fun querySchedules() {
        //只有登录用户才能发起请求
        if (!BaseApplication.hasLogin()) {
            // Logged-out calls return silently and post nothing, so observers see no change.
            return
        }
        var scheduleCache = EventPoster.getMemberId()
        // The result is posted to scheduleStatus, not scheduleListResult.
        AppToolkit.runRequest(this, { AirtimeApi.queryScheduleList(scheduleCache) }, scheduleStatus, 0L, false, false, 28)
    }

    /**
     * 添加定时任务
     */
    fun addScheduleTopUpTask(req: AddScheduleTopUpTaskReq) {
        //只有登录用户才能发起请求
        if (!BaseApplication.hasLogin()) {
            return
        }
        // The request is set as pendingValue before the call so the observer can tell what was added;
        // with overlapping calls, pendingValue holds the latest request.
        AppToolkit.runLoadingRequest(this, { AirtimeApi.addScheduleTopUpTask(req) }, addTaskResult.apply { pendingValue = req }, 0L)
    }

    /**
     * 编辑定时任务
     */
    fun editScheduleTopUpTask(req: EditScheduleTopUpTaskReq, function: () -> Unit) {
        //只有登录用户才能发起请求
        if (!BaseApplication.hasLogin()) {
            return
        }
        // The callback travels in pendingValue; a second edit replaces it before the first result
        // arrives.
        AppToolkit.runLoadingRequest(this, { AirtimeApi.editScheduleTopUpTask(req) }, editTaskResult.apply { pendingValue = function }, 0L)
    }

    /**
     * Loads the schedule top-up FAQ entries into [scheduleItemsResult]; [type] goes with them as
     * the pending value. A failed request toasts its message and posts nothing.
     */
    fun queryScheduleFaq(type: Int) {
        scheduleItemsResult.pendingValue = type
        AppToolkit.runWithCallbacks(this, { QueryScheduleFaqAction() }, { rsp ->
            if (rsp.isSuccess) {
                scheduleItemsResult.value = rsp.data?.faqVOS?.filterNotNull()
            } else {
                ToastUtils.showLong(rsp.respMsg)
            }
        }, { ToastUtils.showLong(it) })
    }

    /** Loads the task with [taskId] into [taskLoadingState], as the task status page does. */
    fun queryTaskByIdAction(taskId: String) {
        AppToolkit.runRequest(this, { QueryScheduleTaskByIdAction(taskId) }, taskLoadingState, 0L, false, false, 28)
    }

    /** Deletes the task with [taskId]; the result goes to [taskErrorState]. */
    fun deleteScheduleTopUpTask(taskId: String) {
        AppToolkit.runLoadingRequest(this, { requestDeleteScheduleTopUpTask(taskId) }, taskErrorState, 0L)
    }

    /**
     *  根据运营商查询定时充值项，先读缓存再请求
     */
    fun queryScheduleItemByOperator(billerId: String) {
        // The key includes the biller and the locale, so each operator and country has its own
        // cached items.
        val fetchPrefKey =
            "Pref_queryScheduleItemByOperatorId_${billerId}_${BaseApplication.getCountryLocale()}"
        // The previous lookup is cancelled, so only the latest call posts to
        // operatorItems.
        operatorItemsJob?.cancel()
        operatorItemsJob = viewModelScope.launch {
            requestFromCacheFirst(operatorItems, fetchPrefKey, ScheduleTopUpViewModelQueryScheduleItemByOperatorTypeToken().type) {
                AirtimeApi.queryScheduleItemByOperator(billerId)
            }
        }
    }

    /**
     * The numbers recommended for a schedule with this biller, into [operatorItems] (the add page
     * reads them there beside the biller's amount items).
     */
    fun reloadScheduleRecommendIdAction(memberId: String?, billerId: String) {
        if (memberId.isNullOrEmpty()) return
        AppToolkit.runLoadingRequest(this, { AirtimeServiceHolder.service.queryScheduleRecommendIdByBillerId(memberId, billerId) }, operatorItems, 0L)
    }

    /**
     * Looks up the operator of [phone] into [phoneOperatorResult]: the copy kept for this number
     * and locale first, then the server's answer. An empty number asks nothing.
     */
    fun queryMobileWalletTypeByPhone(phone: String?) {
        if (phone.isNullOrEmpty()) return
        val fetchPrefKey = "Pref_queryTelecomOperatorByPhone_${phone}_${BaseApplication.getCountryLocale()}"
        viewModelScope.launch {
            requestFromCacheFirst(phoneOperatorResult, fetchPrefKey, ScheduleTopUpViewModelQueryTelecomOperatorByPhoneTypeToken().type) {
                TellerApiHolder.getService().queryMobileWalletTypeByPhoneByNew(phone)
            }
        }
    }

    /**
     * Loads the airtime billers into [airtimeItems], then runs [onLoaded]. A failed request
     * toasts its message, posts nothing and does not run [onLoaded].
     */
    fun queryAirtimeItemV4(onLoaded: () -> Unit) {
        AppToolkit.runWithCallbacks(this, { AirtimeApi.queryAirtimeItemV4() }, { rsp ->
            if (rsp.isSuccess) {
                airtimeItems.value = rsp.data
                onLoaded()
            } else {
                ToastUtils.showLong(rsp.respMsg)
            }
        }, { ToastUtils.showLong(it) })
    }
}
