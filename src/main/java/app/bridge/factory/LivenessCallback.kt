package app.bridge.factory

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.util.FaceScanManager
import app.util.IntentFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.airtime.bean.ScheduleTopUpFAQBean
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.credit.bean.req.OcUploadALiFaceResultReq
import com.galviza.jalrevo.credit.ui.fragment.LoanCreditFaceRecFragment
import app.cache.CreditRepository
import com.facebook.imagepipeline.nativecode.AppToolkit
import credit.router.CreditRouterManager
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.jalrevo.lib.liveness.LiveID
import com.jalrevo.lib.liveness.model.CheckResponse

/**
 * [kind] picks the role: 6 holds the P2P cash Retrofit service, 19 closes the bank account
 * drop-down when the finger lifts, 22 opens a schedule top-up FAQ. Built with a [FaceScanManager],
 * it hears the liveness result and hands it to the manager's scan callback.
 */
class LivenessCallback(val target: Any?, private val kind: Int) :
    LiveID.ILiveIDListener, View.OnTouchListener, OnItemClickListener,
    ScanFaceLogicUtil.IScanFaceResultCallBack {

    constructor(kind: Int) : this(null, kind)

    constructor(manager: FaceScanManager) : this(manager, FACE_SCAN)

    lateinit var service: IApiRaldaRelService

    val api: IApiRaldaRelService
        get() = service

    override fun onCompleted(response: CheckResponse, transactionId: String?) {
        val callback = (target as FaceScanManager).callback
        // An empty token counts as a failure even though the capture finished.
        if (TextUtils.isEmpty(response.data.token)) {
            callback?.onFailed(response.respCode, response.respMsg, null)
        } else {
            callback?.onSuccess(
                ALiFaceCheckResultData(
                    response.data.s3Url,
                    response.data.token,
                    response.data.similarity,
                    response.respMsg
                )
            )
        }
    }

    override fun onInterrupted(code: String?, error: String?) {
        onInterrupted(code, error, null)
    }

    override fun onInterrupted(code: String?, msg: String?, addition: String?) {
        (target as FaceScanManager).callback?.onFailed(code, msg, addition)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (kind != 19) throw IllegalStateException("LivenessCallback: no touch for kind $kind")
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            (target as TransferToBankHomeAddBankAccountFragment).binding?.etBankAccount?.dismissDropDown()
        }
        // The touch stays with the list, so its item clicks still fire.
        return false
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind != 22) throw IllegalStateException("LivenessCallback: no item click for kind $kind")
        val item = adapter.getItem(position) as ScheduleTopUpFAQBean
        ActivityUtils.startActivity(IntentFactory.createUrlIntent(view.context, item.url))
    }

    /**
     * Kind 1: the credit face recognition fragment's scan result. The scan shows the fragment's
     * loading state.
     */
    override fun onProcessing() {
        if (kind != 1) throw IllegalStateException("LivenessCallback: no scan result for kind $kind")
        (target as LoanCreditFaceRecFragment).showLoadingDialog(true)
    }

    /**
     * Kind 1: the face image of a finished scan is uploaded for the apply the router is running;
     * the fragment hears the upload through uploadFaceResultLiveData.
     */
    override fun onSuccess(data: ALiFaceCheckResultData) {
        if (kind != 1) throw IllegalStateException("LivenessCallback: no scan result for kind $kind")
        val fragment = target as LoanCreditFaceRecFragment
        fragment.showLoadingDialog(false)
        val manager = CreditRouterManager.getInstance()
        val scene = if (manager.loanProduct == "OK_CARD") "OK_CARD_APPLY" else "CASH_LOAN_APPLY"
        val req = OcUploadALiFaceResultReq(data.s3Url, manager.applyId, manager.loanProduct, scene)
        val model = fragment.mViewModel
        AppToolkit.runRequest(model, { CreditRepository.getInstance().service.uploadALiFaceResult(req) }, model.uploadFaceResultLiveData)
    }

    /**
     * Kind 1: a failed or interrupted scan goes to the fragment's face recognition callback.
     */
    override fun onFailed(errorCode: String?, errorMsg: String?, dialogMsg: String?) {
        if (kind != 1) throw IllegalStateException("LivenessCallback: no scan result for kind $kind")
        val fragment = target as LoanCreditFaceRecFragment
        fragment.showLoadingDialog(false)
        fragment.faceRecCallback?.onFaceRecFailed(errorCode, errorMsg)
    }

    companion object {
        private const val FACE_SCAN = -1
    }
}
