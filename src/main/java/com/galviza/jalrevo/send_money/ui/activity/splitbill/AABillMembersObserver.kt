/*
 * Observes a split-bill group query and loads its members into AABillSelectUserActivity. Each
 * entry of AABillGroupResp.memberList is copied into a QueryMemberDetailResp.Data and appended to
 * activity.members, after which searchRecipients is called with an empty query. The loading dialog
 * follows showLoading, and errors raise a toast only when showErrorToast is set.
 */
package com.galviza.jalrevo.send_money.ui.activity.splitbill

import androidx.lifecycle.Observer

import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp
import com.galviza.jalrevo.send_money.bean.resp.AABillGroupResp
import com.galviza.jalrevo.util.ToastUtils

import resource.Resource

class AABillMembersObserver<T>(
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
                val resp = response.data as CommonBeanResult<*>
                // A non-success result closes the dialog but shows no message and adds no members.
                if (resp.isSuccess) {
                    val info = resp.data as AABillGroupResp

                    // A null memberList skips the copy, but searchRecipients still runs below.
                    info.memberList?.run {
                        forEach {

                            val member = QueryMemberDetailResp.Data()
                            member.fullName = it.fullName
                            member.headPortrait = it.headPhoto
                            member.memberId = it.memberId
                            member.phone = it.phone
                            member.createTime = it.createTime
                            // Entries are appended to whatever activity.members already holds;
                            // nothing here clears the list first.
                            activity.members.add(member)
                        }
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
