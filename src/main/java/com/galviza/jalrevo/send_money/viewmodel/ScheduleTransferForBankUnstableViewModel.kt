package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import app.sendmoney.api.SendMoneyApis
import app.sendmoney.recipient.CreateBookTransferCall
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableListReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableOrderReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableReq
import com.galviza.jalrevo.send_money.bean.req.TransferBankChannelInfoReq
import com.galviza.jalrevo.send_money.bean.req.TransferToBankHomeRecipientsReq
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableListResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableResp
import com.galviza.jalrevo.send_money.bean.resp.TransferBankChannelInfoResp
import com.galviza.jalrevo.util.ToastUtils

/**
 * Booked transfers to a bank whose channel is unstable: the booking form, the duplicate and
 * stranger checks before booking, the booking itself, its detail and the booking history.
 */
class ScheduleTransferForBankUnstableViewModel(application: Application) : BaseViewModel(application) {

    /** The booking form for the entered amount and account. */
    val scheduleErrorLiveData: SingleLiveData<ScheduleTransferForBankUnstableResp?> = SingleLiveData()
    /** The booking: its loading state, then its result. */
    val beneficiaryLiveData: SingleLiveData<Any> = SingleLiveData()
    /** The account lookup while the account is typed. */
    val scheduleLoadingLiveData: SingleLiveData<VerifyPaymentInfoRsp> = SingleLiveData()
    /** The account lookup asked for on submit: a found account goes on to the booking. */
    val scheduleToastEvent: SingleLiveData<VerifyPaymentInfoRsp> = SingleLiveData()
    /** The channel info of an account that is not booked yet. */
    val scheduleFinishEvent: SingleLiveData<TransferBankChannelInfoResp?> = SingleLiveData()
    @JvmField
    val scheduleResultLiveData: SingleLiveData<ScheduleTransferForBankUnstableOrderResp?> = SingleLiveData()
    val beneficiaryErrorLiveData: SingleLiveData<String> = SingleLiveData()
    val scheduleLiveData: SingleLiveData<ScheduleTransferForBankUnstableListResp?> = SingleLiveData()
    /** The beneficiaries matching the search, then the one picked. */
    val scheduleNavigationEvent: SingleLiveData<Any> = SingleLiveData()
    val beneficiaryListResult: SingleLiveData<Any?> = SingleLiveData()

    private val service get() = SendMoneyApis.service

    fun getScheduleTransferInfo(req: ScheduleTransferForBankUnstableReq) {
        AppToolkit.runWithCallbacks(this, { service.getBookTransferForm(req) }, {
            if (it.isSuccess) scheduleErrorLiveData.value = it.data else ToastUtils.showShort(it.respMsg)
        }, { ToastUtils.showShort(it) })
    }

    fun checkIsDuplicate(req: TransferBankChannelInfoReq) {
        AppToolkit.runWithCallbacks(this, { service.getChannelInfo(req) }, {
            if (it.isSuccess) scheduleFinishEvent.value = it.data else ToastUtils.showShort(it.respMsg)
        }, { ToastUtils.showShort(it) })
    }

    /** [submit] tells a lookup asked for by the submit button from one made while typing. */
    fun checkStrangerAccount(req: VerifyPaymentInfoReq, submit: Boolean = false) {
        AppToolkit.runWithCallbacks(this, { service.strangerCheckV2(req) }, { rsp ->
            rsp?.let { if (submit) scheduleToastEvent.setValue(it) else scheduleLoadingLiveData.setValue(it) }
        }, { ToastUtils.showShort(it) })
    }

    fun createBookTransfer(req: ScheduleTransferForBankUnstableOrderReq) {
        AppToolkit.runLoadingRequest(this, { CreateBookTransferCall(req) }, beneficiaryLiveData, 0L)
    }

    fun getScheduleResult(orderId: String?) {
        AppToolkit.runWithCallbacks(this, { service.getBookTransferDetail(orderId) }, {
            if (it.isSuccess) scheduleResultLiveData.value = it.data else beneficiaryErrorLiveData.setValue(it.respMsg ?: "")
        }, { beneficiaryErrorLiveData.setValue(it) })
    }

    fun getOrderList(pageNo: Int, year: Int?, month: Int?) {
        val req = ScheduleTransferForBankUnstableListReq().apply {
            pageNum = pageNo
            completedYear = year
            completedMonth = month
        }
        AppToolkit.runWithCallbacks(this, { service.getBookTransferList(req) }, {
            if (it.isSuccess) scheduleLiveData.value = it.data
            else {
                ToastUtils.showShort(it.respMsg)
                scheduleLiveData.value = null
            }
        }, {
            ToastUtils.showShort(it)
            scheduleLiveData.value = null
        })
    }

    /** The bank beneficiaries whose name or account number contains [keyword]; all for an empty one. */
    fun getScheduleBeneficiaries(keyword: String) {
        val req = TransferToBankHomeRecipientsReq().apply { pageSize = Int.MAX_VALUE }
        AppToolkit.runWithCallbacks(this, { service.queryBankAllRecipients(req) }, { resp ->
            if (!resp.isSuccess) ToastUtils.showShort(resp.respMsg)
            val all = if (resp.isSuccess) resp.data.orEmpty() else emptyList()
            val key = keyword.trim()
            val found = if (key.isEmpty()) all else all.filter { bean ->
                listOf(
                    bean.recipientFirstName, bean.recipientLastName, bean.recipientNickname,
                    bean.recipientAccountNumber
                ).any { it?.contains(key, ignoreCase = true) == true }
            }
            scheduleNavigationEvent.setValue(found)
        }, {
            ToastUtils.showShort(it)
            scheduleNavigationEvent.setValue(emptyList<RecipientListResp.RecipientBean>())
        })
    }

    fun selectBeneficiary(bean: RecipientListResp.RecipientBean) {
        scheduleNavigationEvent.setValue(bean)
    }
}
