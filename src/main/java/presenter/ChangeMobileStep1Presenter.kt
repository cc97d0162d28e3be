package presenter

import app.account.presenter.checkPinRequest
import app.event.EventPoster
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.ui.mvp.contract.ChangeMobileStep2Contract
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils

/**
 * The PIN step that opens a change of mobile number: the entered PIN is checked (with the stored
 * number when nobody is signed in) and the answer goes to the view.
 */
class ChangeMobileStep1Presenter : BasePresenter<ChangeMobileStep2Contract.View>(),
    ChangeMobileStep2Contract.Presenter {

    @Suppress("UNCHECKED_CAST")
    override fun checkPin(pin: String?) {
        val pinCode = pin.orEmpty()
        common.AppUtils2.launchSuspendRequest(this, view, {
            checkPinRequest(pinCode, EventPoster.getPhoneNumber())
        }, { result ->
            result?.let { view?.handleCheckPinRsp(it as CommonBeanResult<CheckPinRsp>) }
        }, { msg -> ToastUtils.showLong(msg) }, false, true)
    }
}
