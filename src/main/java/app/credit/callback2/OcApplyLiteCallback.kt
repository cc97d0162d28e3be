/*
 * Reacts to the steps of an apply flow on OcApplyLiteActivity, chosen by mode. Mode 1 turns a
 * successful init response into an apply request started through AppToolkit.runRequest. Mode 0
 * reads an apply result and finishes the activity, or for a pending status schedules a 10-second
 * delayed rerun in mode 2. Mode 2 and other modes post event 344 and close the activity.
 */
package app.credit.callback2

import app.api.calls.ApplyOkCardCoroutine
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.bean.req.OcApplyReq
import com.galviza.jalrevo.credit.bean.resp.CLInitResp
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultResp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyLiteActivity
import com.galviza.jalrevo.credit.ui.viewmodel.OcApplyLiteViewModel
import app.event.EventPoster
import app.resources7.ResourceIds
import app.view.showContextToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * mode 0: apply result, mode 1: init result, other modes: delayed finish.
 */
class OcApplyLiteCallback(
    val activity: OcApplyLiteActivity,
    val mode: Int,
) : Function1<Any?, Unit> {

    /**
     * In modes 0 and 1, a null or non-ResultState argument makes the cast throw.
     */
    override fun invoke(o1: Any?) {
        when (mode) {
            0 -> {
                when (val resultState = o1 as ResultState<*>) {
                    is LoadingState -> {
                        // 加载中不做处理
                    }
                    is SuccessResult<*> -> {
                        val result = resultState.data as OcApplyResultResp
                        // A failed response toasts its respMsg and finishes in the else branch,
                        // while a successful one is split by applyStatus.
                        if (result.isSuccess) {
                            val applyStatus = result.data?.applyStatus
                            when (applyStatus) {
                                1 -> {//成功
                                    // Status 1 posts MessageEvent 344 on the default EventBus, the
                                    // same event code the delayed mode-2 path posts through
                                    // EventPoster.
                                    EventBus.getDefault().post(MessageEvent(344))
                                    activity.finish()
                                }

                                2 -> {//失败
                                    activity.showContextToast(activity.getString(ResourceIds.cs_msg_apply_okcard_fail))
                                    activity.finish()
                                }
                                else -> {//1和2之外的状态视为中间态
                                    // Any other status, including a null payload or status, waits
                                    // 10 seconds on the io scheduler and then, on the main thread,
                                    // runs a fresh mode-2 callback that posts event 344 and
                                    // finishes. The Boolean it receives is ignored.
                                    activity.addSubscription(
                                        Observable.just(true)
                                            .delay(10, TimeUnit.SECONDS, Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                { OcApplyLiteCallback(activity, 2).invoke(it) },
                                            )
                                    )
                                }
                            }
                        } else {
                            activity.showLoadingDialog(false)
                            activity.showLoadingDialog(false)
                            activity.showContextToast(result.respMsg)
                            activity.finish()
                        }
                    }
                    is ErrorResult -> {
                        // A transport error only hides the loading dialog and toasts; unlike a
                        // failed response, it leaves the activity open.
                        activity.showLoadingDialog(false)
                        activity.showContextToast(resultState.error)
                    }
                }
            }

            1 -> {
                when (val resultState = o1 as ResultState<*>) {
                    is LoadingState -> {
                        // 加载中不做处理
                    }

                    is SuccessResult<*> -> {
                        val initResp = resultState.data as CLInitResp
                        if (initResp.isSuccess) {
                            val pageType = activity.pageType
                            // Counts installed packages for the request: a null package manager, a
                            // null or empty list, or any exception from the lookup all yield 0, so
                            // the request is still built.
                            val installedAppsCount = try {
                                val applicationInfos =
                                    activity.packageManager?.getInstalledPackages(0)
                                if (applicationInfos.isNullOrEmpty()) {
                                    0
                                } else {
                                    applicationInfos.size
                                }
                            } catch (e: Exception) {
                                0
                            }
                            // Uses a fixed "CASHIER_PAGE" value, the activity's pageType, an empty
                            // string and two false flags; a null init payload sends a null
                            // applyId.
                            val applyReq = OcApplyReq(
                                "CASHIER_PAGE",
                                pageType,
                                "",
                                installedAppsCount,
                                false,
                                false,
                                initResp.data?.applyId
                            )
                            val model = activity.viewModel as OcApplyLiteViewModel
                            // Starts the apply call with the activity's view model and its
                            // ocApplyResult; the remaining arguments are fixed values.
                            AppToolkit.runRequest(model, ApplyOkCardCoroutine(applyReq, null), model.ocApplyResult, 0L, false, false, 28)
                        } else {
                            activity.showContextToast(initResp.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        // An init error toasts before hiding the loading dialog and leaves the
                        // activity open.
                        activity.showContextToast(resultState.error)
                        activity.showLoadingDialog(false)
                    }
                }
            }

            else -> {
                EventPoster.post(344, EventBus.getDefault())
                activity.finish()
            }
        }
    }

    // the first activity argument is ignored
    constructor(owner: OcApplyLiteActivity, activity: OcApplyLiteActivity) : this(activity, 0)
}
