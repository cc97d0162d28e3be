/*
 * Turns view model results into screen updates for the betting home activity, with one instance
 * per result stream. Types 0 to 3 each unwrap a ResultState. Apart from type 3, a loading state is
 * ignored, and an error has its message toasted. Any other type receives a quick bet bean
 * directly. Type 0 can also start the race schedule request, and type 3 wraps navigation to
 * transaction history in a loading dialog.
 */
package app.betting.callbacks

import app.betting.requests.bettingRaceSchedule
import app.drawee.AppUtils2 as RouterHome
import app.util.HandlerWrapper
import app.view.setVisibleOrGone
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.betting.R
import com.galviza.jalrevo.betting.bean.BettingQuickILotHomeBean
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.resp.BettingInfoConfigData
import com.galviza.jalrevo.util.ToastUtils

/**
 * Handles the view model results of [BettingHomeActivity]; [type] selects which result is handled.
 */
class BettingHomeHandler(
    @JvmField val activity: BettingHomeActivity,
    @JvmField val type: Int
) : Function1<Any?, Unit> {

    /**
     * The first argument is not kept; owner becomes the activity that every branch of invoke works
     * on.
     */
    constructor(activity: BettingHomeActivity, owner: BettingHomeActivity, type: Int) : this(owner, type)

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                // The cast assumes this instance only observes ResultState values; anything else
                // throws ClassCastException.
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        val result = state.data as CommonBeanResult<*>
                        // A delivered result can still be a business failure, so isSuccess chooses
                        // between applying the data and toasting respMsg.
                        if (result.isSuccess) {
                            val data = result.data as BettingInfoConfigData?
                            if (data != null) {
                                val competitionSwitch = data.competitionSwitch
                                // Only the exact value 1 turns on automatic schedule loading;
                                // null, 0 or any other value skips it.
                                if (competitionSwitch != null && competitionSwitch == 1) {
                                    //自动获取比赛信息
                                    val model = activity.viewModel as BettingDepositViewModel?
                                    if (model != null) {
                                        // The result of this request goes to observeRaceSchedule,
                                        // not back to this branch.
                                        model.runRequest({ bettingRaceSchedule() }, model.observeRaceSchedule)
                                    }
                                }
                                val disclaimer = data.disclaimer
                                // A null or empty disclaimer leaves the tips view untouched, so
                                // any earlier text stays shown.
                                if (!disclaimer.isNullOrEmpty()) {
                                    if (activity.tipsView == null) {
                                        // A ViewStub loses its parent once inflated, and inflating
                                        // it again throws; with no stub or no parent the handler
                                        // stops here and the disclaimer is not shown.
                                        activity.disclaimerStub?.parent ?: return
                                        try {
                                            activity.tipsView =
                                                (activity.disclaimerStub?.inflate())?.findViewById(R.id.tvDisclaimer)
                                            // Clearing the stub makes later results reuse
                                            // tipsView; if findViewById found nothing, later
                                            // results stop at the parent check above.
                                            activity.disclaimerStub = null
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // An inflation failure is only logged, and the
                                            // disclaimer is skipped for this result.
                                            return
                                        }
                                    }
                                    activity.tipsView?.run {
                                        text = disclaimer
                                        setVisibleOrGone(true)
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showLong(result.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                }
            }

            1 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {
                    }

                    is SuccessResult<*> -> {
                        val result = state.data as CommonBeanResult<*>
                        if (result.isSuccess) {
                            activity.bettingRootView?.setCustomerId(result.data as String?)
                        } else {
                            ToastUtils.showLong(result.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                }
            }

            2 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {
                    }
                    is SuccessResult<*> -> {
                        val result = state.data as CommonBeanResult<*>
                        if (result.isSuccess) {
                            activity.raceScheduleView?.updateSchedule(result)
                        } else {
                            // A business failure hides the schedule silently, while an error below
                            // only toasts and leaves the view as it was.
                            activity.raceScheduleView?.setVisibleOrGone(false)
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                }
            }

            3 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> {
                        // Only this type shows a loading dialog, so both the success and error
                        // branches below must dismiss it.
                        activity.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        activity.showLoadingDialog(false, true)
                        val result = state.data as CommonBeanResult<*>
                        // isSuccess is not checked here; the data list becomes JSON through the
                        // shared Gson instance, and a null list sends an empty string.
                        RouterHome.jumpToPathWithStringExtra(
                            "/main/trans_history",
                            (result.data as ArrayList<*>?)?.let { HandlerWrapper.getInstance().gson.toJson(it) } ?: ""
                        )
                    }
                    is ErrorResult -> {
                        activity.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                        // An error still opens transaction history, with an empty extra.
                        RouterHome.jumpToPathWithStringExtra("/main/trans_history", "")
                    }
                }
            }

            else -> {
                // This branch gets a bare bean rather than a ResultState, so it has no loading or
                // error handling.
                val bean = p1 as BettingQuickILotHomeBean
                activity.quickBetView?.bindData(bean)
            }
        }
    }
}
