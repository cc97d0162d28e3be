/*
 * Observes an ApiResult carrying the race schedule, shows it in the fragment's schedule view and
 * manages the loading dialog around it. Loading shows the dialog when showLoading is set, and
 * Success or Failure hide it again. A successful business result hands the whole result to
 * updateSchedule. A business failure hides the schedule view without a toast, while a network
 * failure toasts only when showError is set and leaves the schedule view as it was.
 */
package com.galviza.jalrevo.betting.ui.fragment

import androidx.lifecycle.Observer
import viewutil.ViewUtils
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils
import result.ApiResult
import com.galviza.jalrevo.teller.bean.resp.BettingRaceScheduleData

/**
 * 加载中/加载成功/加载失败 三种状态处理
 */
class LiveDataLoadingObserver5<T>(
    private val showLoading: Boolean,
    private val view: IBaseView,
    private val cancelable: Boolean,
    private val showError: Boolean,
    private val fragment: BettingDepositHomeFragment,
) : Observer<ApiResult<CommonBeanResult<BettingRaceScheduleData>>?> {

    override fun onChanged(result: ApiResult<CommonBeanResult<BettingRaceScheduleData>>?) {
        // Null emissions are ignored.
        result ?: return
        when (result) {
            is ApiResult.Loading -> {
                //loading状态
                if (showLoading) {
                    view.showLoadingDialog(show = true, cancelable = cancelable)
                }
            }
            is ApiResult.Success -> {
                //加载成功
                if (showLoading) {
                    view.showLoadingDialog(show = false, cancelable = cancelable)
                }
                val t: CommonBeanResult<BettingRaceScheduleData> = result.data
                // When binding is null, neither branch changes anything.
                if (t.isSuccess) {
                    //业务请求成功
                    fragment.binding?.bettingRaceSchedule?.updateSchedule(t)

                } else {
                    //业务请求失败
                    //赛程位置隐藏
                    fragment.binding?.bettingRaceSchedule?.let { ViewUtils.setVisible(it, false) }
                }
            }
            is ApiResult.Failure -> {
                //加载失败
                if (showLoading) {
                    view.showLoadingDialog(show = false, cancelable = cancelable)
                }
                if (showError) {
                    ToastUtils.showLong(result.message)
                }
            }
        }

    }
}
