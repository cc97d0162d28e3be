/*
 * Handles the results of the controller's requests and picks the handling from the type code
 * passed at construction. Type 0 is order creation, types 1 to 3 are repayment plan responses, and
 * any other value is the first-loan query. Every subscription is registered through
 * OneTouchBorrowController.addDisposable. A successful order navigates to the preview screen and
 * saves the order id, which the next order sends as preOrderNo. A qualifying first-loan response
 * sets freePassword and then chains a product detail request.
 */
package app.credit.state

import app.cache.CreditRepository
import app.ui.verify.SwitchingCallback

import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.resp.CLQueryFirstLoanBean
import com.galviza.jalrevo.credit.bean.resp.CLShortCashRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLWithdrawResp
import com.galviza.jalrevo.util.SPUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OneTouchBorrowObserver(
    private val manager: OneTouchBorrowController,
    private val type: Int
) : BaseObserver<Any?>() {

    /**
     * Every branch makes the same call, so the type has no effect on registration.
     */
    override fun onSubscribe(d: Disposable) {
        when (type) {
            0 -> OneTouchBorrowController.addDisposable(manager, d)
            1 -> OneTouchBorrowController.addDisposable(manager, d)
            2 -> OneTouchBorrowController.addDisposable(manager, d)
            3 -> OneTouchBorrowController.addDisposable(manager, d)
            else -> OneTouchBorrowController.addDisposable(manager, d)
        }
    }

    override fun onSuccess(data: Any?) {
        when (type) {
            0 -> {
                // The cast throws if a type 0 observer receives a different response class.
                val resp = data as CLWithdrawResp
                if (resp.isSuccess) {
                    // The amount comes from selectedPlan and is 0 if no plan is selected.
                    ARouter.getInstance()
                        .build("/credit_score/cl_borrow_preview_activity")
                        .withString("cl_borrow_order_id", resp.data?.orderId)
                        .withLong("cl_borrow_amount", manager.selectedPlan?.loanAmount ?: 0L)
                        .withBoolean("cl_free_pass_word", manager.freePassword)
                        .navigation()

                    // An empty string is stored when the response has no order id.
                    SPUtils.getInstance().put(
                        "cl_borrow_last_order_id",
                        resp.data?.orderId ?: ""
                    )
                    val manager = manager
                    manager.listener?.onOneTouchBorrowCreateOrderSuccess()
                } else {
                    // A response that arrives but is marked unsuccessful shows its message and
                    // reports the same failure as a network error.
                    AppToolkit.showToast(resp.respMsg)
                    val manager = manager
                    manager.listener?.onOneTouchBorrowInfoFail()
                }
            }

            1 -> {
                val resp = data as CLShortCashRepaymentPlanResp
                if (resp.isSuccess) {
                    // Types 1 to 3 are handled identically.
                    OneTouchBorrowController.handleRepaymentPlanResponse(manager, resp)
                } else {
                    val manager = manager
                    manager.listener?.onOneTouchBorrowInfoFail()
                }
            }

            2 -> {
                val resp = data as CLShortCashRepaymentPlanResp
                if (resp.isSuccess) {
                    OneTouchBorrowController.handleRepaymentPlanResponse(manager, resp)
                } else {
                    val manager = manager
                    manager.listener?.onOneTouchBorrowInfoFail()
                }
            }

            3 -> {
                val resp = data as CLShortCashRepaymentPlanResp
                if (resp.isSuccess) {
                    OneTouchBorrowController.handleRepaymentPlanResponse(manager, resp)
                } else {
                    val manager = manager
                    manager.listener?.onOneTouchBorrowInfoFail()
                }
            }

            else -> {
                // All four conditions must hold: a non-null response, success, firstLoanFlag true
                // and signType 2. Anything else reports a failure.
                val resp = data as CommonBeanResult<CLQueryFirstLoanBean>?
                if (resp != null && resp.isSuccess && resp.data.firstLoanFlag == true && resp.data.signType == 2) {
                    val manager = manager
                    // A missing flag becomes false. It is set before the product detail request,
                    // so a later createBorrowOrder sends the value.
                    manager.freePassword = resp.data.freePasswordFlag ?: false
                    val productSubId = resp.data.productSubId
                    // The product detail result is handled by SwitchingCallback, not by this
                    // observer. SwitchingCallback is given the controller, the product sub id and
                    // 1.
                    CreditRepository.getInstance().api.getProductDetail(productSubId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            SwitchingCallback(
                                manager,
                                productSubId,
                                1
                            )
                        )
                } else {
                    val manager = manager
                    manager.listener?.onOneTouchBorrowInfoFail()
                }
            }
        }
    }

    /**
     * Every failure reports onOneTouchBorrowInfoFail, order creation included. Only type 0 and the
     * else branch also pass the error to AppToolkit.showToast.
     */
    override fun onFailure(error: String?) {
        // The error string is passed to showToast as received, even when it is null.
        when (type) {
            0 -> {
                AppToolkit.showToast(error)
                val manager = manager
                manager.listener?.onOneTouchBorrowInfoFail()
            }

            1 -> {
                val manager = manager
                manager.listener?.onOneTouchBorrowInfoFail()
            }

            2 -> {
                val manager = manager
                manager.listener?.onOneTouchBorrowInfoFail()
            }

            3 -> {
                val manager = manager
                manager.listener?.onOneTouchBorrowInfoFail()
            }

            else -> {
                AppToolkit.showToast(error)
                val manager = manager
                manager.listener?.onOneTouchBorrowInfoFail()
            }
        }
    }
}
