package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import app.sendmoney.api.SendMoneyApis
import app.sendmoney.recipient.QueryPhoneNoFavoriteRecipientsCall
import app.sendmoney.recipient.QueryRecipientLabelCall
import app.sendmoney.recipient.appsaveTransferRecipient
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.bean.AddRecipientReq
import com.galviza.jalrevo.send_money.bean.AddRecipientResp
import com.galviza.jalrevo.send_money.bean.req.QueryRecipientMemberInfoReq
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientMemberInfoResp

/**
 * Exposes one-shot SingleLiveData events for the add-account screen; the Any fields carry what
 * their producers post, so observers must cast what they receive.
 */
class TransferToJalreVoAddAccountViewModel(application: Application) : BaseViewModel(application) {

    /**添加打款账户结果返回*/
    val addAccountResultLiveData = SingleLiveData<AddRecipientResp>()

    /**添加收款账户失败*/
    val addAccountErrorLiveData = SingleLiveData<Any>()

    val addAccountLoadingLiveData = SingleLiveData<Any>()

    val accountCheckLiveData = SingleLiveData<Any>()

    /** The JalreVo recipients that are not favourites yet, offered by the add-from-contacts dialog. */
    val accountInfoLiveData = SingleLiveData<CommonListResultV2<AddFromContactListResp?>>()

    /** The name lookup started while typing (shows the name only). */
    val queryRecipientMemberInfoLiveData = SingleLiveData<QueryRecipientMemberInfoResp>()

    /** The name lookup started from Save (adds the recipient on success). */
    val queryNewRecipientMemberInfoLiveData = SingleLiveData<QueryRecipientMemberInfoResp>()

    /** The recipient labels of the add page: LoadingState, then SuccessResult or ErrorResult. */
    val recipientLabelLiveData = SingleLiveData<Any>()

    /** Loads the phone recipients that are not favourites into accountInfoLiveData. */
    fun queryPhoneNoFavoriteRecipients() {
        AppToolkit.runWithCallbacks(this, { QueryPhoneNoFavoriteRecipientsCall() }, { resp ->
            accountInfoLiveData.value = resp
        }, { AppToolkit.showToast(it) })
    }

    /** Loads the recipient labels into recipientLabelLiveData. */
    fun queryRecipientLabel() {
        AppToolkit.runLoadingRequest(this, { QueryRecipientLabelCall() }, recipientLabelLiveData, 0L)
    }

    /** Saves the recipient; the answer goes to addAccountResultLiveData, a failed request toasts. */
    fun createRecipient(req: AddRecipientReq) {
        AppToolkit.runWithCallbacks(this, { appsaveTransferRecipient(req) }, { resp ->
            if (!resp.isSuccess) {
                AppToolkit.showToast(resp.respMsg)
            }
            addAccountResultLiveData.value = resp
        }, { AppToolkit.showToast(it) })
    }

    /** The typing lookup of the recipient's name into queryRecipientMemberInfoLiveData. */
    fun jalreVoQueryRecipientMemberInfo(req: QueryRecipientMemberInfoReq) {
        queryMemberInfo(req, queryRecipientMemberInfoLiveData)
    }

    /** The Save lookup of the recipient's name into queryNewRecipientMemberInfoLiveData. */
    fun jalreVoQueryNewRecipientMemberInfo(req: QueryRecipientMemberInfoReq) {
        queryMemberInfo(req, queryNewRecipientMemberInfoLiveData)
    }

    /**
     * Looks the recipient up; a request that fails before an answer posts a failed answer
     * carrying its message, so the page shows it in place of the name.
     */
    private fun queryMemberInfo(req: QueryRecipientMemberInfoReq, liveData: SingleLiveData<QueryRecipientMemberInfoResp>) {
        // Typed nullable so the suspend lookup (not the Rx one of the same name) is called.
        val request: QueryRecipientMemberInfoReq? = req
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.queryRecipientMemberInfo(request) }, { resp ->
            liveData.value = resp ?: QueryRecipientMemberInfoResp(null)
        }, { message ->
            liveData.value = QueryRecipientMemberInfoResp(null).apply { respMsg = message }
        })
    }
}
