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
    LiveID.ILiveIDListener, View.OnTouchListener, OnItemClickListener {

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

    companion object {
        private const val FACE_SCAN = -1
    }
}
