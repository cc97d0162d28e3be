package app.tornera.detail

import android.app.Activity
import android.content.Intent
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.req.EditScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.ui.activity.minor.TorneRaDetailActivity
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.MinorViewModel
import app.home.fetch.AuthDelayCall
import app.home.fetch.GuardianCancelAuthCall

/**
 * Callback shared by several screens; the constructor arguments decide which of its methods applies.
 */
class TorneRaCallback(val mode: Int, val activity: Any, val targetRoute: Any) :
    Argument2Callback<Int, Intent?>, ResultCallback<String> {

    /**
     * This constructor serves the detail screen. The fields are typed Any so one class can also
     * act as the schedule top-up rename callback. Each method casts them back and throws
     * ClassCastException if the object was built for another role.
     */
    constructor(mode: Int, activity: TorneRaDetailActivity, targetRoute: String) :
        this(mode, activity as Any, targetRoute as Any)

    override fun invoke(p1: Int, p2: Intent?) {
        // Any result other than RESULT_OK, including a cancel, shows a toast and sends no request.
        if (p1 == Activity.RESULT_OK) {
            // faceId is null when the intent is null or lacks "extra_data", and it is passed on
            // unchanged.
            val faceId = p2?.getStringExtra("extra_data")
            val route = targetRoute as String
            val activity = this.activity as TorneRaDetailActivity
            // Mode 1 asks for the auth delay, and every other mode, 0 included, asks for the
            // guardian cancel.
            if (mode == 1) {
                val model = activity.viewModel as MinorViewModel
                AppToolkit.runRequest(
                    model,
                    { AuthDelayCall(activity.accountId, faceId, route) },
                    model.minorOrderLiveData,
                    0L,
                    false,
                    false,
                    28
                )
            } else {
                val model = activity.viewModel as MinorViewModel
                AppToolkit.runRequest(
                    model,
                    { GuardianCancelAuthCall(activity.accountId, faceId, route) },
                    model.minorDetailLiveData,
                    0L,
                    false,
                    false,
                    28
                )
            }
        } else {
            ToastUtils.showLong("face cancel")
        }
    }

    override fun onComplete(result: String) {
        // This requires activity to be a ScheduleTopUpTaskListFragment and targetRoute a
        // ScheduleTopUpTaskBean.
        val fragment = activity as ScheduleTopUpTaskListFragment
        val viewModel = fragment.mViewModel as ScheduleTopUpViewModel?
        if (viewModel != null) {
            val req = EditScheduleTopUpTaskReq()
            req.id = (targetRoute as ScheduleTopUpTaskBean).id
            // The callback result becomes the task's new tag name.
            req.tagName = result
            req.memberId = BaseApplication.getInstance().user.memberId
            // After a successful rename the tapped row (mode holds its position) shows the new
            // tag name.
            viewModel.editScheduleTopUpTask(req) {
                val adapter = fragment.taskAdapter()
                val item = adapter.getItem(mode)
                item.tagName = result
                adapter.setData(mode, item)
            }
        }
    }

}
