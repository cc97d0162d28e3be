/*
 * Reacts to loading, success and error states of the add-fave requests. Every mode shows the
 * loading dialog while a request runs, hides it when the request ends and toasts the error text on
 * failure. Modes 0 and 1 pass the submit result to AddNewFaveActivity.onSubmitResult. Mode 2 fills
 * the form from a queried relationship, and mode 3 stores the number's last relationship as the
 * placeholder that the relationship clicks check. The default mode receives the member check: for
 * a member it adds or submits the relationship, otherwise it opens an invite dialog.
 */
package app.contacts

import android.text.TextUtils
import app.contacts2.AddRelationShipSuspendLambda
import app.resources.ids.StringResIds
import app.util.CommonUtils
import app.view.showContextToast
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import com.galviza.jalrevo.contacts.bean.resp.CheckUserByNumberRsp
import com.galviza.jalrevo.contacts.bean.resp.QueryRelationShipResp
import com.galviza.jalrevo.contacts.ui.activity.AddNewFaveActivity
import com.galviza.jalrevo.contacts.ui.dialog.AddLinkFaveNotPPUserDialog
import com.galviza.jalrevo.contacts.ui.viewmodel.JalreVoFriendsViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * Observes request states for [AddNewFaveActivity]; [mode] selects which response is handled.
 */
class AddFaveResponseHandler(
    private val activity: AddNewFaveActivity,
    private val hostActivity: AddNewFaveActivity,
    private val mode: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(state: Any?) {
        // The cast throws ClassCastException for anything that is not a ResultState, including
        // null. A ResultState that is none of the three handled kinds throws
        // NoWhenBranchMatchedException.
        val response = state as ResultState<*>
        when (mode) {
            // Submit result
            0 -> when (response) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    AddNewFaveActivity.onSubmitResult(
                        hostActivity,
                        response.data as CommonResult
                    )
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(response.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Submit result, same handling as mode 0
            1 -> when (response) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    AddNewFaveActivity.onSubmitResult(
                        hostActivity,
                        response.data as CommonResult
                    )
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(response.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Fills the form from a queried relationship
            2 -> when (response) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    val result1 = response.data as CommonBeanResult<*>
                    // A business failure that still arrived as a success state shows the server's
                    // message instead of changing the form.
                    if (result1.isSuccess) {
                        val data = result1.data
                        if (data != null) {
                            val d = hostActivity
                            val queryResp = data as QueryRelationShipResp
                            d.binding?.let { b -> b.editName.setText(queryResp.uniqueName) }
                            d.binding?.let { b -> b.editRemark.setText(queryResp.remark) }
                            // The deselect, change and select order keeps a single option marked,
                            // as in AddFaveClickListener's mode 0.
                            val relationship = CommonUtils.roundToInt(queryResp.relationship)
                            if (d.relationshipType != relationship) {
                                d.setRelationshipSelected(false)
                                d.relationshipType = relationship
                                d.setRelationshipSelected(true)
                            }
                        }
                    } else {
                        showContextToast(hostActivity, result1.getRespMsg())
                    }
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(response.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Stores the last relationship of the number
            3 -> when (response) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    val result = response.data as CommonBeanResult<*>
                    if (result.isSuccess) {
                        val data = result.data
                        // Both a missing body and a null relationship become the empty string,
                        // which lets the user pick any relationship afterwards.
                        val relationship = if (data != null) {
                            (data as QueryRelationShipResp).relationship ?: ""
                        } else {
                            ""
                        }
                        hostActivity.placeholder = relationship
                    } else {
                        showContextToast(hostActivity, result.getRespMsg())
                    }
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(response.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            // Adds the relationship when the number belongs to a member, otherwise offers an invite
            else -> when (response) {
                is LoadingState -> activity.showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    activity.showLoadingDialog(false, true)
                    val result1 = response.data as CommonBeanResult<*>
                    if (result1.isSuccess) {
                        val d = hostActivity
                        // Only the memberUser flag decides between binding the member and offering
                        // the invite dialog.
                        if ((result1.data as CheckUserByNumberRsp).memberUser) {
                            val phone = d.getPhoneNumber()
                            // This is a substring test against the logged-in user's number. For
                            // example, a stored "6281234567890" contains an entered "81234567890",
                            // so the bind is refused.
                            if (BaseApplication.get().getUser().phoneNumber.contains(phone)) {
                                ToastUtils.showLong(
                                    d.getString(StringResIds.ct_cannot_bind_self)
                                )
                            } else if (TextUtils.isEmpty(d.phone)) {
                                val req = AddRelationShipReq()
                                req.phone = d.getPhoneNumber()
                                // The relationship number is sent as text, so 3 becomes "3".
                                req.relationship = d.relationshipType.toString()
                                req.remark = d.binding?.editRemark?.text?.toString()
                                req.uniqueName =
                                    d.binding?.editName?.text?.toString()
                                // The request is posted to friendsData. If the view model is null,
                                // nothing is sent.
                                req.firstSource = d.finalSource

                                (d.viewModel as JalreVoFriendsViewModel?)?.let { vm ->
                                    vm.runRequest(AddRelationShipSuspendLambda(req, null), vm.friendsData)
                                }
                            } else {
                                d.submitFave()
                            }
                        } else {
                            // A number with no member account gets the dialog, with a
                            // NotPpUserCallback bound to the same activity.
                            val rawDialog = AddLinkFaveNotPPUserDialog(
                                d,
                                NotPpUserCallback(d)
                            )
                            rawDialog.show()
                        }
                    } else {
                        showContextToast(hostActivity, result1.getRespMsg())
                    }
                }
                is ErrorResult -> {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(response.error)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
