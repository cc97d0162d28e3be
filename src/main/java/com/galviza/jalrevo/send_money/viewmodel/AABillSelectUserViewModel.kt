package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.QueryRecipientReq
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.resp.AABillGroupResp
import request.launchRequest
import resource.Resource

/**
 * Choosing the members of a split-bill group: the user's recipients or an existing group's
 * members as candidates, and saving the group.
 */
class AABillSelectUserViewModel(application: Application) : BaseAABillViewModel(application) {

    val recipientsLiveData: MutableLiveData<Resource<RecipientListResp>> = MutableLiveData()

    val groupMembersLiveData: MutableLiveData<Resource<CommonBeanResult<AABillGroupResp>>> = MutableLiveData()

    val saveGroupLiveData: MutableLiveData<Resource<CommonResult>> = MutableLiveData()

    /** The user's recipients (sent and received), the first page of RECIPIENT_PAGE_SIZE. */
    fun queryRecipients() {
        val req = QueryRecipientReq()
        req.source = QueryRecipientReq.SOURCE_TYPE_ALL
        req.pageNum = 1
        req.pageSize = RECIPIENT_PAGE_SIZE
        launchRequest({ SendMoneyApis.service.queryRecipients(req).blockingFirst() }, recipientsLiveData)
    }

    fun queryGroupMembers(groupName: String?) {
        launchRequest({ SendMoneyApis.service.queryAABillGroupDetail(groupName) }, groupMembersLiveData)
    }

    fun saveGroup(group: AABillGroupResp) {
        launchRequest({ SendMoneyApis.service.saveAABillGroup(group) }, saveGroupLiveData)
    }

    companion object {
        const val RECIPIENT_PAGE_SIZE = 100
    }
}
