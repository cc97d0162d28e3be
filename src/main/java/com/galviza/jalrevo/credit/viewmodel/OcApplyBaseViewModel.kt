package com.galviza.jalrevo.credit.viewmodel

import android.app.Application
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import app.cache.CreditRepository
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.credit.ui.activity.okcard.CLPreApplyRequest
import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactAuditReq
import com.galviza.jalrevo.credit.bean.resp.OcApplyDoc
import com.galviza.jalrevo.core.base.ErrorResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Each apply step has its own stream. Only the overall result has a matching error stream, and it
 * carries the same type as the result.
 */
class OcApplyBaseViewModel(application: Application) : BaseViewModel(application) {
    val applyResult = SingleLiveData<ResultState<*>>()
    val applyError = SingleLiveData<ResultState<*>>()

    /**
     * The request-state streams below are filled by the apply screens' requests.
     */
    val applyStatus = SingleLiveData<ResultState<*>>()
    val applyProgress = SingleLiveData<ResultState<*>>()

    val oneLoopData = SingleLiveData<ResultState<*>>()
    val applyTerm = SingleLiveData<ResultState<*>>()
    val uploadFaceResultLiveData = SingleLiveData<ResultState<*>>()
    val applyNotice = SingleLiveData<List<String>>()
    val applyDocs = SingleLiveData<String>()

    /** The apply's documents, as [queryApplyDocs] loads them (OcGetInstallmentCreditActivity). */
    val applyDocList = SingleLiveData<List<OcApplyDoc>?>()
    val applyBank = SingleLiveData<ResultState<*>>()
    val skipOneLoopData = SingleLiveData<ResultState<*>>()
    val applyContact = SingleLiveData<ResultState<*>>()
    val applySubmit = SingleLiveData<ResultState<*>>()

    /**
     * Requests the apply's audit result into [applySubmit]. With any contact field given, the
     * contacts step is submitted with it (the labels, picked and typed names/numbers and the own
     * number); with none, only the result of [applyId] is asked for.
     */
    fun getAuditResult(
        applyId: String?,
        firstLabel: String? = null,
        secondLabel: String? = null,
        firstContactNameLabel: String? = null,
        firstContactPhoneLabel: String? = null,
        secondContactNameLabel: String? = null,
        secondContactPhoneLabel: String? = null,
        firstContactNameInput: String? = null,
        firstContactPhoneInput: String? = null,
        secondContactNameInput: String? = null,
        secondContactPhoneInput: String? = null,
        selfPhone: String? = null
    ) {
        val contacts = listOf(
            firstLabel, secondLabel, firstContactNameLabel, firstContactPhoneLabel,
            secondContactNameLabel, secondContactPhoneLabel, firstContactNameInput,
            firstContactPhoneInput, secondContactNameInput, secondContactPhoneInput, selfPhone
        )
        val service = CreditRepository.getInstance().service
        if (contacts.all { it == null }) {
            AppToolkit.runRequest(this, { service.getAuditResult(applyId) }, applySubmit)
        } else {
            val req = OcContactAuditReq(
                applyId, firstLabel, secondLabel, firstContactNameLabel, firstContactPhoneLabel,
                secondContactNameLabel, secondContactPhoneLabel, firstContactNameInput,
                firstContactPhoneInput, secondContactNameInput, secondContactPhoneInput, selfPhone
            )
            AppToolkit.runRequest(this, { service.getAuditResult(req) }, applySubmit)
        }
    }

    /**
     * Sends the cash loan pre-apply; its audit result goes to [applySubmit].
     */
    fun clPreApplyResult(req: CLPreApplyRequest) {
        AppToolkit.runRequest(this, { CreditRepository.getInstance().service.clPreApply(req) }, applySubmit)
    }

    /**
     * Loads the apply's documents into [applyDocList]; a refused answer or a failed call goes to
     * [applyError] with its message.
     */
    fun queryApplyDocs() {
        viewModelScope.launch {
            try {
                val rsp = CreditRepository.getInstance().service.getApplyDocs()
                if (rsp.isSuccess) {
                    applyDocList.postValue(rsp.data)
                } else {
                    applyError.postValue(ErrorResult(rsp.respMsg ?: ""))
                }
            } catch (e: Exception) {
                applyError.postValue(ErrorResult(e.message ?: e.toString()))
            }
        }
    }

    /** Whether the screen's agreement box is ticked; each tick of the box flips it. */
    @JvmField var applyAgreed: Boolean = false

    fun changeApplyState() {
        applyAgreed = !applyAgreed
    }

    /**
     * The protocol page the screen's privacy link opens, in OcOpenProtocolDialog's numbering
     * (1 terms and conditions, 2 privacy policy): the privacy policy once the box is ticked, none
     * before (the link is enabled only while the box is ticked).
     */
    fun getProtocolType(): Int? = if (applyAgreed) 2 else null
}
