/*
 * Observes a saved-recipients query and fills AABillSelectUserActivity.members from it. Each
 * RecipientListResp entry is mapped field by field into a QueryMemberDetailResp.Data, then
 * searchRecipients is called with an empty query. The loading dialog follows showLoading on
 * Loading and Success, while a Resource.Error always hides it and raises a toast only when
 * showErrorToast is set.
 */
package com.galviza.jalrevo.send_money.ui.activity.splitbill

import android.text.TextUtils

import androidx.lifecycle.Observer

import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.util.ToastUtils

import resource.Resource

class AABillRecipientsObserver<T>(
    private val showLoading: Boolean,
    private val view: IBaseView,
    private val showErrorToast: Boolean,
    private val activity: AABillSelectUserActivity
) : Observer<T> {
    override fun onChanged(response: T) {
        when (response) {
            is Resource.Loading<*> -> {
                if (showLoading) {
                    view.showLoadingDialog(true)
                }
            }
            is Resource.Success<*> -> {
                if (showLoading) {
                    view.showLoadingDialog(false)
                }
                val resp = response.data as RecipientListResp
                // A non-success response hides the dialog and is otherwise ignored, with no
                // message and no change to the list.
                if (resp.isSuccess) {
                    resp.data.forEach {

                        val member = QueryMemberDetailResp.Data()
                        member.nickName = it.recipientNickname
                        member.firstName = it.recipientFirstName
                        member.lastName = it.recipientLastName
                        // fullName is built only when both parts are non-empty: firstName "A" and
                        // lastName "B" give "A B", while "A" with an empty or null last name gives
                        // an empty string.
                        member.fullName = if (TextUtils.isEmpty(member.firstName)
                            || TextUtils.isEmpty(member.lastName)
                        ) {
                            ""
                        } else {
                            "${member.firstName} ${member.lastName}"
                        }
                        member.headPortrait = it.recipientHeadImage
                        member.userEmail = it.userEmail
                        member.memberId = it.recipientMemberId
                        member.phone = it.recipientPhone
                        member.createTime = it.createTime
                        member.authen = it.isAuther
                        member.jalreVoTag = it.jalreVoTag
                        member.facebookName = it.facebookName
                        // Entries are appended after any existing members, in the same list that
                        // AABillMembersObserver fills.
                        activity.members.add(member)
                    }

                    activity.searchRecipients("")
                }
            }
            is Resource.Error<*> -> {
                view.showLoadingDialog(false)
                if (showErrorToast) {
                    val error = response as Resource.Error<*>
                    ToastUtils.showLong(error.message)
                }
            }
        }
    }
}
