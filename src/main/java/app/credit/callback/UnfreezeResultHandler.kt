/*
 * Applies a loading result to the unfreeze screen, and kind chooses how. Kind 0 reads the data as
 * a daily-task response and splits its tasks into two lists; any other kind reads it as popup data
 * and opens the unfreeze dialog. Loading states are ignored, errors toast, and an unsuccessful
 * response changes nothing. The data is cast with as, so data of the other type throws.
 */
package app.credit.callback

import androidx.core.view.isVisible
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.credit.bean.resp.CLTaskResp
import com.galviza.jalrevo.credit.bean.resp.UnfreezePopupDataResp
import com.galviza.jalrevo.credit.ui.activity.HowToUnfreezeActivity
import com.galviza.jalrevo.util.ToastUtils

internal class UnfreezeResultHandler(val activity: HowToUnfreezeActivity, val kind: Int) : Function1<ResultState<Any?>, Unit> {
    override fun invoke(it: ResultState<Any?>) {
        when (kind) {
            0 -> when (it) {
                is LoadingState -> {}
                is SuccessResult<Any?> -> {
                    val resp = it.data as CLTaskResp
                    if (resp.isSuccess) {
                        val data = resp.data
                        // Tasks with sign 0 form group 0 and all others form group 1, e.g. signs
                        // [0, 2, 0] give two tasks in group 0 and one in group 1. A null data or
                        // task list leaves taskGroups null, which hides every view below and
                        // empties both adapters.
                        val taskGroups = data?.dailyTasks?.groupBy { task ->
                            if (task.sign == 0) 0 else 1
                        }
                        activity.bottomView?.isVisible = !(taskGroups.isNullOrEmpty())

                        val gNodes = taskGroups?.get(0)
                        val hasGData = !(gNodes.isNullOrEmpty())
                        activity.detailView?.isVisible = hasGData
                        activity.taskListView1?.isVisible = hasGData

                        val nGNodes = taskGroups?.get(1)
                        val hasNGData = !(nGNodes.isNullOrEmpty())
                        activity.contentView?.isVisible = hasNGData
                        activity.taskListView2?.isVisible = hasNGData

                        activity.placeholderView?.isVisible = hasNGData && !hasGData

                        activity.taskAdapter1.apply {
                            // Adapter 1 always takes group 0 and adapter 2 takes group 1, matching
                            // the views toggled above. An absent group becomes an empty list, so
                            // stale rows clear.
                            dataList = taskGroups?.get(0) ?: emptyList()
                            notifyDataSetChanged()
                        }
                        activity.taskAdapter2.apply {
                            dataList = taskGroups?.get(1) ?: emptyList()
                            notifyDataSetChanged()
                        }
                    }
                }
                is ErrorResult -> ToastUtils.showLong(it.error)
            }
            else -> when (it) {
                is LoadingState -> {}
                is SuccessResult<Any?> -> {
                    val resp = it.data as UnfreezePopupDataResp
                    if (resp.isSuccess) {
                        val data = resp.data
                        activity.showUnfreezeDialog("g7", data)
                    }
                }
                is ErrorResult -> ToastUtils.showLong(it.error)
            }
        }
    }
}
