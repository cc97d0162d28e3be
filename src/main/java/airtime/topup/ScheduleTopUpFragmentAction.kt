/*
 * A callback for the schedule top-up add-task screen, whose meaning is fixed by the type given at
 * construction. Type 0 handles the result of creating a scheduled task. Type 1 handles the result
 * of a mobile-number check. Any other type deletes a top-up record through the schedule view
 * model. Each branch casts its two untyped arguments to the types it expects and returns Unit.
 */
package airtime.topup

import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.TopUpRecordItem
import com.galviza.jalrevo.util.ToastUtils
import app.event.EventPoster
import app.resources2.StringResources
import app.resources9.ResourceIds
import common.AppUtils2 as AppUtils
import airtime.topup.api.DeleteHistoryOrders
import org.greenrobot.eventbus.EventBus

class ScheduleTopUpFragmentAction(fragment: ScheduleTopUpAddTaskFragment, private val type: Int) : Function2<Any?, Any?, Any> {
    private val fragment: ScheduleTopUpAddTaskFragment = fragment

    override fun invoke(p1: Any?, p2: Any?): Any {
        when(type) {
            0 ->{
            val req = p1 as AddScheduleTopUpTaskReq?
                val result = p2 as CommonBeanResult<*>
                if (result.isSuccess){
                    ARouter.getInstance().build("/airtime/airtime_schedule_topup_task_status")
                        .withString("extra_data",fragment.configInfoViewModel.configInfo.value?.paymentMethod ?: "")
                        .withString("extra_data_1",(result.data as ScheduleTopUpTaskBean?)?.id)
                        .navigation()
                    // Finishing and posting event 550 happen only on success; on failure the
                    // screen stays open with a toast of respMsg.
                    fragment.activity?.finish();
                    EventPoster.postEvent(550, EventBus.getDefault())
                } else {
                    ToastUtils.showShort(result.respMsg);
                }
                return Unit;
            }

            1 ->{
                val req = p1 as AddScheduleTopUpTaskReq?
                val result = p2 as CommonResult

                if(result.isSuccess){
                    val arouter = ARouter.getInstance()
                        .build("/account/authentication")
                    // On success, authentication opens through navigateWithFragment, passing this
                    // fragment and its requestCode.
                    CommonUtils.navigateWithFragment(ARouter.getInstance(),fragment,arouter, fragment.requestCode);
                } else if ("CFRONT_800101".equals(result.respCode, ignoreCase = true)){
                    fragment.context?.let { context->
                        AppUtils.createDialog(
                            context,
                            0,
                            StringResources.qt_confirm_mobile_information,
                            null, null, null, null,
                            result.respMsg ?: "",
                            ResourceIds.core_continue,
                            null,
                            ScheduleTaskContinueListener(req, fragment),
                            ResourceIds.core_change,
                            null, null, null, false, 0
                        );
                    }
                }else{
                    // Any other failure shows respMsg as an error on the mobile input; a null or
                    // empty message shows nothing.
                    if (!result.respMsg.isNullOrEmpty()) {
                        fragment.binding?.mobileInput?.setError(result.respMsg)
                    }
                }
                return Unit;
            }

            else ->{
                val orderItem = p1 as TopUpRecordItem
                val function0 = p2 as Function0<Any>
                // A null view model skips the delete without error; the callback is then never
                // attached or run.
                val compatViewModel = fragment.viewModel as ScheduleTopUpViewModel?
                compatViewModel?.let {
                    // Only this record's id is sent, in a one-element list.
                    val req = DeleteHistoryOrders(arrayListOf(orderItem.id), null)
                    val liveData = it.scheduleListResult
                    // The callback is attached to scheduleListResult before the request starts, so
                    // it is already in place when the delete result arrives.
                    liveData.pendingValue = function0
                    AppToolkit.runLoadingRequest(it, req, liveData, 0L)
                }
                return Unit;
            }
        }


    }
}
