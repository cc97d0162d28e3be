package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.sendmoney.api.SendMoneyApis
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountResp
import com.galviza.jalrevo.send_money.bean.resp.VoiceNotifyResp
import request.launchRequest
import resource.Resource

/**
 * Pay-me page: the member's poster (collection) accounts, the voice notify switch and the
 * merchant lookups started from the account cards.
 */
class PayMeViewModel(application: Application) : BaseViewModel(application) {

    val posterAccountLiveData: MutableLiveData<List<PosterAccountBean>> = MutableLiveData()
    val payMeToastEvent: SingleLiveData<String> = SingleLiveData()
    val payMeQrLiveData: MutableLiveData<ResultState<CommonBeanResult<VoiceNotifyResp?>>> = MutableLiveData()
    val payMeErrorLiveData: SingleLiveData<String> = SingleLiveData()
    val payMeLoadingLiveData: SingleLiveData<ResultState<CommonBeanResult<PosterAccountResp?>>> = SingleLiveData()
    val posterResult: SingleLiveData<ResultState<*>> = SingleLiveData()
    val merchantAccountResult: SingleLiveData<ResultState<*>> = SingleLiveData()

    /** The poster accounts as the service returns them, loaded by refresh(). */
    val posterAccountResult: MutableLiveData<Resource<PosterAccountResp>> = MutableLiveData()

    /** The cash-back label image of a merchant account (the label's image URL). */
    val cashBackLiveData: MutableLiveData<Resource<Any?>> = MutableLiveData()

    /** The voice notify setting as queried. */
    val voiceNotifyLiveData: MutableLiveData<Resource<Any?>> = MutableLiveData()

    /** The answer to switching the voice notify setting. */
    val voiceToggleLiveData: MutableLiveData<Resource<Any?>> = MutableLiveData()

    /** A merchant account to open on the merchant page. */
    val merchantNavigateLiveData: MutableLiveData<Resource<Any?>> = MutableLiveData()

    /** Reloads the poster accounts into posterAccountResult. */
    fun refresh() {
        launchRequest({ SendMoneyApis.service.queryPosterAccount() }, posterAccountResult)
    }

    fun loadPosterAccount() {
        AppToolkit.runWithCallbacks(this, { SendMoneyApis.service.queryPosterAccount() }, { resp ->
            if (resp.isSuccess) {
                val accounts = ArrayList(resp.data?.accountDetailList ?: arrayListOf())
                // The adapter shows the accounts in pairs: a single account gets a blank
                // companion card.
                if (accounts.size == 1) accounts.add(PosterAccountBean())
                posterAccountLiveData.value = accounts
            } else {
                payMeToastEvent.setValue(resp.respMsg)
            }
        }, { message ->
            payMeErrorLiveData.setValue(message)
        })
    }
}
