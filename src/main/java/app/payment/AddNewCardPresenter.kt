/*
 * Sends the add-card screen's requests (bank lookup by card number, bind-count check, card
 * binding, card-info check, tips, activity config, payment methods) through invokeRequest, tied to
 * the presenter's view. Most results go to AddNewCardResultCallback, built with this presenter and
 * a different integer code for each request. Request bodies are either inline service calls or
 * ApiCallTask wrappers that pair the request object with an index. Only bindBankCard shows the
 * loading view first and passes a callback as the fourth argument; the others pass an empty lambda
 * there.
 */
package app.payment

import app.bridge.NetworkClients
import app.mvp.invokeRequest
import com.galviza.jalrevo.core.bean.req.BindBankCardReq
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.network.api.AccountApiService
import com.galviza.jalrevo.core.ui.mvp.contract.AddNewCardContract

/**
 * Description: Add card presenter
 *
 */
class AddNewCardPresenter : BasePaymentPresenter(), AddNewCardContract.IPresenter {
    override fun getBankInfoByCardNo(cardNo: String?) {
        invokeRequest(view, {
            (NetworkClients.instance.payApiService as PayApiService).getBankInfoByCardNo(cardNo)
        }, AddNewCardResultCallback(this, 1), {}, true, false)
    }

    override fun checkCardBindNum(req: CheckCardBindNumReq) {
        invokeRequest(view, ApiCallTask(req, 0), AddNewCardResultCallback(this, 2), {}, false, true)
    }

    override fun getFundActivityConfig() {
        invokeRequest(view, {
            (NetworkClients.instance.payApiService as PayApiService).getFundActivityConfig()
        }, AddNewCardResultCallback(this, 0), {}, false, false)
    }

    override fun bindBankCard(req: BindBankCardReq) {
        (view as AddNewCardContract.IView?)?.showLoadingView(true)
        // The loading view shown above is not hidden here. With code 5 as the fourth argument, the
        // failure path also goes to AddNewCardResultCallback.
        invokeRequest(view, ApiCallTask(req, 1), AddNewCardResultCallback(this, 4),
            AddNewCardResultCallback(this, 5),
            false, false)
    }

    override fun checkInputBankCardInfo(req: CheckBankCardInfoReq) {
        // The view gets the original request along with the response, and the response may be
        // null.
        invokeRequest(view, ApiCallTask(req, 2), { response: CheckBankCardInfoRsp? ->
            (view as AddNewCardContract.IView?)?.handleCheckInputBankCardInfoRsp(req, response)
        }, {}, false, true)
    }

    override fun getBindBankCardTips() {
        invokeRequest(view, {
            (NetworkClients.instance.payApiService as PayApiService).getBindBankCardTips()
        }, AddNewCardResultCallback(this, 6), {}, false, false)
    }

    override fun queryPaymentMethod() {
        invokeRequest(view, {
            (NetworkClients.instance.accountApiService as AccountApiService).queryPaymentMethod()
        }, AddNewCardResultCallback(this, 3), {}, true, false)
    }
}
