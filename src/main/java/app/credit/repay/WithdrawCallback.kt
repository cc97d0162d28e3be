/*
 * Turns the withdraw response into a dialog type for the view. After the loader shown by withdraw
 * is hidden, a successful response's withdrawStatus chooses success, risk failure or pending. An
 * unsuccessful response or a network failure shows a long toast instead.
 */
package app.credit.repay

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcReferEarnWithdrawResp
import com.galviza.jalrevo.credit.contract.OcReferEarnHomeContract
import com.galviza.jalrevo.credit.ui.dialog.OcReferEarnWithdrawDialog
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class WithdrawCallback(@JvmField val presenter: ReferEarnHomePresenter) : BaseObserver<Any?>() {

    override fun onFailure(message: String?) {
        (presenter.view as OcReferEarnHomeContract.View).showLoadingView(false)
        ToastUtils.showLong(message)
    }

    override fun onSubscribe(d: Disposable) {
        presenter.addSubscription(d)
    }

    override fun onSuccess(t: Any?) {
        val resp = t as OcReferEarnWithdrawResp
        (presenter.view as OcReferEarnHomeContract.View).showLoadingView(false)
        if (resp.isSuccess) {
            // Other status codes are ignored
            when (resp.data.withdrawStatus) {
                1 -> {
                    (presenter.view as OcReferEarnHomeContract.View).withdrawResult(OcReferEarnWithdrawDialog.WITHDRAW_TYPE_SUCC)
                }
                9 -> {
                    (presenter.view as OcReferEarnHomeContract.View).withdrawResult(OcReferEarnWithdrawDialog.WITHDRAW_TYPE_FAIL_RISK)
                }
                0 -> {
                    (presenter.view as OcReferEarnHomeContract.View).withdrawResult(OcReferEarnWithdrawDialog.WITHDRAW_TYPE_PENDING)
                }
            }
        } else {
            ToastUtils.showLong(resp.respMsg)
        }
    }
}
