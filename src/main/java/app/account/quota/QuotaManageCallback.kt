/*
 * Reacts to the loading, error and success states of two tier-3 quota requests, choosing the
 * response handling by kind. Loading shows a dialog, and both error and success hide it first. For
 * kind 0, an application outcome opens the result screen and closes this one. For any other kind,
 * a quota query result is bound into the activity's manage fragment.
 */
package app.account.quota

import com.galviza.jalrevo.account.bean.rsp.QueryT3QuotaRsp
import com.galviza.jalrevo.account.ui.activity.quota.Tier3QuotaApplyResultActivity
import com.galviza.jalrevo.account.ui.activity.quota.Tier3QuotaManageActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * kind fixes how SuccessResult data is cast: 0 expects CommonResult and any other value expects
 * CommonBeanResult<QueryT3QuotaRsp>, so a mismatched payload throws ClassCastException.
 */
internal class QuotaManageCallback(val view: Tier3QuotaManageActivity, val activity: Tier3QuotaManageActivity, val kind: Int) : Function1<ResultState<*>, Unit> {

    override fun invoke(state: ResultState<*>) {
        when (kind) {
            0 -> run {
                when (state) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                        ToastUtils.showLong(state.error)
                    }
                    is SuccessResult<*> -> {
                        view.showLoadingDialog(false, true)
                        // An application response only carries success or failure plus a message,
                        // so CommonResult is enough here.
                        val apply = state.data as CommonResult
                        if (apply.isSuccess) {
                            // The amount shown on the result screen comes from the activity's own
                            // request, not from the response.
                            Tier3QuotaApplyResultActivity.start(
                                activity,
                                true,
                                activity.request.transactionLimit
                            )
                        } else {
                            // On a rejected application, respMsg is also passed so the result
                            // screen can show the reason.
                            Tier3QuotaApplyResultActivity.start(
                                activity,
                                false,
                                activity.request.transactionLimit,
                                apply.respMsg
                            )
                        }
                        // Runs after both branches, so the manage screen closes whether the
                        // application succeeded or not.
                        activity.finish()
                    }
                }
            }
            else -> run {
            when (state) {
                is LoadingState -> view.showLoadingDialog(true, true)
                is ErrorResult -> {
                    view.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                    ToastUtils.showLong(state.error)
                }
                is SuccessResult<*> -> {
                    view.showLoadingDialog(false, true)
                    // The type argument is unchecked because of JVM erasure, so only the
                    // CommonBeanResult part is verified at this cast.
                    val manage = state.data as CommonBeanResult<QueryT3QuotaRsp>
                    if (manage.isSuccess) {
                        Tier3QuotaManageActivity.defaultRequestCode
                        // The query payload is handed to the fragment held by the activity for
                        // display.
                        activity.manageFragment.value.bindQuota(manage.data)
                    } else {
                        // The dialog is already hidden, so a failed query only surfaces the server
                        // message.
                        ToastUtils.showLong(manage.respMsg)
                    }
                }
            }
        }
        }
    }
}
