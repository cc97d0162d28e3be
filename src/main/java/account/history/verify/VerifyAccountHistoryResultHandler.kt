/*
 * Reacts to ResultState updates from the history-verification requests. Mode 0 handles loading the
 * question list, and any other mode handles checking the submitted answers. In both modes, the
 * loading dialog on baseFragment is shown for LoadingState and hidden on success or error. A
 * successful load binds the list, replaces the fragment with a fresh one, or finishes the activity
 * when no list arrives. A successful check loads another list, passes the verify token to the
 * security flow, or shows a failure dialog.
 */
package account.history.verify

import account.callbacks.DialogDismissListener
import android.view.Gravity
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.click2.ViewClickHandler
import app.dialog3.DialogBuilders
import app.view.showFragmentToast
import app.util.AppCommonUtils
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.account.bean.AccountHistoryListRsp
import com.galviza.jalrevo.account.bean.rsp.VerifyAccountHistoryRsp
import com.galviza.jalrevo.account.ui.activity.VerifyAccountHistoryActivity
import com.galviza.jalrevo.account.ui.fragment.history.VerifyAccountHistoryFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.util.ToastUtils

class VerifyAccountHistoryResultHandler(
    val baseFragment: VerifyAccountHistoryFragment,
    val fragment: VerifyAccountHistoryFragment,
    val mode: Int
) : (Any) -> Unit {
    override fun invoke(obj: Any) {
        when (mode) {
            // Result of loading the history question list
            0 -> {
                // The cast throws ClassCastException if anything other than a ResultState is
                // passed in.
                when (val state = obj as ResultState<*>) {
                    is LoadingState -> {
                        baseFragment.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        baseFragment.showLoadingDialog(false, true)
                        val result = state.data as CommonBeanResult<*>
                        if (result.isSuccess) {
                            // The payload may be null, and a null ends this screen in both
                            // branches below.
                            val data = result.data as AccountHistoryListRsp?
                            if (data == null) {
                                // The next security step runs only when both a security flow and
                                // an already bound list exist. If the very first load returns
                                // nothing, for example, historyList is still null and the help
                                // page opens instead.
                                if (fragment.securityFlow != null && fragment.historyList != null) {
                                    fragment.securityFlow?.nextStep(
                                        fragment.requireActivity(),
                                        "securityQuestion"
                                    )
                                } else {
                                    AppCommonUtils.openUrl(
                                        "/h5/help/service"
                                    )
                                }
                                // The activity finishes in both cases, after the navigation call
                                // has been made.
                                fragment.activity?.finish()
                            } else if (fragment.historyList != null) {
                                fragment.activity?.let {
                                    // Only a VerifyAccountHistoryActivity host can do the
                                    // replacement; under any other host the new data is dropped.
                                    if (fragment.activity is VerifyAccountHistoryActivity) {
                                        val activity =
                                            fragment.activity as VerifyAccountHistoryActivity
                                        // commitAllowingStateLoss lets the swap go through even
                                        // after the activity has saved its state, but the
                                        // transaction may then be lost if that state is restored.
                                        activity.supportFragmentManager
                                            .beginTransaction()
                                            .replace(
                                                ResourceIds.fragmentContainer,
                                                Companion.newInstance(
                                                    data,
                                                    activity.securityFlowInfo
                                                )
                                            )
                                            .commitAllowingStateLoss()
                                    }
                                }
                            } else {
                                // On a first load the list is stored before binding, so the next
                                // successful load takes the replace path above.
                                fragment.historyList = data
                                fragment.bindHistory(data)
                            }
                        } else {
                            // When the response reports failure, its message is shown as a toast
                            // and the screen stays as it is.
                            fragment.showFragmentToast(result.getRespMsg())
                        }
                    }

                    is ErrorResult -> {
                        baseFragment.showLoadingDialog(false, true)
                        // On a request error, the error is shown as a long toast and the screen
                        // stays.
                        ToastUtils.showLong(state.error)
                    }
                }
            }

            // Result of verifying the submitted answers
            else -> {
                when (val state = obj as ResultState<*>) {
                    is LoadingState -> {
                        baseFragment.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        baseFragment.showLoadingDialog(false, true)
                        val result = state.data as CommonBeanResult<*>
                        if (result.isSuccess) {
                            // Unlike the load branch, the payload here is cast to a non-null type,
                            // so a null data would throw.
                            val data = result.data as VerifyAccountHistoryRsp
                            if (data.result) {
                                // Correct answer with endFlag false: another question list is
                                // requested with the same flow id and mobile.
                                if (!data.endFlag) {
                                    fragment.viewModel?.loadHistory(
                                        fragment.securityFlow?.flowId,
                                        fragment.securityFlow?.mobile
                                    )
                                } else {
                                    // Last question passed: the token is set on the flow before
                                    // nextStep, so that call receives the flow with the token in
                                    // place.
                                    fragment.securityFlow?.securityVerifyToken =
                                        data.securityVerifyToken
                                    fragment.securityFlow?.nextStep(
                                        fragment.activity,
                                        "securityQuestion"
                                    )
                                }
                            } else {
                                // Wrong answer: a fail-style dialog titled with the wrong-answer
                                // string is shown, and its dismissal is routed to
                                // DialogDismissListener with the fragment.
                                val successFailBuilder = SuccessFailBuilder(fragment.requireContext())
                                successFailBuilder.type = 102
                                successFailBuilder.applyFail()
                                successFailBuilder.title = successFailBuilder.context.getString(StringIds.ac_wrong_answer)
                                successFailBuilder.build(1500)
                                    .setOnDismissListener(DialogDismissListener(fragment, 8))
                            }
                        } else if ("SA0001" == result.getRespCode() || "CFRONT_800115" == result.getRespCode()) {
                            // Only the response codes SA0001 and CFRONT_800115 get this cancelable
                            // dialog, which shows the server message and a customer-care button
                            // handled by ViewClickHandler.
                            val context = fragment.requireContext()
                            val respMsg = result.getRespMsg()
                            val clickHandler = ViewClickHandler(fragment, 25)
                            val dialogBuilder = DialogBuilders(context)
                            dialogBuilder.type = 1
                            dialogBuilder.setTitle(StringIds.ac_wrong_answer)
                            dialogBuilder.msg = respMsg
                            dialogBuilder.setOkButton(
                                StringIds.ac_contact_customer_care,
                                clickHandler
                            )
                            dialogBuilder.cancelable = true
                            dialogBuilder.gravity = Gravity.CENTER_HORIZONTAL
                            dialogBuilder.show()
                        } else {
                            // Any other failure code shows the server message in a ToastDialog.
                            val context = fragment.requireContext()
                            val respMsg = result.getRespMsg()
                            val dialog = ToastDialog(context, Layout2.cv_toast_dialog)
                            ScreenHelpers.setToastContent(dialog, respMsg, null, dialog, 0)
                            ScreenHelpers.showToastWithIcon(dialog, null, dialog, 2000L)
                        }
                        // The single-argument call on fragment runs after every success branch, in
                        // addition to the two-argument call on baseFragment above.
                        fragment.showLoadingDialog(false)
                    }

                    is ErrorResult -> {
                        baseFragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                        // As in the success case, both loading-dialog calls run here, the one on
                        // baseFragment and then the one on fragment.
                        fragment.showLoadingDialog(false)
                    }
                }
            }
        }
    }
}
