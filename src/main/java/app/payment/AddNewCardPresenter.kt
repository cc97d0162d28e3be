package app.payment

import app.request.callRequest
import com.galviza.jalrevo.core.bean.req.BindBankCardReq
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.ui.mvp.contract.AddNewCardContract

/**
 * Description: Add card presenter
 *
 */
class AddNewCardPresenter : BasePaymentPresenter(), AddNewCardContract.IPresenter {
    /**
     * A null cardNo is passed into GetBankInfoByCardNoReq as it is. This call and
     * queryPaymentMethod are the only ones here that pass true, false as the last two flags.
     */
    override fun getBankInfoByCardNo(cardNo: String?) {
        callRequest(view, {
            RetrofitManager.getInstance().createService(IApiPaymentService::class.java)
                .getBankAcctBranches(GetBankInfoByCardNoReq(cardNo))
        }, AddNewCardResultCallback(this, 1), {}, true, false)
    }

    /**
     * This call and checkInputBankCardInfo pass false, true as the last two flags.
     */
    override fun checkCardBindNum(req: CheckCardBindNumReq) {
        callRequest(view, {
            RetrofitManager.getInstance().createService(IApiPaymentService::class.java).isCardCanBind(req)
        }, AddNewCardResultCallback(this, 2), {}, false, true)
    }

    override fun getFundActivityConfig() {
        callRequest(view, {
            RetrofitManager.getInstance()
                .createService(IApiPaymentService::class.java).fundActivityConfig
        }, AddNewCardResultCallback(this, 0), {}, false, false)
    }

    /**
     * This is the only request here that turns the loading view on itself. It is also the only one
     * that passes a handler, code 5, as the second callback instead of an empty lambda.
     */
    override fun bindBankCard(req: BindBankCardReq) {
        (view as AddNewCardContract.IView?)?.showLoadingView(true)
        callRequest(view, {
            RetrofitManager.getInstance().createService(IApiPaymentService::class.java)
                .bindBankCardInfo(req)
        }, AddNewCardResultCallback(this, 4),
            AddNewCardResultCallback(this, 5),
            false, false)
    }

    /**
     * The inline lambda hands the original req back to the view together with the response, so the
     * view sees which input was checked.
     */
    override fun checkInputBankCardInfo(req: CheckBankCardInfoReq) {
        callRequest(view, {
            RetrofitManager.getInstance().createService(IApiPaymentService::class.java)
                .checkBankCardInfo(req)
        }, { response ->
            (view as AddNewCardContract.IView?)?.handleCheckInputBankCardInfoRsp(req, response)
        }, {}, false, true)
    }

    override fun getBindBankCardTips() {
        callRequest(view, {
            RetrofitManager.getInstance().createService(IApiPaymentService::class.java)
                .bindBankCardTips
        }, AddNewCardResultCallback(this, 6), {}, false, false)
    }

    override fun queryPaymentMethod() {
        callRequest(view, {
            RetrofitManager.getInstance().createService(IApiPaymentService::class.java).queryPayMethod()
        }, AddNewCardResultCallback(this, 3), {}, true, false)
    }
}
