/*
 * Turns the states of a loan-link request into actions on the deep-link entry activity. A loading
 * state shows the dialog. Success or error hides it and then finishes the activity. On success, a
 * non-empty deeplink is opened. Without a deeplink, the app goes home only when the activity list
 * holds exactly one entry.
 */
package app.credit.callback

import android.text.TextUtils
import app.util.AppCommonUtils
import app.util.IntentFactory
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.rsp.CommonLinkRsp
import com.galviza.jalrevo.credit.ui.activity.LoanDeepLinkEntryActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils

class LoanLinkResultHandler(
    private val loadingView: LoanDeepLinkEntryActivity,
    private val activity: LoanDeepLinkEntryActivity,
    // 所有 action 的处理相同
    action: Int,
) : Function1<ResultState<CommonBeanResult<CommonLinkRsp>>, Unit> {
    override fun invoke(state: ResultState<CommonBeanResult<CommonLinkRsp>>) {
        if (state is LoadingState) {
            loadingView.showLoadingDialog(true, true)
        } else if (state is SuccessResult) {
            loadingView.showLoadingDialog(false, true)
            val data = (state as SuccessResult<CommonBeanResult<CommonLinkRsp>>).data
            // A failed response only toasts its message; its deeplink is still read and opened
            // below.
            if (!data.isSuccess()) {
                ToastUtils.showLong(data.respMsg)
            }
            if (!TextUtils.isEmpty(data.data.deeplink)) {
                IntentFactory.openDeepLink(
                    activity,
                    data.data.deeplink,
                )
            } else if (ActivityUtils.getActivityList().size == 1) {
                AppCommonUtils.gotoHome(null)
            }
            // finish runs on every success path, including when neither a deeplink nor home
            // navigation happens.
            activity.finish()
        } else if (state is ErrorResult) {
            loadingView.showLoadingDialog(false, true)
            ToastUtils.showLong(state.error)
            activity.finish()
        }
    }
}
