package presenter

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.teller.ui.mvp.contract.BettingConfirmPaymentOrderContract
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * Ends the redeem-code payment: loading closes either way; a successful reply with data goes to
 * handleBettingRedeemCodePay, anything else is shown as a long toast.
 */
internal class RedeemCodePayObserver(
    private val presenter: BettingConfirmPaymentOrderPresenterImpl,
) : BaseObserver<CheckPayResp?>() {
    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(response: CheckPayResp?) {
        val view = presenter.view as BettingConfirmPaymentOrderContract.View?
        view?.showLoadingView(false)
        if (response != null && response.isSuccess && response.data != null) {
            view?.handleBettingRedeemCodePay(response)
        } else {
            ToastUtils.showLong(response?.respMsg)
        }
    }

    override fun onFailure(message: String) {
        (presenter.view as BettingConfirmPaymentOrderContract.View?)?.showLoadingView(false)
        ToastUtils.showLong(message)
    }
}
