/*
 * Queries the home reward tasks for the current member, asking for a single task on the first
 * page.
 */
package app.home2

import app.update.LocationManager2
import app.api.MainApiHolder
import app.common.prefs.AppUtils2
import com.galviza.jalrevo.main.export.bean.req.PalmZoneTasksReq
import com.galviza.jalrevo.util.TimeUtils

class RewardTasksQueryCall(presenter: HomeFragmentPresenter) : suspend () -> Any? {
    private val presenter: HomeFragmentPresenter = presenter
    override suspend fun invoke(): Any? {
        val api = MainApiHolder.apiClient.apiService
        val req = PalmZoneTasksReq()
        req.setPageNum(1)
        req.setPageSize(1)
        req.setMemberId(LocationManager2.instance().memberId())
        // Display for today is requested unless the stored rewards-center close time falls on
        // today.
        req.todayDisplay =
            !TimeUtils.isToday(
                AppUtils2.getLongPrefSecured(
                    "main_sp_close_rewards_center_time"
                )
            )
        // This copies the presenter's homeAccountInfoQueried value at the moment the request is
        // built.
        req.taskCenterCacheClearFlag = presenter.homeAccountInfoQueried
        return api.queryHomeRewardTasks(req)
    }
}
