/*
 * Keeps the state of a one-touch borrow flow and starts its network requests: the fragment and
 * listener to report to, the repayment plans, the selected plan and the free-password flag.
 * queryFirstLoan begins the flow, and OneTouchBorrowObserver handles every response from the
 * requests started here. Repayment plan responses pass through handleRepaymentPlanResponse, which
 * stores the plans and picks the selected one. createBorrowOrder needs that plan, so it must come
 * after a plan response. Each request runs on the IO scheduler and delivers on the main thread.
 */
package app.credit.state

import app.cache.CreditRepository
import app.util.CommonUtils

import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.req.CLWithdrawReq
import com.galviza.jalrevo.credit.bean.req.OrderExtendData
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.CLShortCashRepaymentPlanResp
import com.galviza.jalrevo.credit.logicmanager.OneTouchBorrowManager.OneTouchBorrowListener
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OneTouchBorrowController {
    var listener: OneTouchBorrowListener? = null
    var fragment: CLMainFragment? = null
    /**
     * Replaced as a whole only when a plan response carries a non-empty list; otherwise the
     * previous plans stay.
     */
    var repayPlans: ArrayList<CLRepaymentPlanData> = ArrayList()
    /**
     * Read by createBorrowOrder and by the observer for the amount it passes on navigation; a null
     * value makes createBorrowOrder do nothing.
     */
    var selectedPlan: CLRepaymentPlanData? = null
    /**
     * Set from the first-loan response and sent as freePasswordFlag in the order's extend data.
     */
    var freePassword: Boolean = false

    companion object {
        /**
         * Ties the subscription to the stored fragment, or else to the top activity if it is a
         * BaseActivity; if neither applies, the disposable is not registered anywhere.
         */
        fun addDisposable(manager: OneTouchBorrowController, disposable: Disposable) {
            if (manager.fragment == null) {
                ActivityUtils.getTopActivity().takeIf { it is BaseActivity }
                    ?.let { (it as BaseActivity).addSubscription(disposable) }
            } else {
                manager.fragment!!.addSubscription(disposable)
            }
        }

        /**
         * Only the first plan with select == true is chosen and reported. For example, with plans
         * [A false, B true, C true], B becomes selectedPlan and the listener gets one callback. If
         * no plan is selected, selectedPlan keeps its old value and no callback is made.
         */
        fun handleRepaymentPlanResponse(manager: OneTouchBorrowController, resp: CLShortCashRepaymentPlanResp) {
            if (resp.data?.calcRepayPlanForFCAndCouponDTOS?.isNotEmpty() == true) {
                manager.repayPlans.clear()
                manager.repayPlans.addAll(resp.data?.calcRepayPlanForFCAndCouponDTOS!!)
                val list = manager.repayPlans
                for (i in 0 until list.size) {
                    if (list[i].select == true) {
                        manager.selectedPlan = list[i]
                        manager.selectedPlan?.let {
                            manager.listener?.onOneTouchBorrowInfoSuccess(it)
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Builds the withdraw request from selectedPlan. When reductionWay is 2, the discount fields
     * come from the plan itself; otherwise they come from its coupon. couponId and reductionWay
     * fall back to 0 when they are absent.
     */
    fun createBorrowOrder() {
        selectedPlan?.let {
            val req = CLWithdrawReq(
                amount = it.loanAmount,
                repaymentDate = it.repaymentPlanList?.get(0)?.repaymentDate,
                preOrderNo = SPUtils.get().getString("cl_borrow_last_order_id"),
                couponId = it.coupon?.couponId ?: 0,
                discountType = if (it.reductionWay == 2) it.discountType else it.coupon?.discountType,
                couponDiscountInfo = if (it.reductionWay == 2) CommonUtils.multiplyAmounts("${it.discountRatio}", "100").toInt() else it.coupon?.couponDiscountInfo,
                orderExtend = OrderExtendData(it.repaymentPlanList, null, term = it.term, productSubId = it.productSubId, freePasswordFlag = freePassword),
                reductionWay = it.reductionWay ?: 0,
                nominaValue = it.coupon?.nominaValue,
                23
            )
            CreditRepository.getInstance().api.clCreateBorrowOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OneTouchBorrowObserver(this, 0))
        }
    }

    /**
     * The fragment and listener are stored before subscribing, because onSubscribe registers the
     * disposable with the fragment and later callbacks report to the listener. Type 4 sends the
     * response to the observer's else branch.
     */
    fun queryFirstLoan(productId: Int, productSubId: Int, fragment: CLMainFragment?, listener: OneTouchBorrowListener?) {
        this.fragment = fragment
        this.listener = listener
        CreditRepository.getInstance().api.queryFirstLoanRx(productId, productSubId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OneTouchBorrowObserver(this, 4))
    }
}
