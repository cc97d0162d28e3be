/*
 * Handles taps on the schedule top-up task list: tapping a row opens that task's manager screen,
 * and tapping a row's tag name or edit icon opens a rename dialog. Both handlers look the task up
 * by adapter position through fragment.taskAdapter(), record a click statistic and return early on
 * a rapid repeat click.
 */
package airtime.topup

import android.view.View
import androidx.camera.core.impl.utils.executor.CommonHelpers
import errors.ErrorCallbacks
import app.tornera.detail.TorneRaCallback
import app.resources2.ViewIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.airtime.ui.EditNameDialog
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel

class TaskListClickListener(val fragment: ScheduleTopUpTaskListFragment) :
    OnItemClickListener, OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // Returns before the item lookup, the dialog and the statistic whenever
        // CommonUtils.isRapidClick returns true.
        if (CommonUtils.isRapidClick()) {
            return
        }
        when (view.id) {
            // Only the tag name and edit icon react; a child click on any other view id does
            // nothing.
            ViewIds.tvTagName, ViewIds.ivEdit -> {
                val item: ScheduleTopUpTaskBean = fragment.taskAdapter().getItem(position)
                // A task with a null phone opens the dialog with an empty string.
                val editNameDialog = EditNameDialog(fragment.requireContext(), item.phone ?: "")
                // The callback receives the clicked position, the fragment and the task, so the
                // dialog's result can be tied back to that row.
                editNameDialog.resultCallback = (
                    TorneRaCallback(
                        position,
                        fragment,
                        item
                    )
                )
                editNameDialog.show()
                // The view model may be null, and then observeLiveData is handed a null live data.
                val viewModel: ScheduleTopUpViewModel? = fragment.viewModel
                CommonHelpers.observeLiveData(
                    fragment,
                    viewModel?.editTaskResult,
                    fragment,
                    // The rename's row update travels as the live data's pending value.
                    { pending: Any?, _: Any? -> (pending as? () -> Unit)?.invoke() },
                    ErrorCallbacks(12),
                    false,
                    null,
                    240
                )
                StatisticsUtil.getInstance()
                    .trackClick("Schedule_Top_Up_Airtime_Homepage_Edit_Tag")
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (CommonUtils.isRapidClick()) {
            return
        }
        StatisticsUtil.getInstance()
            .trackClick("Schedule_Top_Up_Airtime_Homepage_Top_Up_Task")
        val item: ScheduleTopUpTaskBean = fragment.taskAdapter().getItem(position)
        // Navigates to the task manager route, carrying the clicked task's id as the extra_data_1
        // string.
        ScreenHelpers.buildRouteWithInt(1, "/airtime/airtime_schedule_topup_task_manager", "extra_data")
            .withString("extra_data_1", item.id).navigation()
    }

}
