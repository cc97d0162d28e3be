/*
 * Reacts to the states of the find-friends requests. Mode 0 loads the queried phone list into both
 * the activity's contacts and its adapter. Any other mode shares an invite text built from the
 * returned link. Both modes show the loading dialog during the request, hide it when the request
 * ends and toast the error text on failure.
 */
package app.contacts

import android.text.TextUtils
import app.share.ShareUtils
import app.resources.ids.StringResIds
import com.galviza.jalrevo.contacts.bean.resp.QueryPhonesData
import com.galviza.jalrevo.contacts.ui.activity.FindInviteFriendsActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * Observes request states for [FindInviteFriendsActivity]; [mode] selects which response is handled.
 */
class InviteFriendsResponseHandler(
    private val activity: FindInviteFriendsActivity,
    private val hostActivity: FindInviteFriendsActivity,
    private val mode: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(state: Any?) {
        // A non-ResultState input throws ClassCastException. An unhandled ResultState kind throws
        // NoWhenBranchMatchedException.
        val response = state as ResultState<*>
        when (mode) {
            // Fills the contacts list and its adapter
            0 -> {
                if (response is LoadingState) {
                    activity.showLoadingDialog(true, true)
                } else if (response is SuccessResult<*>) {
                    activity.showLoadingDialog(false, true)
                    // The list is cast without checking its element type, and its items may be
                    // null.
                    val list2 = response.data as ArrayList<QueryPhonesData?>
                    val d = hostActivity
                    // Both the backing list and the adapter are cleared before the new data goes
                    // in. Repeated responses therefore replace the old entries instead of adding
                    // to them.
                    d.contacts.clear()
                    d.contacts.addAll(list2)
                    d.adapter?.clearData()
                    d.adapter?.addData(list2)
                } else if (response is ErrorResult) {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(response.error)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            // Shares the invite text with the returned link
            else -> {
                if (response is LoadingState) {
                    activity.showLoadingDialog(true, true)
                } else if (response is SuccessResult<*>) {
                    activity.showLoadingDialog(false, true)
                    val result = response.data as CommonStringResult
                    // If the link is empty or null, the dialog is hidden and nothing else happens.
                    if (!TextUtils.isEmpty(result.data)) {
                        val d = hostActivity
                        // The share text is the ct_share_to_invite_s format, filled with the
                        // activity's invite code and then the returned link.
                        ShareUtils.shareText(
                            d,
                            d.getString(
                                StringResIds.ct_share_to_invite_s,
                                d.inviteCode,
                                result.data
                            )
                        )
                    }
                } else if (response is ErrorResult) {
                    activity.showLoadingDialog(false, true)
                    ToastUtils.showLong(response.error)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
