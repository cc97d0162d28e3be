/*
 * Observes a repayment-plan request for CLInstallmentBorrowFragment: the subscription is
 * registered with the fragment, and both outcomes hide the loading dialog first. A successful
 * response with data sets preInstIndex to 2 before onInstallmentPlanLoaded receives the plan list,
 * then turns on the repayment view and refreshes fees.
 */
package app.credit.vellelix

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLInstallmentLoanRepaymentPlanResp
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentBorrowFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class RepaymentPlanCallback2(fragment: CLInstallmentBorrowFragment) : BaseObserver<Any?>() {
    val fragment: CLInstallmentBorrowFragment = fragment

    override fun onSubscribe(d: Disposable) {
        this.fragment.addSubscription(d)
    }

    override fun onSuccess(result: Any?) {
        // A null result goes to the toast branch, while a non-null result of another type throws
        // ClassCastException here.
        val resp = result as CLInstallmentLoanRepaymentPlanResp?
        val fragment = this.fragment
        fragment.showLoadingDialog(false)
        if (resp != null && resp.isSuccess && resp.data != null) {
            fragment.preInstIndex = 2
            CLInstallmentBorrowFragment.onInstallmentPlanLoaded(fragment, resp.data?.calcRepayPlanForFCAndCouponDTOS)
            fragment.repaymentDataViewShow = true
            fragment.updateFeeDisplay()
            return
        }
        // A rejected or empty response only shows respMsg. repaymentDataViewShow is left as it was, while
        // onFailure clears it.
        ToastUtils.showLong(resp?.respMsg)
    }

    override fun onFailure(msg: String?) {
        val fragment = this.fragment
        fragment.showLoadingDialog(false)
        ToastUtils.showShort(msg)
        fragment.repaymentDataViewShow = false
    }
}
